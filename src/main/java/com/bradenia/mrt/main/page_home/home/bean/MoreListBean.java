/*
 * Declares no fields or methods, so each instance holds no data.
 */
package com.bradenia.mrt.main.page_home.home.bean;

public class MoreListBean {
}
