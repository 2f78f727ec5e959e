/*
 * Robolectric tests against the stub server for the bottom tab switch with back handling, the six
 * game home tabs with their labels, and the gift list. Each test builds its own MainActivity, and
 * the server is started once per class. The gift test relies on order: a claim while signed out
 * opens login; signing in and resuming reloads the list with the user's VIP level; only then can a
 * claim produce a code, which the same button later copies.
 */
package com.pribebex.intermodal;

import static com.pribebex.intermodal.AppHarness.idleUntil;
import static com.pribebex.intermodal.AppHarness.nextStarted;
import static com.pribebex.intermodal.AppHarness.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.pribebex.intermodal.ui.activity.GiftDetActivity;
import com.pribebex.intermodal.ui.activity.LoginActivity;
import com.pribebex.intermodal.ui.activity.MainActivity;
import com.pribebex.intermodal.ui.fragment.HomeGameFragment;
import com.pribebex.intermodal.ui.fragment.HomeMallFragment2;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Jobs 3, 4 and 5: the home tabs, the game home tabs and the gift list. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @BeforeClass
    public static void stub() throws Exception {
        AppHarness.startStub();
    }

    /**
     * Returns the first fragment of type that is visible, meaning added, not hidden and with its
     * view attached, so a fragment hidden by MainActivity.show does not count.
     */
    static Fragment shown(MainActivity main, Class<?> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void bottomTabsSwitchAndBackGoesToTheShownFragment() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(main, HomeGameFragment.class) != null);
        main.findViewById(R.id.tab_mall).performClick();
        // The tab switch is committed asynchronously, so the test idles until the mall fragment is
        // visible.
        idleUntil(() -> shown(main, HomeMallFragment2.class) != null);
        assertNull(shown(main, HomeGameFragment.class));
        main.onBackPressed();
        // On the mall tab, back shows the exit hint and keeps the activity open.
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.findViewById(R.id.tab_game).performClick();
        idleUntil(() -> shown(main, HomeGameFragment.class) != null);
        // On the games tab, the same back press ends with the activity finishing.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void sixTabsSwitchThePagerAndMarkTheirLabel() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.btn_tuijian, R.id.btn_server, R.id.btn_racking, R.id.btn_zhekou, R.id.btn_classification, R.id.btn_gift};
        int[] labels = {R.id.tv_tuijian, R.id.tv_server, R.id.tv_racking, R.id.tv_zhekou, R.id.tv_classification, R.id.tv_gift};
        ViewPager pager = main.findViewById(R.id.game_pager);
        // Going from last to first means every click moves the pager off its current page, ending
        // on page 0, where it started.
        for (int page = buttons.length - 1; page >= 0; page--) {
            main.findViewById(buttons[page]).performClick();
            // One looper pass lets the page-change callback mark the label before the checks.
            idleUntil(() -> true);
            assertEquals(page, pager.getCurrentItem());
            for (int i = 0; i < labels.length; i++) {
                // Only the label for page may be selected.
                assertEquals(i == page, main.findViewById(labels[i]).isSelected());
            }
        }
    }

    @Test
    public void giftListClaimsCopiesAndOpensDetail() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.btn_gift).performClick();
        // The gift page's view exists only once the pager has created and attached GiftFragment,
        // which happens while idling.
        idleUntil(() -> main.findViewById(R.id.gift_list) != null);
        ExpandableListView list = main.findViewById(R.id.gift_list);
        idleUntil(() -> row(list, "新手礼包") != null);
        assertEquals("2", ((TextView) row(list, "星际远航").findViewById(R.id.tv_num)).getText().toString());

        row(list, "新手礼包").findViewById(R.id.btn_lingqu).performClick();
        // A claim while signed out opens login instead.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Pausing before sign-in and resuming after makes GiftFragment's onResume run again, which
        // reloads the list with the new user's VIP level.
        controller.pause();
        AppHarness.signIn("demo");
        controller.resume();
        // The VIP3 gift turns grey once the list reloads for the signed-in VIP1 user, and sends nothing.
        idleUntil(() -> ((TextView) row(list, "VIP3礼包").findViewById(R.id.btn_lingqu)).getCurrentTextColor() == 0xFF999999);
        row(list, "VIP3礼包").findViewById(R.id.btn_lingqu).performClick();
        idleUntil(() -> true);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("ReceiveGiftsDialog"));

        row(list, "新手礼包").findViewById(R.id.btn_lingqu).performClick();
        // The dialog is looked up by the tag ReceiveGiftsDialog.
        idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("ReceiveGiftsDialog") != null);
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ReceiveGiftsDialog");
        String code = ((TextView) dialog.getView().findViewById(R.id.tv_code)).getText().toString();
        assertTrue(code.startsWith("XS-"));
        // After a claim the row's button reads 复制, and clicking it again copies the same code that
        // the dialog showed.
        idleUntil(() -> "复制".equals(((TextView) row(list, "新手礼包").findViewById(R.id.btn_lingqu)).getText().toString()));
        row(list, "新手礼包").findViewById(R.id.btn_lingqu).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Clicking the row itself, not its button, records a detail intent carrying the gift id as
        // a string extra.
        row(list, "新手礼包").performClick();
        Intent detail = nextStarted();
        assertEquals("1", detail.getStringExtra("gift_id"));
        // Robolectric only records started activities, so the detail screen is built by hand from
        // the recorded intent.
        GiftDetActivity det = Robolectric.buildActivity(GiftDetActivity.class, detail).setup().get();
        View describe = det.findViewById(R.id.tv_describe);
        // The description comes from the server, so the test waits for it before checking the
        // name.
        idleUntil(() -> ((TextView) describe).getText().toString().equals("金币x1000，体力x50，新角色创建后可领"));
        assertEquals("新手礼包", ((TextView) det.findViewById(R.id.tv_name)).getText().toString());
    }
}
