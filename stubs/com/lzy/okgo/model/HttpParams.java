// Stand-in for com.lzy.okgo.model.HttpParams (OkGo): the text fields and the files of a multipart
// form, which the project's OKHttp.post(HttpParams, ...) sends.
package com.lzy.okgo.model;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;

public class HttpParams {
    /** Text fields; put replaces a key's value. */
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();
    /** File fields, each key with its files. */
    public final LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    public void put(String key, int value) {
        urlParamsMap.put(key, String.valueOf(value));
    }

    public void putFileParams(String key, List<File> files) {
        fileParamsMap.put(key, files);
    }
}
