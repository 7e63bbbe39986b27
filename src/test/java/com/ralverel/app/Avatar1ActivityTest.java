/*
 * Runs Avatar1Activity against local HttpServer instances that serve a JSON list of picture links
 * and the pictures themselves. waitForItems runs the main looper until the adapter has rows, then
 * lays out the RecyclerView so their view holders exist. One test lists two pictures, closes one
 * preview with button1 and saves another with button2; the other points at an unreachable picture
 * and checks that the failed load closes the loading dialog.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import com.edou.toolschenzhi.R;

import app.color2.DialogUtils;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColorShadow.class)
public class Avatar1ActivityTest {
    static String serve(String body) throws Exception {
        return serve(body.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Each call starts its own server on a free port that answers every path with the same bytes;
     * the length sent is the byte count.
     */
    static String serve(byte[] bytes) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    static void waitForItems(androidx.recyclerview.widget.RecyclerView rv) throws InterruptedException {
        // At most 500 rounds of 10 ms, about 5 seconds, stopping as soon as the adapter reports a
        // row.
        for (int i = 0; i < 500 && rv.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // RecyclerView creates view holders only during layout; measuring with 0 specs
        // (UNSPECIFIED) and laying out at 500 by 2000 pixels gives room for both rows, so
        // findViewHolderForAdapterPosition can return them.
        rv.measure(0, 0);
        rv.layout(0, 0, 500, 2000);
    }

    @Test
    public void pageListsItsAvatarsAndTheDialogSavesOne() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Avatar1Activity.class);
        // the three extras share one hidden key: the page address is what it carries
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8 by 8 PNG gives Glide a real picture to decode.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        String picture = serve(png.toByteArray());
        // The page lists the same picture link twice, which gives the two rows checked below.
        intent.putExtra("", serve("{\"\": [{\"\": \"" + picture + "\"}, {\"\": \"" + picture + "\"}]}"));
        Avatar1Activity activity = Robolectric.buildActivity(Avatar1Activity.class, intent).setup().get();
        shadowOf(activity.getApplication()).grantPermissions("");
        waitForItems(activity.rv);
        assertEquals(2, activity.rv.getAdapter().getItemCount());
        activity.rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cardview1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.button1).performClick();
        // button1 only closes the preview.
        assertFalse(dialog.isShowing());
        activity.rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardview1).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.button2).performClick();
        assertFalse(dialog.isShowing());
        // The loading dialog is already up as soon as button2 is clicked, before the picture has
        // loaded.
        assertTrue(DialogUtils.loadingDialog.isShowing());
        // the picture arrives and is written under a hidden folder and name, which stops the save
        PictureGreyActivityTest.waitForLoadingDialog();
        assertFalse(DialogUtils.loadingDialog.isShowing());
    }

    @Test
    public void pictureThatFailsToLoadEndsTheSave() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Avatar1Activity.class);
        // Nothing is expected to answer on port 9, so the picture load fails and onLoadFailed
        // closes the loading dialog.
        intent.putExtra("", serve("{\"\": [{\"\": \"" + "http://127.0.0.1:9/a.png" + "\"}]}"));
        Avatar1Activity activity = Robolectric.buildActivity(Avatar1Activity.class, intent).setup().get();
        shadowOf(activity.getApplication()).grantPermissions("");
        waitForItems(activity.rv);
        activity.rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardview1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        assertTrue(DialogUtils.loadingDialog.isShowing());
        PictureGreyActivityTest.waitForLoadingDialog();
        assertFalse(DialogUtils.loadingDialog.isShowing());
    }
}
