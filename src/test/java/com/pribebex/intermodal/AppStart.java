package com.pribebex.intermodal;

import static com.pribebex.intermodal.AppHarness.nextStarted;
import static com.pribebex.intermodal.AppHarness.texts;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.pribebex.intermodal.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The start command (README), not part of the default test run: starts the stub server if needed,
 * the launcher, then each activity that the shown one starts, as the system would. Each time a
 * screen's texts change it prints its class and texts and writes a PNG under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppHarness.startStub();
        File screens = new File("target/screens");
        screens.mkdirs();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        for (int shot = 1; intent != null; ) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            View decor = activity.getWindow().getDecorView();
            List<String> last = null;
            intent = null;
            // Watches the screen until it starts another activity, or its texts stay for 500 turns.
            for (int quiet = 0; intent == null && quiet < 500; quiet++) {
                AppHarness.idleUntil(() -> true);
                Thread.sleep(10);
                List<String> shown = texts(decor);
                if (!shown.equals(last)) {
                    File png = new File(screens, shot++ + "-" + activity.getClass().getSimpleName() + ".png");
                    System.out.println(activity.getClass().getName() + " " + shown + " -> " + png);
                    Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
                    decor.draw(new Canvas(bitmap));
                    try (FileOutputStream out = new FileOutputStream(png)) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    }
                    last = shown;
                    quiet = 0;
                }
                intent = nextStarted();
            }
        }
    }
}
