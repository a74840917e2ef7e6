/*
 * Binds the toolbar view of the layout to mToolbar and clears the field on unbind.
 * findRequiredView rejects a layout that lacks R.id.toolbar instead of leaving the field null.
 */
package com.alsavo.ds.ui.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.alsavo.ds.ui.R;

public class BaseToolbarAty$$ViewBinder<T extends BaseToolbarAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the reference keeps no view of the destroyed screen alive.
        target.mToolbar = null;
    }
}
