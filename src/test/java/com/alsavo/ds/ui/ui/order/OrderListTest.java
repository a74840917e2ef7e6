/*
 * Robolectric tests of the two order lists on the main screen: the grab list is page 0 and the
 * courier's own orders are page 1. The tests run against the HTTP server kept in AppTestBase's
 * server field. Each test builds MainAty, then polls with waitUntil for the results of network
 * calls. It checks rows, toasts, the started activity and the request lines the server recorded.
 * openList picks a tab and waits for a first row, rows counts orders without footer views, and
 * scrollToEnd plays the part of a user reaching the bottom of a list.
 */
package com.alsavo.ds.ui.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.and.yzy.frame.util.RetrofitUtils;
import com.alsavo.ds.ui.AppTestBase;
import com.alsavo.ds.ui.R;
import com.alsavo.ds.ui.domain.OrderInfo;
import com.alsavo.ds.ui.http.DOrder;
import com.alsavo.ds.ui.ui.MainAty;

import deliveryserver.DeliveryServer;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class OrderListTest extends AppTestBase {

    /**
     * Set by openList, or by a test that builds MainAty itself; page and shadowOf read the screen
     * through it.
     */
    private MainAty mActivity;

    @Test
    public void grabListShowsOpenOrdersOpensDetailAndGrabs() throws Exception {
        logIn();
        final ListView list = openList(0);

        View row = row(list, 0);
        assertEquals("鲜果坊", text(row, R.id.tv_shop_name));
        assertEquals("9.90元", text(row, R.id.tv_price));
        assertEquals("待抢单", text(row, R.id.tv_state));
        assertEquals("抢单", text(row, R.id.tv_commit));
        // The click is made at position 1, whose order is 1002, and the row view is only passed
        // along; the started detail screen must carry that id as order_id.
        list.performItemClick(row, 1, 1);
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(OrderDetailAty.class.getName(), intent.getComponent().getClassName());
        assertEquals("1002", intent.getStringExtra("order_id"));

        row.findViewById(R.id.tv_commit).performClick();
        confirm("是否立即抢单?");
        waitUntil(() -> "抢单成功".equals(ShadowToast.getTextOfLatestToast()));
        // Position 1 held 1002 before the grab, so this holds only once the list has reloaded
        // after the grab without its former first order.
        waitUntil(() -> "1002".equals(((OrderInfo) list.getItemAtPosition(0)).getOrder_id()));
    }

    @Test
    public void myOrdersPickUpAGrabbedOrder() throws Exception {
        logIn();
        final ListView list = openList(1);

        assertEquals(2, rows(list));
        View row = row(list, 0);
        assertEquals("已抢到", text(row, R.id.tv_state));
        // The second order shows no button, so only the first one can be picked up from this list.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_commit).getVisibility());
        row.findViewById(R.id.tv_commit).performClick();
        confirm("是否确认取货?");
        waitUntil(() -> "取货成功".equals(ShadowToast.getTextOfLatestToast()));
        // row(list, 0) is called inside the check so that each poll reads the current first row,
        // not the view taken before the reload.
        waitUntil(() -> "已送货".equals(text(row(list, 0), R.id.tv_state)));
    }

    @Test
    public void grabbingATakenOrderToastsTheRefusal() throws Exception {
        logIn();
        ListView list = openList(0);
        // Grabs order 1001 for delivery id 2 straight through the API; execute() is synchronous,
        // so the server already holds the grab while the row on screen still offers it, and the
        // UI's own grab must be refused.
        RetrofitUtils.createApi(DOrder.class).gradOrder("1001", "2").execute();

        row(list, 0).findViewById(R.id.tv_commit).performClick();
        confirm("是否立即抢单?");
        waitUntil(() -> "该订单已被抢".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anEmptyOrFailedFirstPageShowsTheEmptyViewSilently() throws Exception {
        // No accounts, no orders and no logIn, so the first page of each list comes back empty or,
        // for the own orders, refused.
        useServer("{\"version\":\"1\",\"accounts\":[],\"orders\":[]}");
        mActivity = Robolectric.buildActivity(MainAty.class).setup().get();

        for (int index = 0; index < 2; index++) {
            final View page = page(mActivity, index);
            waitUntil(() -> page.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, page.findViewById(R.id.load_more_list_view_container).getVisibility());
        }
        // Both pages ask for their first page at start, not only the visible one; neither the
        // empty answer nor the refusal may leave a toast.
        assertTrue(server.requests.contains("DOrder/orderList {p=1}"));
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadMoreAppendsTheNextPageUntilOneIsEmptyAndPullingDownReloads() throws Exception {
        final ListView list = openList(0);

        // The first page holds 10 rows and the next page adds 1, so 10 + 1 = 11 once it arrives.
        scrollToEnd(list);
        waitUntil(() -> rows(list) == 11);
        scrollToEnd(list);
        waitUntil(() -> server.requests.contains("DOrder/grabOrderList {p=3}"));
        // The sleeps give the empty page 3 and any further request time to arrive; checking for
        // p=4 at once could pass before a late request was sent.
        Thread.sleep(200);
        scrollToEnd(list);
        Thread.sleep(200);
        assertFalse(server.requests.contains("DOrder/grabOrderList {p=4}"));

        ((PtrFrameLayout) page(mActivity, 0).findViewById(R.id.ptr_frame)).autoRefresh();
        waitUntil(() -> rows(list) == 10);
    }

    @Test
    public void aNetworkErrorClosesTheHeaderAndKeepsLoadMore() throws Exception {
        openList(0);
        // With the server stopped, the next call fails at the connection.
        server.stop();
        View page = page(mActivity, 0);
        final PtrFrameLayout ptrFrame = page.findViewById(R.id.ptr_frame);

        ptrFrame.autoRefresh();
        // autoRefresh shows the header at once, before the failing call returns.
        assertTrue(ptrFrame.isRefreshing());
        waitUntil(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> !ptrFrame.isRefreshing());
        // mHasMore is private to the load-more container, so it is read by reflection; true means
        // the failed refresh did not end loading more.
        assertTrue((Boolean) ReflectionHelpers.getField(page.findViewById(R.id.load_more_list_view_container), "mHasMore"));
    }

    @Test
    public void loadMoreAfterAFailedFirstPageFillsTheList() throws Exception {
        logIn();
        // The server is down before MainAty starts, so the first page of both lists fails;
        // useServer is then given the sample data for the load-more that follows.
        server.stop();
        mActivity = Robolectric.buildActivity(MainAty.class).setup().get();
        waitUntil(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        useServer(DeliveryServer.sampleData());

        // Rows each list must reach after a single load-more: 10 on the grab list, 2 on the own
        // orders.
        int[] expected = {10, 2};
        for (int index = 0; index < 2; index++) {
            final ListView list = page(mActivity, index).findViewById(R.id.lv_data);
            final int rows = expected[index];
            scrollToEnd(list);
            waitUntil(() -> rows(list) == rows);
        }
    }

    @Test
    public void comingBackToTheScreenReloadsTheVisiblePage() throws Exception {
        ActivityController<MainAty> controller = Robolectric.buildActivity(MainAty.class).setup();
        waitUntil(() -> server.requests.contains("DOrder/grabOrderList {p=1}"));

        // Leaving and coming back through the whole lifecycle must reload only the visible grab
        // list: its page 1 is asked twice, while the own orders' page 1 stays at one request.
        controller.pause().stop().restart().start().resume();
        waitUntil(() -> Collections.frequency(server.requests, "DOrder/grabOrderList {p=1}") == 2);
        assertEquals(1, Collections.frequency(server.requests, "DOrder/orderList {p=1}"));
    }

    /**
     * Starts MainAty and switches to the grab tab for index 0 or the own-orders tab for any other
     * index. It returns that page's list once the list shows at least one row.
     */
    private ListView openList(int index) throws Exception {
        mActivity = Robolectric.buildActivity(MainAty.class).setup().get();
        mActivity.findViewById(index == 0 ? R.id.rb_qiangdan : R.id.rb_dingdan).performClick();
        final ListView list = page(mActivity, index).findViewById(R.id.lv_data);
        waitUntil(() -> rows(list) > 0);
        return list;
    }

    /**
     * getCount includes footer views, so they are taken off to count orders only.
     */
    private static int rows(ListView list) {
        return list.getCount() - list.getFooterViewsCount();
    }

    /**
     * Calls the list's own scroll listener, read from a private field by reflection. It reports
     * first item 0 and all getCount items visible, so the last item counts as shown, and then
     * reports the list as idle.
     */
    private static void scrollToEnd(ListView list) {
        AbsListView.OnScrollListener listener = ReflectionHelpers.getField(list, "mOnScrollListener");
        listener.onScroll(list, 0, list.getCount(), list.getCount());
        listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
