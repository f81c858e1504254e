/*
 * Robolectric tests of the home screen. They cover which views it shows, how each category button
 * leads to a HomeDesActivity filled from bundled data, and the double back press that closes it.
 * They also follow the path from settings to the version information. Started activities are
 * caught on the shadow rather than launched, and each test builds the next screen from the caught
 * intent itself.
 */
package com.dalvenix.flds.fir;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvenix.flds.fir.activity.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

    /**
     * Shared with NetworkTest; the view with that id must be a TextView, or the cast throws.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // ButterKnife takes the next click only after the main looper has run.
    @After
    public void enableClicks() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeShowsCategoriesSettingAndSearchWithoutTitleBar() {
        for (int id : new int[]{R.id.iv_ke, R.id.iv_shi, R.id.iv_you, R.id.iv_gan, R.id.tv_setting, R.id.et_find, R.id.tv_find}) {
            assertTrue(home.findViewById(id).isShown());
        }
        assertFalse(home.findViewById(R.id.tv_toolbar_title).isShown());
    }

    @Test
    public void eachCategoryOpensItsGuideFromTheBundledFile() {
        int[] buttons = {R.id.iv_ke, R.id.iv_shi, R.id.iv_you, R.id.iv_gan};
        int[] icons = {R.mipmap.type_recyclable, R.mipmap.type_wet, R.mipmap.type_harmful, R.mipmap.type_dry};
        String[] titles = {"可回收垃圾", "湿垃圾", "有害垃圾", "干垃圾"};
        String[] texts = {"塑料瓶", "剩菜剩饭", "废电池", "烟蒂"};
        for (int i = 0; i < 4; i++) {
            // Needed inside the loop because every round clicks another button, and without a
            // looper run between them the later clicks would not be taken.
            enableClicks();
            home.findViewById(buttons[i]).performClick();
            Intent intent = shadowOf(home).getNextStartedActivity();
            // Types count from 1, so button i sends type i + 1: iv_ke sends 1 and iv_gan sends 4.
            assertEquals(i + 1, intent.getIntExtra("type", 0));
            HomeDesActivity des = Robolectric.buildActivity(HomeDesActivity.class, intent).setup().get();
            assertEquals(titles[i], text(des, R.id.tv_title));
            assertTrue(text(des, R.id.tv_des).contains(texts[i]));
            // getCreatedFromResId names the drawable resource the background came from, so
            // icons[i] must follow the same order as the buttons.
            assertEquals(icons[i], shadowOf(des.findViewById(R.id.iv_logo).getBackground()).getCreatedFromResId());
            des.findViewById(R.id.iv_back).performClick();
            assertTrue(des.isFinishing());
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsClosesTheApp() throws InterruptedException {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // HomeActivity reads the wall clock, so the test waits for real.
        Thread.sleep(2100);
        // More than two seconds after the first press, that press no longer counts, so this one
        // only starts a new window and must not finish.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(home.isFinishing());
        // This press comes within two seconds of the one before, so it closes the screen.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.isFinishing());
    }

    @Test
    public void settingsOpensVersionInfo() {
        home.findViewById(R.id.tv_setting).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        assertEquals("设置", text(setting, R.id.tv_toolbar_title));
        setting.findViewById(R.id.tv_info).performClick();
        intent = shadowOf(setting).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), intent.getComponent().getClassName());
        // BaseActivity inflates InfoActivity's layout into fl_content, so its root is child 0, and
        // the two texts are that root's first two children.
        ViewGroup content = Robolectric.buildActivity(InfoActivity.class, intent).setup().get().findViewById(R.id.fl_content);
        ViewGroup info = (ViewGroup) content.getChildAt(0);
        assertEquals("垃圾分类", ((TextView) info.getChildAt(0)).getText());
        assertEquals("版本 1.0", ((TextView) info.getChildAt(1)).getText());
    }
}
