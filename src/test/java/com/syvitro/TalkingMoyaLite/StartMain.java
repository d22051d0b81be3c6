/*
 * Runs Main as a preview rather than a check, with no assertions. After setup it advances real
 * time and the main looper together in 100 ms steps, redraws the whole decor view into one ARGB
 * bitmap at every step, and saves only the last frame.
 */
package com.syvitro.TalkingMoyaLite;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import testutil.TestLoop;

/**
 * Starts the app under Robolectric, its host here (not one of the tests; the README's start
 * command runs it): it launches Main, lets it run -Dseconds (4) of its own clock, and writes a
 * screenshot of its window to -Dshot (target/moya.png).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartMain {
    @Test
    public void run() throws Exception {
        File shot = new File(System.getProperty("shot", "target/moya.png"));
        TestLoop.microphone(22050);
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
        View window = controller.get().getWindow().getDecorView();
        // Sized once from the decor view after setup, so later frames are drawn at that size.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        // A frame is drawn every 100 ms at the clock's time, as the screen would, so that view
        // animations run.
        Field attachInfo = View.class.getDeclaredField("mAttachInfo");
        // Reflection reaches the private fields. frame is the window's AttachInfo object, which
        // every view attached to that window shares, so one drawing time serves the whole tree.
        attachInfo.setAccessible(true);
        Object frame = attachInfo.get(window);
        Field drawingTime = frame.getClass().getDeclaredField("mDrawingTime");
        drawingTime.setAccessible(true);
        // The default of 4 seconds gives 40 steps. Each step sleeps 100 ms of real time so the
        // app's threads keep pace with the 100 ms of looper time.
        for (int i = 0; i < Integer.getInteger("seconds", 4) * 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            drawingTime.setLong(frame, SystemClock.uptimeMillis());
            // The bitmap is cleared to transparent before each draw, so nothing of the previous
            // frame remains where the window draws nothing.
            bitmap.eraseColor(0);
            window.draw(new Canvas(bitmap));
        }
        try (FileOutputStream out = new FileOutputStream(shot)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot of Main: " + shot.getAbsolutePath());
        controller.pause().stop().destroy();
    }
}
