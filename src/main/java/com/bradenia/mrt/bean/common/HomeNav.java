package com.bradenia.mrt.bean.common;

import com.bradenia.mrt.main.page_home.home.bean.MoreTopBean;

/**
 * A home nav tab: name is the tab title, id and level load its page (MoreTopBean's fields).
 */
public class HomeNav extends MoreTopBean {
}
