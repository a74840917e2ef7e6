/*
 * Drives OrderDetailAty with sample orders from the local server: 1002 waiting to be grabbed, 1012
 * already grabbed and 1013 delivered. It checks the fields, the state texts, the goods list and
 * the confirm flow of the action button, and also opens OrderQiangDanDetailAty, which shows four
 * blank rows. Each order screen is opened with order_id in the intent and waited on until its
 * order code has arrived.
 */
package com.alsavo.ds.ui.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toolbar;

import com.alsavo.ds.ui.AppTestBase;
import com.alsavo.ds.ui.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OrderDetailAtyTest extends AppTestBase {

    @Test
    public void showsTheOrderAndItsGoodsAndAGrabClosesTheScreen() throws Exception {
        // Stores a logged-in user with delivery id 1 before the screen opens; the other cases run
        // logged out.
        logIn();
        final OrderDetailAty activity = open("1002");

        assertEquals("订单详情", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("202612010002", activity.mTvOrderCode.getText().toString());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The epoch milliseconds are formatted in the JVM's default zone, so the check holds
        // wherever the test runs, as long as the screen also formats in the default zone.
        assertEquals(format.format(new Date(1764550600000L)), activity.mTvCreateTime.getText().toString());
        assertEquals(format.format(new Date(1764554200000L)), activity.mTvTakeTime.getText().toString());
        assertEquals("张三", activity.mTvUserName.getText().toString());
        assertEquals("13900000001", activity.mTvUserPhone.getText().toString());
        assertEquals("文一路101号", activity.mTvUserAddress.getText().toString());
        assertEquals("请尽快送达", activity.mTvBeizhu.getText().toString());
        assertEquals("30.00元", activity.mTvPrice.getText().toString());
        assertEquals("待抢单", activity.tv_state.getText().toString());
        // The goods rows fill in later than the fields, so the test waits until this order's two
        // rows are there.
        waitUntil(() -> activity.mLv.getChildCount() == 2);
        assertEquals("牛肉面", ((TextView) activity.mLv.getChildAt(0).findViewById(R.id.tv_goods_name)).getText().toString());
        assertEquals("6", ((TextView) activity.mLv.getChildAt(1).findViewById(R.id.tv_goods_num)).getText().toString());

        assertEquals("抢单", activity.tv_commit.getText().toString());
        // Cancelling first checks that the negative button closes its dialog; the click after it
        // opens a new one for the real confirmation.
        cancelLeavesNoDialog(activity);
        activity.tv_commit.performClick();
        confirm("是否立即抢单?");
        // After a successful grab the screen closes itself, which ends the wait.
        waitUntil(activity::isFinishing);
        assertEquals("抢单成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGrabbedOrderIsPickedUp() throws Exception {
        OrderDetailAty activity = open("1012");

        assertEquals("已抢到", activity.tv_state.getText().toString());
        assertEquals("取货", activity.tv_commit.getText().toString());
        cancelLeavesNoDialog(activity);
        activity.tv_commit.performClick();
        confirm("是否确认取货?");
        waitUntil(activity::isFinishing);
        assertEquals("取货成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDeliveredOrderHasNoButtonAndShowsDeliverNowAndNoRemark() throws Exception {
        OrderDetailAty activity = open("1013");

        assertEquals("已送货", activity.tv_state.getText().toString());
        assertEquals(View.GONE, activity.tv_commit.getVisibility());
        // These fixed texts depend on how the sample data for order 1013 is set up.
        assertEquals("立即配送", activity.mTvTakeTime.getText().toString());
        assertEquals("无备注", activity.mTvBeizhu.getText().toString());
    }

    @Test
    public void qiangDanDetailOpensWithFourBlankRows() {
        OrderQiangDanDetailAty activity = Robolectric.buildActivity(OrderQiangDanDetailAty.class).setup().get();

        assertEquals("订单详情", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        // The rows are read through the adapter, so the check does not depend on the list having
        // been laid out.
        assertEquals(4, activity.mLv.getAdapter().getCount());
        View row = activity.mLv.getAdapter().getView(0, null, activity.mLv);
        assertEquals("", ((TextView) row.findViewById(R.id.tv_goods_name)).getText().toString());
    }

    private static void cancelLeavesNoDialog(OrderDetailAty activity) {
        activity.tv_commit.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs the posted work so that isShowing reflects the cancel click.
        shadowOf(Looper.getMainLooper()).idle();
        // Every dialog shown so far, the cancelled one included, has to be closed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    private static OrderDetailAty open(String orderId) throws Exception {
        // The extra key must match the one OrderDetailAty reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailAty.class).putExtra("order_id", orderId);
        final OrderDetailAty activity = Robolectric.buildActivity(OrderDetailAty.class, intent).setup().get();
        // The order code is the first visible sign that the detail answer has been applied.
        waitUntil(() -> activity.mTvOrderCode.length() > 0);
        return activity;
    }
}
