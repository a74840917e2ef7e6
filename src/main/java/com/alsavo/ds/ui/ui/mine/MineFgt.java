/*
 * Login page. showUserInfo swaps the form for the user panel once UserManger reports a login.
 * Pressing login shows the loading dialog and sends the account and password with what code 1. On
 * success the answer is parsed into UserInfo and stored, a LOGIN_ACTION local broadcast tells
 * other listeners, and the panel is shown. A refused login is left to BaseFgt, which toasts the
 * server's message.
 */
package com.alsavo.ds.ui.ui.mine;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.and.yzy.frame.util.RetrofitUtils;
import com.alsavo.ds.ui.R;
import com.alsavo.ds.ui.config.AppConfig;
import com.alsavo.ds.ui.config.UserManger;
import com.alsavo.ds.ui.domain.UserInfo;
import com.alsavo.ds.ui.http.Delivery;
import com.alsavo.ds.ui.ui.BaseFgt;
import com.alsavo.ds.ui.util.AppJsonUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 我的: logged out it shows the login form, logged in the nickname and account.
 */
public class MineFgt extends BaseFgt {

    @Bind(R.id.ll_login)
    LinearLayout mLlLogin;
    @Bind(R.id.et_account)
    EditText mEtAccount;
    @Bind(R.id.et_password)
    EditText mEtPassword;
    @Bind(R.id.tv_login)
    Button mTvLogin;
    @Bind(R.id.ll_user)
    LinearLayout mLlUser;
    @Bind(R.id.tv_nickname)
    TextView mTvNickname;
    @Bind(R.id.tv_account)
    TextView mTvAccount;

    @Override
    public int getLayoutId() {
        return R.layout.mine_layout;
    }

    @Override
    public void initData() {
        showUserInfo();
        mTvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog(null);
                // Both fields are sent exactly as typed, empty ones included.
                doHttp(RetrofitUtils.createApi(Delivery.class).deliveryLogin(mEtAccount.getText().toString(), mEtPassword.getText().toString()), 1);
            }
        });
    }

    /**
     * Nothing is loaded here, and setIsInitRequestData keeps its false default.
     */
    @Override
    public void requestData() {

    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        switch (what) {
            case 1: // 登录
                // The user is stored before the broadcast, so receivers already read the new
                // login.
                UserManger.setUserInfo(AppJsonUtil.getObject(result, UserInfo.class));
                UserManger.setIsLogin(true);
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent(AppConfig.LOGIN_ACTION));
                showUserInfo();
                break;
        }
        // super closes the loading dialog and removes the call from the silent set.
        super.onSuccess(result, call, response, what);
    }

    private void showUserInfo() {
        // This only switches toward the user panel; when logged out, the layout's own visibility
        // is left as it is.
        if (UserManger.isLogin()) {
            UserInfo userInfo = UserManger.getUserInfo();
            mTvNickname.setText(userInfo.getNickname());
            mTvAccount.setText(userInfo.getAccount());
            mLlLogin.setVisibility(View.GONE);
            mLlUser.setVisibility(View.VISIBLE);
        }
    }
}
