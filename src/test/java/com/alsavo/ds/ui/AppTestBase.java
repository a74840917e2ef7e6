package com.alsavo.ds.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alsavo.ds.ui.config.UserManger;
import com.alsavo.ds.ui.domain.UserInfo;

import deliveryserver.DeliveryServer;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Starts the server replacement with the sample data on a free port and points the server
 * setting at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected DeliveryServer server;

    @Before
    public void startServer() throws IOException {
        // Each test starts with the sample data. useServer swaps in other data.
        useServer(DeliveryServer.sampleData());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected void useServer(String data) throws IOException {
        // The running server is stopped first, so only one is up at a time.
        if (server != null) {
            server.stop();
        }
        server = new DeliveryServer(data);
        // The app takes its server address from this property, so it must be set before any screen
        // sends a request.
        System.setProperty("delivery.server", server.getBaseUrl());
    }

    /**
     * Runs the main looper, where the answers arrive, until the condition holds. The clock moves
     * on between rounds, so that the pull header's animation, which posts itself, comes to its end.
     */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // The 10000 ms limit uses the wall clock, because the shadow clock is only moved by hand
        // below.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Gives the server's threads real time to answer, since the main looper does not wait
            // on its own.
            Thread.sleep(5);
            ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            // At most 100 tasks per round, so a task that keeps posting itself cannot stop the
            // loop from checking the condition and the time.
            for (int i = 0; i < 100 && !looper.isIdle(); i++) {
                looper.runOneTask();
            }
        }
    }

    /**
     * Logs in without the server by storing a user with delivery id "1" and setting the flag.
     */
    protected static void logIn() {
        UserInfo userInfo = new UserInfo();
        userInfo.setDelivery_id("1");
        userInfo.setAccount("13800000001");
        UserManger.setUserInfo(userInfo);
        UserManger.setIsLogin(true);
    }

    /**
     * Checks the message of the confirm dialog on top and presses 确定.
     */
    protected static void confirm(String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /**
     * The view of a list row, as the list draws it.
     */
    protected static View row(ListView listView, int position) {
        // The adapter gets no recycled view, so this also works for rows the list has not laid
        // out.
        return listView.getAdapter().getView(position, null, listView);
    }

    protected static View page(android.app.Activity activity, int index) {
        return ((ViewGroup) activity.findViewById(R.id.view_pager)).getChildAt(index);
    }
}
