/*
 * A run with no assertions: it starts the main screen in Robolectric against a local
 * DeliveryServer, waits for loading, prints the visible text of each page and writes a PNG of the
 * window. The server address reaches the app through the delivery.server system property, which
 * has to be set before the activity is built.
 */
package com.alsavo.ds.ui;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsavo.ds.ui.ui.MainAty;

import deliveryserver.DeliveryServer;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start in its host: Robolectric launches MainAty against the server replacement,
 * lets the pages load, prints what each page shows and saves the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        DeliveryServer server = new DeliveryServer(DeliveryServer.sampleData());
        System.setProperty("delivery.server", server.getBaseUrl());
        MainAty activity = Robolectric.buildActivity(MainAty.class).setup().get();
        // 50 rounds of 50 ms looper time and 20 ms real sleep give the network threads about one
        // second of real time and the looper 2.5 s of fake time to deliver answers and finish
        // animations.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        ViewGroup pager = activity.findViewById(R.id.view_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            System.out.println("== page " + (i + 1));
            print(pager.getChildAt(i));
        }
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen saved to target/screen.png");
        server.stop();
    }

    private static void print(View view) {
        // A view that is INVISIBLE or GONE is skipped along with all its children, so only what is
        // on screen is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped. Buttons and edit fields print too, since they extend TextView.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
