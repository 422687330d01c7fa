/*
 * Serializes any object to a JSON string with fastjson.
 */
package com.bradenia.mrt.base.xxbase.http.call;

import com.alibaba.fastjson.JSON;

public class JSONTools {

    public static String toJSON(Object object) {
        return JSON.toJSONString(object);
    }
}
