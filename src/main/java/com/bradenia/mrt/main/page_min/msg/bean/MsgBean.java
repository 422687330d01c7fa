package com.bradenia.mrt.main.page_min.msg.bean;

/**
 * One system message of the message centre.
 */
public class MsgBean {
    public String title;
    public String content;
    public String createTime;
}
