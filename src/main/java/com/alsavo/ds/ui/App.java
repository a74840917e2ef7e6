/*
 * Application entry that initialises SPUtils with the app context at start.
 */
package com.alsavo.ds.ui;

import android.app.Application;

import com.and.yzy.frame.util.SPUtils;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SPUtils.init(this);
    }
}
