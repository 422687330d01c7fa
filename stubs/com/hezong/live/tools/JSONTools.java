// Stand-in for com.hezong.live.tools.JSONTools (the live-room module): an object as JSON text.
package com.hezong.live.tools;

import com.alibaba.fastjson.JSON;

public class JSONTools {

    public static String toJSON(Object object) {
        return JSON.toJSONString(object);
    }
}
