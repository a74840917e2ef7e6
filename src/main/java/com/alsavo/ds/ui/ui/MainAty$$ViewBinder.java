/*
 * Finds the pager and the radio group in the given source by id and assigns them to MainAty's
 * bound fields; a missing view makes binding fail, and unbind sets both references back to null.
 */
package com.alsavo.ds.ui.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.alsavo.ds.ui.R;

public class MainAty$$ViewBinder<T extends com.alsavo.ds.ui.ui.MainAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.rg_mian, "field 'mRgMian'");
    target.mRgMian = finder.castView(view, R.id.rg_mian, "field 'mRgMian'");
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mRgMian = null;
  }
}
