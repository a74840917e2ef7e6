/*
 * Wires the order-detail screen's views to the fields of an OrderDetailAty. bind looks up each
 * required view by resource id in the source and casts it to the field's type. unbind clears those
 * same fields. Both methods first delegate to the BaseToolbarAty binder, so the base-class fields
 * are handled along with these. bind must run after the layout is inflated, because a missing id
 * makes the required-view lookup fail with the field name in its message.
 */
package com.alsavo.ds.ui.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.alsavo.ds.ui.R;
import com.alsavo.ds.ui.ui.BaseToolbarAty$$ViewBinder;

public class OrderDetailAty$$ViewBinder<T extends OrderDetailAty> extends BaseToolbarAty$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The superclass binder runs first so that the toolbar fields declared in BaseToolbarAty
        // are bound too, since this binder is the one used for the subclass.
        super.bind(finder, target, source);
    
        // One local is reused for every lookup. Each pair of calls first finds the view and then
        // casts it to the declared field type, so a view whose class does not match the field
        // fails at castView.
        View view;
        view = finder.findRequiredView(source, R.id.lv_data, "field 'mLv'");
        target.mLv = finder.castView(view, R.id.lv_data, "field 'mLv'");
        view = finder.findRequiredView(source, R.id.tv_order_code, "field 'mTvOrderCode'");
        target.mTvOrderCode = finder.castView(view, R.id.tv_order_code, "field 'mTvOrderCode'");
        view = finder.findRequiredView(source, R.id.tv_create_time, "field 'mTvCreateTime'");
        target.mTvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'mTvCreateTime'");
        view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'mTvPayType'");
        target.mTvPayType = finder.castView(view, R.id.tv_pay_type, "field 'mTvPayType'");
        view = finder.findRequiredView(source, R.id.tv_take_time, "field 'mTvTakeTime'");
        target.mTvTakeTime = finder.castView(view, R.id.tv_take_time, "field 'mTvTakeTime'");
        // The resource id (tv_order_state) and the field name (tv_state) differ here. The quoted
        // text is only the description used in error messages, so renaming the field means
        // updating that string as well.
        view = finder.findRequiredView(source, R.id.tv_order_state, "field 'tv_state'");
        target.tv_state = finder.castView(view, R.id.tv_order_state, "field 'tv_state'");
        view = finder.findRequiredView(source, R.id.tv_shop_phone, "field 'mTvShopPhone'");
        target.mTvShopPhone = finder.castView(view, R.id.tv_shop_phone, "field 'mTvShopPhone'");
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
        target.mTvUserName = finder.castView(view, R.id.tv_user_name, "field 'mTvUserName'");
        view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'mTvUserPhone'");
        target.mTvUserPhone = finder.castView(view, R.id.tv_user_phone, "field 'mTvUserPhone'");
        view = finder.findRequiredView(source, R.id.tv_user_address, "field 'mTvUserAddress'");
        target.mTvUserAddress = finder.castView(view, R.id.tv_user_address, "field 'mTvUserAddress'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
        target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
        view = finder.findRequiredView(source, R.id.tv_commit, "field 'tv_commit'");
        target.tv_commit = finder.castView(view, R.id.tv_commit, "field 'tv_commit'");
        view = finder.findRequiredView(source, R.id.tv_beizhu, "field 'mTvBeizhu'");
        target.mTvBeizhu = finder.castView(view, R.id.tv_beizhu, "field 'mTvBeizhu'");
    }

    @Override
    public void unbind(T target) {
        // unbind releases the base-class fields first and then nulls every field that bind set, so
        // the activity keeps no view references afterwards.
        super.unbind(target);

        target.mLv = null;
        target.mTvOrderCode = null;
        target.mTvCreateTime = null;
        target.mTvPayType = null;
        target.mTvTakeTime = null;
        target.tv_state = null;
        target.mTvShopPhone = null;
        target.mTvUserName = null;
        target.mTvUserPhone = null;
        target.mTvUserAddress = null;
        target.mTvPrice = null;
        target.tv_commit = null;
        target.mTvBeizhu = null;
    }
}
