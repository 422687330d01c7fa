/*
 * A generic holder for a server answer: a numeric code, a message and a content of type T, each
 * with a getter and setter.
 */
package com.bradenia.mrt.bean.base;

/**
 * The server's answer {code, message, content}, as read through CommonModel.
 */
public class ResponseData<T> {
    private int code;
    private String message;
    private T content;

    /**
     * The callers shown treat code 200 as success.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }
}
