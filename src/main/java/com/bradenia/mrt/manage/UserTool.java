package com.bradenia.mrt.manage;

import com.bradenia.mrt.bean.common.UserBean;

/**
 * Keeps the user's own data last loaded from the server.
 */
public class UserTool {

    private static UserBean user;

    /** The kept user; an empty one while nothing has been loaded. */
    public static UserBean getUser() {
        if (user == null) {
            user = new UserBean();
        }
        return user;
    }

    public static void setUser(UserBean bean) {
        user = bean;
    }
}
