/*
 * Binds the order list fragment's four views to OrderFgt fields by resource id: the list, its
 * load-more container, the pull-to-refresh frame and the empty-state layout. unbind sets those
 * same fields to null. Unlike the activity binders, it has no superclass binder to call.
 */
package com.alsavo.ds.ui.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.alsavo.ds.ui.R;

public class OrderFgt$$ViewBinder<T extends OrderFgt> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // Every view here is required, so a missing id makes the lookup fail with the field name
        // in the message.
        View view;
        view = finder.findRequiredView(source, R.id.lv_data, "field 'mLvData'");
        target.mLvData = finder.castView(view, R.id.lv_data, "field 'mLvData'");
        view = finder.findRequiredView(source, R.id.load_more_list_view_container, "field 'mLoadMoreListViewContainer'");
        target.mLoadMoreListViewContainer = finder.castView(view, R.id.load_more_list_view_container, "field 'mLoadMoreListViewContainer'");
        view = finder.findRequiredView(source, R.id.ptr_frame, "field 'mPtrFrame'");
        target.mPtrFrame = finder.castView(view, R.id.ptr_frame, "field 'mPtrFrame'");
        view = finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
        target.ll_empty = finder.castView(view, R.id.ll_empty, "field 'll_empty'");
    }

    @Override
    public void unbind(T target) {
        // unbind clears every field that bind set, so the fragment keeps no view references
        // afterwards.
        target.mLvData = null;
        target.mLoadMoreListViewContainer = null;
        target.mPtrFrame = null;
        target.ll_empty = null;
    }
}
