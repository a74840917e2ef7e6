package com.and.yzy.frame.adapter;

import android.os.Bundle;

/**
 * Stand-in for the app framework's adapter-to-screen callback (com.and.yzy.frame is served by no
 * registry).
 */
public interface AdapterCallback {
    void adapterstartActivity(Class<?> className, Bundle options);

    void adapterstartActivityForResult(Class<?> className, Bundle options, int requestcode);

    void adapterInfotoActiity(Object data, int what);
}
