package com.and.yzy.frame.config;

import com.and.yzy.frame.util.SPUtils;

/**
 * Stand-in for the app framework's login flag (com.and.yzy.frame is served by no registry):
 * whether a user is logged in, kept by SPUtils.
 */
public class UserInfoManger {

    public static boolean isLogin() {
        return (Boolean) new SPUtils("loginConfig").get("isLogin", false);
    }

    public static void setIsLogin(boolean isLogin) {
        new SPUtils("loginConfig").put("isLogin", isLogin);
    }
}
