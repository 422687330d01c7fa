package com.bradenia.mrt.bean;

public class CateBean {

    public int id;
    public String name;
}
