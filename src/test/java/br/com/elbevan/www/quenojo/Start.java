/*
 * Follows the app's launch from the manifest's launcher intent. launch builds and sets up
 * whichever activity class an intent names, and the loop waits on the application's shadow until
 * that first activity starts another. The splash is then paused and the next activity is launched
 * with the intent it sent. Once the main looper is idle, write draws the main window and the
 * latest dialog to bitmaps and prints where each PNG went.
 */
package br.com.elbevan.www.quenojo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as a phone would, with Robolectric as the host: the launcher activity of the
 * manifest, then what it hands over to, and writes what the screen shows to PNG files. Not part
 * of the test suite: run it with mvn test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> splash = launch(intent);
        // Polls every 100 ms until an activity is started; the splash hands over only after real
        // time passes.
        while ((intent = shadowOf(app).getNextStartedActivity()) == null) {
            Thread.sleep(100);
        }
        // Pauses the splash before the next activity comes up, as a device would.
        splash.pause();
        Activity main = launch(intent).get();
        // Runs pending main-looper tasks, so the screen and any dialog are settled before drawing.
        ShadowLooper.idleMainLooper();
        System.out.println(write(main.getWindow().getDecorView(), "main"));
        System.out.println(write(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "dialog"));
    }

    private static ActivityController<? extends Activity> launch(Intent intent) throws Exception {
        // The class name comes from the intent's component, so this works for the launcher
        // activity and for whatever it hands over to; asSubclass throws ClassCastException for a
        // class that is not an Activity.
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static String write(View view, String name) throws Exception {
        // Sized to the view's laid-out width and height; createBitmap throws if either is 0. Real
        // pixels come only from the NATIVE graphics mode.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is relative to the working directory; mkdirs creates the folder on first use,
        // and later runs overwrite the file.
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }
}
