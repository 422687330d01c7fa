// Stand-in for com.lzy.okgo.model.HttpParams (OkGo): the text fields and the files of a multipart
// form, which the project's OKHttp.post(HttpParams, ...) sends.
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HttpParams {
    /** Text fields, each key with its values in order. */
    public final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    /** File fields, each key with its files in order. */
    public final LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    public void put(String key, int value) {
        List<String> values = urlParamsMap.get(key);
        if (values == null) {
            values = new ArrayList<>();
            urlParamsMap.put(key, values);
        }
        values.add(String.valueOf(value));
    }

    public void putFileParams(String key, List<File> files) {
        if (files == null || files.isEmpty()) {
            return;
        }
        List<File> values = fileParamsMap.get(key);
        if (values == null) {
            values = new ArrayList<>();
            fileParamsMap.put(key, values);
        }
        values.addAll(files);
    }
}
