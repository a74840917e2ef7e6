/*
 * Base activity that sets up each screen in a fixed order and routes its requests. onCreate
 * registers the screen with AppManger, sets the layout, binds views, runs initData and, if asked,
 * requestData; onDestroy closes the dialog, unbinds and unregisters. Requests started with doHttp
 * come back through the HttpCallBack methods, and each of them closes the shared loading dialog.
 * Subclasses that override them should call super to keep that.
 */
package com.alsavo.ds.ui.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.and.yzy.frame.util.AppManger;
import com.alsavo.ds.ui.util.AppJsonUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Base screen: inflates getLayoutId(), binds the views, then initData() and, when
 * setIsInitRequestData() is true, requestData().
 */
public abstract class BaseAty extends FragmentActivity implements HttpCallBack {

    private ProgressDialog mLoadingDialog;
    /**
     * When false, finish() drops the closing transition.
     */
    private boolean mHasAnimiation = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManger.getInstance().addActivity(this);
        setContentView(getLayoutId());
        // Binding must come after setContentView, since views are looked up in the layout just
        // set, and before initData, which uses them.
        ButterKnife.bind(this);
        initData();
        if (setIsInitRequestData()) {
            requestData();
        }
    }

    @Override
    protected void onDestroy() {
        dismissLoadingDialog();
        ButterKnife.unbind(this);
        AppManger.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void requestData();

    public boolean setIsInitRequestData() {
        return false;
    }

    public void setHasAnimiation(boolean hasAnimiation) {
        mHasAnimiation = hasAnimiation;
    }

    @Override
    public void finish() {
        super.finish();
        if (!mHasAnimiation) {
            // This has to follow super.finish() to replace the exit animation with none.
            overridePendingTransition(0, 0);
        }
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showLoadingDialog(String message) {
        // One dialog is created on first use and reused, so later calls only change its message.
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
        }
        // null gives the default text 加载中....
        mLoadingDialog.setMessage(message == null ? "加载中..." : message);
        mLoadingDialog.show();
    }

    public void showLoadingContentDialog() {
        showLoadingDialog(null);
    }

    /**
     * Does nothing when no dialog was ever created.
     */
    public void dismissLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    public void doHttp(Call<ResponseBody> call, int what) {
        HttpCallBack.doHttp(call, what, this);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        dismissLoadingDialog();
    }

    @Override
    public void onFailure(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        dismissLoadingDialog();
        // The body is parsed again here only to take the server's message for the toast.
        showToast(AppJsonUtil.getResultInfo(result).getMessage());
    }

    @Override
    public void onError(Call<ResponseBody> call, Throwable t, int what) {
        dismissLoadingDialog();
        showToast("网络连接失败");
    }
}
