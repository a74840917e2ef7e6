/*
 * Binds the list view of OrderQiangDanDetailAty by resource id after the BaseToolbarAty binder has
 * bound its toolbar fields. unbind releases the base fields first and then clears mLv.
 */
package com.alsavo.ds.ui.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.alsavo.ds.ui.R;
import com.alsavo.ds.ui.ui.BaseToolbarAty$$ViewBinder;

public class OrderQiangDanDetailAty$$ViewBinder<T extends OrderQiangDanDetailAty> extends BaseToolbarAty$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
    
        View view;
        view = finder.findRequiredView(source, R.id.lv_data, "field 'mLv'");
        target.mLv = finder.castView(view, R.id.lv_data, "field 'mLv'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.mLv = null;
    }
}
