/*
 * Robolectric tests of the BaseActivity plumbing and the JSON helpers, run on a fully started
 * InfoActivity. The first test steps through the four page states and checks that only the chosen
 * one is shown each time, then opens and closes the waiting dialog. The second test checks array
 * parsing, nested bean parsing and the empty result for an absent asset.
 */
package com.dalvenix.flds.fir;

import static org.junit.Assert.*;

import android.app.Dialog;

import com.app.itssky.mylibrary.utils.GsonUtils;
import com.app.itssky.mylibrary.utils.LocalJsonResolutionUtils;
import com.dalvenix.flds.fir.activity.InfoActivity;
import com.dalvenix.flds.fir.bean.ChanPingListBean;
import com.dalvenix.flds.fir.bean.LJDesBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets a fresh activity; setup()
     * takes it through onCreate to resumed, so its views exist.
     */
    private final InfoActivity activity = Robolectric.buildActivity(InfoActivity.class).setup().get();

    @Test
    public void eachStateHidesTheOthersAndTheWaitingDialogComesAndGoes() {
        int[] states = {R.id.pb_loading, R.id.fl_content, R.id.tv_error, R.id.tv_no_network};
        Runnable[] shows = {activity::showLoading, activity::showContent, activity::showError, activity::showNoNetwork};
        for (int i = 0; i < 4; i++) {
            shows[i].run();
            for (int j = 0; j < 4; j++) {
                // shows[i] belongs with states[i], so only the pair with j equal to i may be
                // shown.
                assertEquals(i == j, activity.findViewById(states[j]).isShown());
            }
        }
        activity.baseShowWaiting();
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting.isShowing());
        activity.baseDismissWaiting();
        assertFalse(waiting.isShowing());
    }

    @Test
    public void jsonHelpersParseArraysAndBeansAndRefuseOtherText() {
        assertEquals(8, LocalJsonResolutionUtils.parseNoHeaderJArray("[{\"iid\":7},{\"iid\":8}]", ChanPingListBean.class).get(1).getIid());
        // An object where an array is expected makes getAsJsonArray throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> LocalJsonResolutionUtils.parseNoHeaderJArray("{}", ChanPingListBean.class));
        assertEquals("干垃圾", GsonUtils.jsonToJavaBean("{\"data\":[{\"cate\":\"干垃圾\"}]}", LJDesBean.class).getData().get(0).getCate());
        assertEquals("", LocalJsonResolutionUtils.getJson(activity, "none.json"));
    }
}
