package com.and.yzy.frame.update;

/**
 * Stand-in for the app framework's update callback (com.and.yzy.frame is served by no registry).
 */
public interface UpdateCallBack {
    void onError();

    void isUpdate(String result);

    void isNoUpdate();
}
