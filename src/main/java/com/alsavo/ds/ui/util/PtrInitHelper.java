/*
 * Gives a pull-to-refresh frame the library's classic header, registered both as the drawn header
 * and as a listener for pull states, and keeps it shown while refreshing.
 */
package com.alsavo.ds.ui.util;

import android.content.Context;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 下拉刷新的默认头部
 */
public class PtrInitHelper {

    public static void initPtr(Context context, PtrFrameLayout ptrFrame) {
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(context);
        ptrFrame.setHeaderView(header);
        ptrFrame.addPtrUIHandler(header);
        ptrFrame.setKeepHeaderWhenRefresh(true);
    }
}
