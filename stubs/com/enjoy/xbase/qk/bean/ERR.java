// Stand-in for com.enjoy.xbase (XBase library): why a NetApi request failed (the HTTP status, or
// -1 when no answer came or it could not be parsed, and a message).
package com.enjoy.xbase.qk.bean;

public class ERR {
    private final int code;
    private final String msg;

    public ERR(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "ERR{" + code + ", " + msg + "}";
    }
}
