/*
 * Holds the action string MainAty's receiver listens for to rerun push setup.
 */
package com.alsavo.ds.ui.config;

public class AppConfig {
    public static final String LOGIN_ACTION = "login_action";

}
