/*
 * Robolectric tests of the screens that fetch data over HTTP. StandInServer answers them, and its
 * start() points Java's http proxy properties at itself. A search types a name, clicks find, waits
 * for the waiting dialog to close and then reads the started intent; the other screens are waited
 * on through their own views. waitFor bridges the real network thread and Robolectric's paused
 * main looper: it sleeps so the answer can arrive, then idles the looper so the posted callback
 * runs.
 */
package com.dalvenix.flds.fir;

import static com.dalvenix.flds.fir.HomeActivityTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvenix.flds.fir.activity.*;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    /**
     * Replaced in the last test, so stopServer stops whichever server is current.
     */
    private HttpServer server;
    private final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
        // ButterKnife takes the next click only after the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Runs the main looper until the answer has arrived.
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds with a 10 ms sleep each, so the wait gives up after about five
        // seconds, and the assert below then fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    private Intent search(String name) throws InterruptedException {
        ((EditText) home.findViewById(R.id.et_find)).setText(name);
        home.findViewById(R.id.tv_find).performClick();
        // The dialog must be up right after the click; the wait below ends once it closes, and by
        // then the answer has been handled.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // null when the search started no activity, as in the failed request below.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void homeSearchOpensTheFoundCategoryOrTheNoMatchScreen() throws Exception {
        HomeDesActivity des = Robolectric.buildActivity(HomeDesActivity.class, search("电池")).setup().get();
        assertEquals("有害垃圾", text(des, R.id.tv_title));
        assertEquals("废电池是有害垃圾，请轻放。", text(des, R.id.tv_des).trim());
        assertEquals(R.mipmap.type_harmful, shadowOf(des.findViewById(R.id.iv_logo).getBackground()).getCreatedFromResId());

        // The whole name is looked up, not only the part before the '&'.
        des = Robolectric.buildActivity(HomeDesActivity.class, search("电池&石头")).setup().get();
        assertEquals("垃圾分类", text(des, R.id.tv_title));
        assertEquals("未查询到完全匹配的字段", text(des, R.id.tv_des));
        assertEquals(View.GONE, des.findViewById(R.id.iv_logo).getVisibility());
    }

    @Test
    public void blankInputOrNoServerShowTheirToasts() throws Exception {
        EditText find = home.findViewById(R.id.et_find);
        find.setText("  ");
        // Blank input sent through the keyboard's search action must give the toast and open no
        // dialog.
        find.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入垃圾名称!", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // With the server stopped the connection fails, so search returns no intent and the
        // network toast shows.
        server.stop(0);
        assertNull(search("电池"));
        assertEquals("网络异常，请检查网络", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchOnTheGuideUpdatesItInPlace() throws Exception {
        // Built directly with type 5, isFind true and an empty des, an intent none of the home
        // buttons send, since those send types 1 to 4.
        HomeDesActivity des = Robolectric.buildActivity(HomeDesActivity.class,
                new Intent().putExtra("type", 5).putExtra("isFind", true).putExtra("des", "")).setup().get();
        ((EditText) des.findViewById(R.id.et_find)).setText("香蕉皮");
        des.findViewById(R.id.tv_find).performClick();
        // The search updates this same activity instead of starting another, so the test waits on
        // its title.
        waitFor(() -> text(des, R.id.tv_title).equals("湿垃圾"));
        assertEquals(View.VISIBLE, des.findViewById(R.id.iv_logo).getVisibility());
        assertEquals(R.mipmap.type_wet, shadowOf(des.findViewById(R.id.iv_logo).getBackground()).getCreatedFromResId());
        assertTrue(text(des, R.id.tv_des).contains("瓜皮果核"));

        ((EditText) des.findViewById(R.id.et_find)).setText("香蕉皮#石头");
        des.findViewById(R.id.tv_find).performClick();
        waitFor(() -> text(des, R.id.tv_title).equals("垃圾分类"));
    }

    @Test
    public void productListOpensTheTappedProduct() throws Exception {
        ChanPingActivity list = Robolectric.buildActivity(ChanPingActivity.class, new Intent().putExtra("id", "1")).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_list);
        // The list for id 1 holds two items; the second, 厨余处理机, is the one tapped.
        waitFor(() -> rv.getChildCount() == 2);
        assertEquals("厨余处理机", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_title)).getText());
        rv.getChildAt(1).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        // The tapped item's id reaches the detail screen as a string extra.
        assertEquals("12", intent.getStringExtra("id"));
        ChanPingDesActivity des = Robolectric.buildActivity(ChanPingDesActivity.class, intent).setup().get();
        waitFor(() -> !text(des, R.id.tv_title).isEmpty());
        assertEquals("把湿垃圾粉碎、脱水。", text(des, R.id.tv_des));
    }

    @Test
    public void needsDetailShowsTheEntry() throws Exception {
        GongQiuDesActivity des = Robolectric.buildActivity(GongQiuDesActivity.class, new Intent().putExtra("id", "2")).setup().get();
        waitFor(() -> !text(des, R.id.tv_title).isEmpty());
        assertEquals("供应回收箱", text(des, R.id.tv_title));
        assertEquals("2026-12-05", text(des, R.id.tv_time));
        assertEquals("可提供分类回收箱。", text(des, R.id.tv_des));
    }

    @Test
    public void unknownIdShowsNoNetworkAndABrokenBodyTheError() throws Exception {
        ChanPingDesActivity des = Robolectric.buildActivity(ChanPingDesActivity.class, new Intent().putExtra("id", "99")).setup().get();
        // The data has no entry for id 99, so the server answers 404, which counts as an error,
        // and the screen shows its no-network state.
        waitFor(() -> des.findViewById(R.id.tv_no_network).isShown());

        server.stop(0);
        // A second server on a free loopback port answers every path with 200 and the text <html>,
        // which is not JSON, so parsing fails.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write("<html>".getBytes());
            exchange.close();
        });
        server.start();
        // Only the port changes; http.proxyHost still holds the loopback address that
        // StandInServer.start set.
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        ChanPingActivity list = Robolectric.buildActivity(ChanPingActivity.class, new Intent().putExtra("id", "1")).setup().get();
        // A 200 answer that fails to parse shows the error state, not the no-network one.
        waitFor(() -> list.findViewById(R.id.tv_error).isShown());
    }
}
