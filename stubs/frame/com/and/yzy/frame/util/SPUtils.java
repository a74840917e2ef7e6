package com.and.yzy.frame.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the app framework's SharedPreferences helper (com.and.yzy.frame is served by no
 * registry). init is handed the application context once, by the Application.
 */
public class SPUtils {
    private static Context sContext;
    private final SharedPreferences mSp;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public SPUtils(String name) {
        mSp = sContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void put(String key, Object value) {
        if (value instanceof Boolean) {
            mSp.edit().putBoolean(key, (Boolean) value).apply();
        } else {
            mSp.edit().putString(key, String.valueOf(value)).apply();
        }
    }

    public Object get(String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return mSp.getBoolean(key, (Boolean) defaultValue);
        }
        return mSp.getString(key, (String) defaultValue);
    }
}
