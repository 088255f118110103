/*
 * Walks through the app's first screens and starts each activity from the intent the previous one
 * sent. Every screen waits for content or for a next activity, then is drawn and listed. show lays
 * the decor view out at a fixed 1080 by 1920 and writes the bitmap, while texts and collect gather
 * the visible TextView strings, which are also used to decide when a screen has loaded.
 */
package com.welmeren;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import server.ApiServer;
import server.StubServer;

import static org.robolectric.Shadows.shadowOf;
import static server.Looping.idleUntil;

/**
 * Starts the app the way Android does, against the stand-in API server: HandsetApp from the
 * manifest, the launcher activity, then each activity it starts. Prints what each screen shows and
 * saves a PNG of it in target/screens. Run: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void run() throws Exception {
        try (StubServer api = new StubServer(ApiServer.class, "stubs/server/catalogue.json")) {
            // The start-up URL goes in a system property under HandsetApp.STARTUP_URL_SETTING,
            // built from the server base, before any activity is created.
            System.setProperty(HandsetApp.STARTUP_URL_SETTING, api.base + "/startup.json");
            Intent next = new Intent(Intent.ACTION_MAIN).setClassName("com.littledot.timeline",
                    "com.welmeren.presentation.startup.StartUpActivity");
            // Stops after five screens, or sooner when a screen starts no other activity.
            for (int screen = 1; next != null && screen <= 5; screen++) {
                // The class comes from the intent's component, so the next screen is whatever
                // activity the previous one asked for.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, next).setup().get();
                // let the screen load, or start the next one
                try {
                    // A screen counts as ready once it has started another activity or shows more
                    // than eight texts.
                    idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null || texts(activity).size() > 8);
                } catch (AssertionError stillLoading) {
                    // show it as it is
                }
                // The one-second pause and the extra idle give late background results time to
                // post and be drawn.
                Thread.sleep(1000);
                shadowOf(android.os.Looper.getMainLooper()).idle();
                show(screen, activity);
                // getNextStartedActivity removes the intent it returns, unlike the peek above, so
                // each intent is used only once.
                next = shadowOf(activity).getNextStartedActivity();
            }
        }
    }

    private static void show(int screen, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Both specs are EXACTLY, so the layout ignores the Robolectric window size and always
        // fills 1080 by 1920.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Named by screen number and class, for example 1-StartUpActivity.png, so the files sort
        // in visiting order.
        File png = new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== Screen " + screen + ": " + activity.getClass().getSimpleName()
                + " (" + activity.getTitle() + "), saved as " + png);
        for (String text : texts(activity)) {
            System.out.println("   " + text);
        }
    }

    private static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Any view that is not VISIBLE is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces so each text prints on one line.
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
