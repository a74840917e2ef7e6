package com.alsavo.ds.ui.ui;

import android.widget.Toolbar;

import butterknife.Bind;

import com.alsavo.ds.ui.R;

/**
 * Base screen with the toolbar of layout/toolbar.
 */
public abstract class BaseToolbarAty extends BaseAty {

    /**
     * Set by ButterKnife in BaseAty.onCreate and set back to null in onDestroy.
     */
    @Bind(R.id.toolbar)
    protected Toolbar mToolbar;
}
