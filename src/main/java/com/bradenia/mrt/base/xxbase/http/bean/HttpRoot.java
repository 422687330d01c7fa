package com.bradenia.mrt.base.xxbase.http.bean;

/**
 * The server's answer: {code, message, content}.
 */
public class HttpRoot<T> {
    public int code;
    public String message;
    public T content;
}
