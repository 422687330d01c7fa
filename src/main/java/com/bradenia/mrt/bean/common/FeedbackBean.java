/*
 * Holds a feedback entry: a type number, its text and a mobile number.
 */
package com.bradenia.mrt.bean.common;

public class FeedbackBean {

    public int type;
    public String content;
    public String mobile;
}
