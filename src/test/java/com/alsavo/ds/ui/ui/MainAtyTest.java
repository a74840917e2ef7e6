/*
 * Checks MainAty end to end against the sample server that AppTestBase starts: three pages in
 * order, radio buttons moving the pager, the double back press, and a login on the mine page that
 * is accepted or refused. Network answers arrive on the main looper, so every check that depends
 * on them waits with waitUntil instead of asserting at once.
 */
package com.alsavo.ds.ui.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.TextView;

import com.alsavo.ds.ui.AppTestBase;
import com.alsavo.ds.ui.R;
import com.alsavo.ds.ui.config.UserManger;
import com.alsavo.ds.ui.ui.mine.MineFgt;
import com.alsavo.ds.ui.ui.order.OrderFgt;
import com.alsavo.ds.ui.ui.order.QiangDanOrderFgt;
import com.orhanobut.logger.LogAdapter;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MainAtyTest extends AppTestBase {

    @Test
    public void opensThreePagesThatTheRadioButtonsSwitch() throws Exception {
        MainAty activity = Robolectric.buildActivity(MainAty.class).setup().get();

        // mViewPager is read directly, so the field has to stay visible to this package.
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) activity.mViewPager.getAdapter();
        assertEquals(3, adapter.getCount());
        assertTrue(adapter.getItem(0) instanceof QiangDanOrderFgt);
        assertTrue(adapter.getItem(1) instanceof OrderFgt);
        assertTrue(adapter.getItem(2) instanceof MineFgt);
        activity.findViewById(R.id.rb_wode).performClick();
        assertEquals(2, activity.mViewPager.getCurrentItem());
        activity.findViewById(R.id.rb_dingdan).performClick();
        assertEquals(1, activity.mViewPager.getCurrentItem());
        activity.findViewById(R.id.rb_qiangdan).performClick();
        assertEquals(0, activity.mViewPager.getCurrentItem());
        // The server records each request as path plus parameters, and an upgrade check with type
        // 3 is expected among them.
        waitUntil(() -> server.requests.contains("Upgrade/upgrade {type=3}"));
    }

    @Test
    public void backKeyToastsThenExitsOnASecondPress() {
        MainAty activity = Robolectric.buildActivity(MainAty.class).setup().get();

        // The two presses come back to back, so any time limit for the second press is met.
        activity.onBackPressed();
        assertEquals("连按两次返回桌面", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginStoresTheUserShowsItAndSetsThePushAlias() throws Exception {
        final List<String> logs = new ArrayList<>();
        // Logger's adapters are replaced by one that records every message, so the line code==0
        // expected after login can be checked.
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new LogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return true;
            }

            @Override
            public void log(int priority, String tag, String message) {
                logs.add(message);
            }
        });
        final View mine = logIn("13800000001", "123456");

        // The user panel appears only after the login answer has been handled.
        waitUntil(() -> mine.findViewById(R.id.ll_user).getVisibility() == View.VISIBLE);
        assertEquals("小王", ((TextView) mine.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("13800000001", ((TextView) mine.findViewById(R.id.tv_account)).getText().toString());
        assertTrue(UserManger.isLogin());
        // Delivery id "1" comes from the sample server's user for this account.
        assertEquals("1", UserManger.getDelivery_id());
        waitUntil(() -> logs.contains("code==0"));
    }

    @Test
    public void refusedLoginToastsAndStaysLoggedOut() throws Exception {
        View mine = logIn("13800000001", "wrong");

        // The toast is the server's message for a wrong password, shown by BaseFgt.onFailure.
        waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_login).getVisibility());
        assertFalse(UserManger.isLogin());
    }

    /**
     * Each call builds a new MainAty. page() takes the pager's child by index, so this relies on
     * the mine page being the third child after rb_wode is clicked.
     */
    private static View logIn(String account, String password) {
        MainAty activity = Robolectric.buildActivity(MainAty.class).setup().get();
        activity.findViewById(R.id.rb_wode).performClick();
        View mine = page(activity, 2);
        ((TextView) mine.findViewById(R.id.et_account)).setText(account);
        ((TextView) mine.findViewById(R.id.et_password)).setText(password);
        // The login runs asynchronously, so callers have to wait for its result.
        mine.findViewById(R.id.tv_login).performClick();
        return mine;
    }
}
