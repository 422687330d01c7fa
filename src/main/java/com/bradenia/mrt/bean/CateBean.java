/*
 * Holds only a category's name, as one public field.
 */
package com.bradenia.mrt.bean;

public class CateBean {

    public String name;
}
