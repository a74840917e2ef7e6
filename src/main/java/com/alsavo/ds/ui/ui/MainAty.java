/*
 * Main screen with three fragments in a ViewPager, where a RadioGroup picks the page. On start it
 * sends an upgrade check, builds the pages and registers a local receiver, so a login broadcast
 * reruns the push setup that binds the courier's id as alias and tag. The receiver is removed in
 * onDestroy, and two back presses within three seconds exit the app.
 */
package com.alsavo.ds.ui.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import butterknife.Bind;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.and.yzy.frame.update.AppUpdateUtil;
import com.and.yzy.frame.update.UpdateCallBack;
import com.and.yzy.frame.util.AppManger;
import com.and.yzy.frame.util.RetrofitUtils;
import com.orhanobut.logger.Logger;
import com.alsavo.ds.ui.R;
import com.alsavo.ds.ui.config.AppConfig;
import com.alsavo.ds.ui.config.UserManger;
import com.alsavo.ds.ui.ui.mine.MineFgt;
import com.alsavo.ds.ui.ui.order.OrderFgt;
import com.alsavo.ds.ui.ui.order.QiangDanOrderFgt;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.FormBody;

public class MainAty extends BaseAty {

    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.rg_mian)
    RadioGroup mRgMian;

    /**
     * QiangDanOrderFgt is at index 0, OrderFgt at 1 and MineFgt at 2; the radio switch below
     * relies on this order.
     */
    private List<BaseFgt> mBaseFgts;
    /**
     * Time of the last counted back press; starting at 0 makes the first press always show the
     * hint.
     */
    private long oldTime;
    private LoginReceiver mLoginReceiver;

    /**
     * Reads mBaseFgts on every call, so the list must be filled before the adapter is set.
     */
    class MainFragmentAdapter extends FragmentPagerAdapter {

        public MainFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mBaseFgts.get(position);
        }

        @Override
        public int getCount() {
            return mBaseFgts.size();
        }
    }

    public class LoginReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(AppConfig.LOGIN_ACTION)) {
                initJpush();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_activity;
    }

    @Override
    public void initData() {

        // All three update callbacks are empty, so this class takes no action on the result.
        FormBody formBody = new FormBody.Builder().add("type", "3").build();
        AppUpdateUtil updateUtil = new AppUpdateUtil(this, RetrofitUtils.getBaseUrl() + "Upgrade/upgrade", formBody);
        updateUtil.checkUpdate(new UpdateCallBack() {
            @Override
            public void onError() {

            }

            @Override
            public void isUpdate(String result) {

            }

            @Override
            public void isNoUpdate() {

            }
        });

        mBaseFgts = new ArrayList<>();
        mBaseFgts.add(new QiangDanOrderFgt());
        mBaseFgts.add(new OrderFgt());
        mBaseFgts.add(new MineFgt());

        MainFragmentAdapter mainFragmentAdapter = new MainFragmentAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mainFragmentAdapter);
        // With three pages, a limit of 3 keeps every page loaded, so switching tabs does not
        // rebuild fragments.
        mViewPager.setOffscreenPageLimit(3);

        mRgMian.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_qiangdan://抢单
                        mViewPager.setCurrentItem(0);
                        break;
                    case R.id.rb_dingdan://订单
                        mViewPager.setCurrentItem(1);
                        break;
                    case R.id.rb_wode://我的
                        mViewPager.setCurrentItem(2);
                        break;
                }
            }
        });

        mLoginReceiver = new LoginReceiver();
        // Registration is local to the app, and it stays paired with the unregister in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(mLoginReceiver, new IntentFilter(AppConfig.LOGIN_ACTION));
        // The direct call covers a login already stored at start; the receiver covers a login made
        // while this screen exists.
        initJpush();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mLoginReceiver);
        super.onDestroy();
    }

    private void initJpush() {
        // Skipped when not logged in; otherwise the delivery id is both the alias and the only
        // tag, and the callback just logs the result code.
        if (UserManger.isLogin()) {
            Set<String> set = new HashSet<>();
            set.add(UserManger.getDelivery_id());
            JPushInterface.setAliasAndTags(this, UserManger.getDelivery_id(), set, new TagAliasCallback() {
                @Override
                public void gotResult(int i, String s, Set<String> set) {
                    Logger.v("code==" + i);
                }
            });
        }
    }

    @Override
    public void requestData() {

    }

    /**
     * Because super is not called, the bundle gets no view or fragment state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // instance state is deliberately not saved
    }

    @Override
    public void onBackPressed() {
        long newtime = System.currentTimeMillis();
        // Example: a press at 10000 ms sets oldTime and shows the hint; a second press at 11500 ms
        // is 1500 ms later, not over 3000, so the app exits; a second press at 14500 ms would show
        // the hint again instead.
        if (newtime - oldTime > 3000) {
            oldTime = newtime;
            showToast("连按两次返回桌面");
        } else {
            setHasAnimiation(false);
            AppManger.getInstance().AppExit(this);
        }
    }
}
