/*
 * Binds seven views of the mine layout to MineFgt's fields by id and clears them all on unbind.
 * Each lookup uses findRequiredView, so a layout missing any of these ids fails at binding instead
 * of leaving a null field. castView checks each view against its field's type; tv_login, for
 * example, must be a Button. BaseFgt starts the bind in onCreateView and the unbind in
 * onDestroyView.
 */
package com.alsavo.ds.ui.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.alsavo.ds.ui.R;

public class MineFgt$$ViewBinder<T extends MineFgt> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_login, "field 'mLlLogin'");
        target.mLlLogin = finder.castView(view, R.id.ll_login, "field 'mLlLogin'");
        view = finder.findRequiredView(source, R.id.et_account, "field 'mEtAccount'");
        target.mEtAccount = finder.castView(view, R.id.et_account, "field 'mEtAccount'");
        view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
        target.mEtPassword = finder.castView(view, R.id.et_password, "field 'mEtPassword'");
        view = finder.findRequiredView(source, R.id.tv_login, "field 'mTvLogin'");
        target.mTvLogin = finder.castView(view, R.id.tv_login, "field 'mTvLogin'");
        view = finder.findRequiredView(source, R.id.ll_user, "field 'mLlUser'");
        target.mLlUser = finder.castView(view, R.id.ll_user, "field 'mLlUser'");
        view = finder.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname'");
        target.mTvNickname = finder.castView(view, R.id.tv_nickname, "field 'mTvNickname'");
        view = finder.findRequiredView(source, R.id.tv_account, "field 'mTvAccount'");
        target.mTvAccount = finder.castView(view, R.id.tv_account, "field 'mTvAccount'");
    }

    /**
     * Nulls every field so the destroyed view tree is not held, and the fields must not be used
     * until the next bind.
     */
    @Override
    public void unbind(T target) {
        target.mLlLogin = null;
        target.mEtAccount = null;
        target.mEtPassword = null;
        target.mTvLogin = null;
        target.mLlUser = null;
        target.mTvNickname = null;
        target.mTvAccount = null;
    }
}
