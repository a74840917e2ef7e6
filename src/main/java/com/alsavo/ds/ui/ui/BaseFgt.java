/*
 * Base fragment that builds its page, notices when the page comes into view, and routes requests
 * through HttpCallBack. mIsPrepared and mIsFirstResume keep onUserVisible from firing before the
 * view exists or on the first resume. The loading dialog and toasts go through the host activity,
 * which must be a BaseAty or the casts throw ClassCastException. Toast silencing works per call:
 * doHttp records the call in mSilentCalls when isShowToast is false, and every answer method
 * removes it again.
 */
package com.alsavo.ds.ui.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.alsavo.ds.ui.util.AppJsonUtil;

import java.util.HashSet;
import java.util.Set;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Base page: inflates getLayoutId(), binds the views, then initData() and, when
 * setIsInitRequestData() is true, requestData(). onUserVisible() runs each later time the page
 * comes into view, on a page switch or on return to its screen.
 */
public abstract class BaseFgt extends Fragment implements HttpCallBack {

    /**
     * false silences the failure toast of the next request only.
     */
    protected boolean isShowToast = true;
    /**
     * Holds the calls whose failure toast is suppressed. Each answer removes its call, so the set
     * only holds requests still in flight.
     */
    private final Set<Call<ResponseBody>> mSilentCalls = new HashSet<>();
    private boolean mIsPrepared;
    private boolean mIsFirstResume = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initData();
        if (setIsInitRequestData()) {
            requestData();
        }
        // Set last, so a visible hint that arrives during setup cannot call onUserVisible before
        // initData has run.
        mIsPrepared = true;
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mIsPrepared = false;
        ButterKnife.unbind(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Inside a ViewPager the hint can arrive before the view is created; without the flag,
        // onUserVisible would reach unbound views.
        if (isVisibleToUser && mIsPrepared) {
            onUserVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume comes right after the page was built, so only later resumes, such as a
        // return to the screen, count as the page coming into view again.
        if (mIsFirstResume) {
            mIsFirstResume = false;
        } else if (getUserVisibleHint()) {
            onUserVisible();
        }
    }

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void requestData();

    public boolean setIsInitRequestData() {
        return false;
    }

    public void onUserVisible() {
    }

    public void startActivity(Class<?> className, Bundle bundle) {
        Intent intent = new Intent(getActivity(), className);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Needs a BaseAty host; any other activity throws ClassCastException here and in the other
     * delegating methods.
     */
    public void showToast(String text) {
        ((BaseAty) getActivity()).showToast(text);
    }

    public void showLoadingDialog(String message) {
        ((BaseAty) getActivity()).showLoadingDialog(message);
    }

    public void showLoadingContentDialog() {
        ((BaseAty) getActivity()).showLoadingContentDialog();
    }

    public void doHttp(Call<ResponseBody> call, int what) {
        if (!isShowToast) {
            mSilentCalls.add(call);
        }
        // The flag is reset before enqueueing, so it affects only the call just recorded and later
        // requests toast normally.
        isShowToast = true;
        HttpCallBack.doHttp(call, what, this);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        mSilentCalls.remove(call);
        ((BaseAty) getActivity()).dismissLoadingDialog();
    }

    @Override
    public void onFailure(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        ((BaseAty) getActivity()).dismissLoadingDialog();
        // remove returns true only for a silenced call, so this one step both cleans the set and
        // skips the toast.
        if (!mSilentCalls.remove(call)) {
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
        }
    }

    @Override
    public void onError(Call<ResponseBody> call, Throwable t, int what) {
        // Network errors toast even for silenced calls; the removal here only keeps the set from
        // growing.
        mSilentCalls.remove(call);
        ((BaseAty) getActivity()).dismissLoadingDialog();
        showToast("网络连接失败");
    }
}
