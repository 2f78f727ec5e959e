/*
 * Tests the app's start-up path against the stub server started once per class: the splash screen
 * fetches the server's ad and hands it to the ad screen, and the ad screen then counts down,
 * handles taps, falls back when its image fails, and stays silent once left. The ad screen is
 * always launched through startAd, which builds the same "addata" extra the splash screen sends.
 * Helper calls from AppHarness pump the looper until a condition holds and return started intents
 * in order, with null when none is left.
 */
package com.pribebex.intermodal;

import static com.pribebex.intermodal.AppHarness.awaitStarted;
import static com.pribebex.intermodal.AppHarness.idleUntil;
import static com.pribebex.intermodal.AppHarness.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pribebex.intermodal.bean.AdvBean;
import com.pribebex.intermodal.http.HttpCom;
import com.pribebex.intermodal.ui.activity.AdActivity;
import com.pribebex.intermodal.ui.activity.MainActivity;
import com.pribebex.intermodal.ui.activity.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 1 and 2: the launcher and the splash ad. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The splash test expects this exact string as the bean's data, so the stub's ad response must
     * point at this path under HttpCom.HOST.
     */
    private static final String AD_IMAGE = HttpCom.HOST + "upload/ad.png";
    private static final String AD_URL = HttpCom.HOST + "page/ad";

    @BeforeClass
    public static void stub() throws Exception {
        AppHarness.startStub();
    }

    @Test
    public void launcherOpensTheServersAd() {
        // setup() runs the whole create-to-resume cycle, so the splash screen's ad request is
        // already under way when awaitStarted begins waiting.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = awaitStarted();
        assertEquals(AdActivity.class.getName(), next.getComponent().getClassName());
        // The splash screen passes the whole AdvBean under the "addata" key, the same key startAd
        // uses.
        assertEquals(AD_IMAGE, ((AdvBean) next.getSerializableExtra("addata")).getData());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void adCountsDownThenOpensHome() {
        AdActivity ad = startAd(AD_IMAGE, 0, false).get();
        TextView jump = ad.findViewById(R.id.btn_jump);
        List<String> shown = new ArrayList<>();
        // A one-slot array, because the lambda cannot assign a local variable.
        Intent[] next = new Intent[1];
        // The condition runs again on each idle pass, so every label the skip button shows is
        // recorded once, in order, until some intent is started.
        idleUntil(() -> {
            if (!shown.contains(jump.getText().toString())) {
                shown.add(jump.getText().toString());
            }
            return (next[0] = nextStarted()) != null;
        });
        // The countdown runs from 3 down to 0 before home opens, so four distinct labels must be
        // seen.
        assertEquals(Arrays.asList("跳过3s", "跳过2s", "跳过1s", "跳过0s"), shown);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(ad.isFinishing());
    }

    @Test
    public void adSkipTapsAndFailedImage() {
        AdActivity ad = startAd(AD_IMAGE, 0, true).get();
        ad.findViewById(R.id.btn_jump).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(ad.isFinishing());

        ad = startAd(AD_IMAGE, 0, true).get();
        // With type 0, tapping the image starts a browser view of the bean's url and then home.
        ad.findViewById(R.id.img).performClick();
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(AD_URL, view.getDataString());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(ad.isFinishing());

        // With type 1, the tap instead passes the bean's game_id, "7", as a string extra.
        ad = startAd(AD_IMAGE, 1, true).get();
        ad.findViewById(R.id.img).performClick();
        assertEquals("7", nextStarted().getStringExtra("game_id"));

        // An image path the stub cannot serve must give the failure toast and go straight home.
        ad = startAd(HttpCom.HOST + "upload/missing.png", 0, false).get();
        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertEquals("启动页广告图加载失败...", ShadowToast.getTextOfLatestToast());
        assertTrue(ad.isFinishing());
    }

    @Test
    public void adLeftByBackOpensNothing() {
        ActivityController<AdActivity> counting = startAd(AD_IMAGE, 0, true);
        counting.get().onBackPressed();
        counting.pause().stop().destroy();
        ActivityController<AdActivity> loading = startAd(HttpCom.HOST + "upload/icon.png", 0, false);
        loading.get().onBackPressed();
        loading.pause().stop().destroy();
        // Waits on the wall clock, not the looper clock, so a late image response has time to
        // arrive before the check.
        long imageArrived = System.currentTimeMillis() + 2000;
        idleUntil(() -> System.currentTimeMillis() > imageArrived);
        // Advancing four looper seconds goes past the 3-second countdown, so any timer left
        // running would have started home by now.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(nextStarted());
    }

    /** Starts the ad screen as the launcher does; loaded waits for the image (taller than wide). */
    private static ActivityController<AdActivity> startAd(String image, int type, boolean loaded) {
        // Gson fills the bean by field name, as from a server reply; game_id is quoted, so it
        // stays a string.
        AdvBean bean = new Gson().fromJson(String.format(
                "{\"data\":\"%s\",\"type\":%d,\"url\":\"%s\",\"game_id\":\"7\"}", image, type, AD_URL), AdvBean.class);
        ActivityController<AdActivity> ad = Robolectric.buildActivity(AdActivity.class,
                new Intent(Intent.ACTION_MAIN).setClassName("com.pribebex.intermodal", AdActivity.class.getName())
                        .putExtra("addata", bean)).setup();
        if (loaded) {
            ImageView img = ad.get().findViewById(R.id.img);
            idleUntil(() -> {
                Drawable d = img.getDrawable();
                // A drawable counts as loaded only if it is taller than wide; for example 100×200
                // passes and a square one does not.
                return d != null && d.getIntrinsicHeight() > d.getIntrinsicWidth();
            });
        }
        return ad;
    }
}
