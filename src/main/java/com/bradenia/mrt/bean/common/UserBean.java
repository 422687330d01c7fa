package com.bradenia.mrt.bean.common;

/**
 * The user's own data from the myHomePage answer, as UserTool keeps it.
 */
public class UserBean {

    /** The user's business licence. */
    public String licence;
}
