/*
 * Gives the tests their timing and their inputs. Conditions are polled between short real sleeps,
 * with the main looper idled each time, so the app's real-time threads and the looper move on
 * together. The current frame is read as a resource id, and touches are sent as plain event
 * sequences. A fake AudioRecord hands out samples from a static array: the test thread sets it and
 * the app's record thread reads it.
 */
package testutil;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowAudioRecord;

/** Runs the main looper while the app's own threads run in real time. */
public final class TestLoop {
    private TestLoop() {
    }

    public static void until(String what, BooleanSupplier condition) {
        // Idles once before the first check, so that work already posted is done before the
        // condition is read. It then idles again every 5 ms and gives up after 15 s of wall-clock
        // time with a message naming what was awaited.
        long end = System.currentTimeMillis() + 15000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The drawable resource that an ImageView shows now. */
    public static int shown(View view) {
        ImageView image = (ImageView) view;
        // Casts without checking, so a view that is not an ImageView throws. An empty ImageView
        // gives 0.
        return image.getDrawable() == null ? 0 : shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    public static boolean contains(int[] ids, int id) {
        for (int each : ids) {
            if (each == id) {
                return true;
            }
        }
        return false;
    }

    /** A touch from (x1, y1) to (x2, y2): down, one move, up. */
    public static void gesture(View view, float x1, float y1, float x2, float y2) {
        // All three events share the same down time; the move is sent at +50 ms and the up at +100
        // ms. When the start and end points are equal, no move is sent.
        long time = System.currentTimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x1, y1, 0));
        if (x1 != x2 || y1 != y2) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, x2, y2, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    /**
     * Volatile because speak runs on the test thread while readInShortArray runs on the app's
     * record thread.
     */
    private static volatile short[] speech = new short[0];
    /**
     * Index of the next sample to hand out. It keeps growing past the end, and every index beyond
     * the array reads as silence.
     */
    private static volatile int position;

    /** From now on the microphone hands out these samples, then silence. */
    public static void speak(short[] samples) {
        position = 0;
        speech = samples;
    }

    /** A microphone that hands out what speak gives it at the recording rate. */
    public static void microphone(final int rate) {
        // Starts silent, which also clears whatever an earlier test left to say.
        speak(new short[0]);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] buffer, int offset, int size, boolean isBlocking) {
                // Reads speech once per call, so one buffer is filled from one array even if speak
                // replaces it during the read.
                short[] samples = speech;
                for (int i = 0; i < size; i++) {
                    buffer[offset + i] = position < samples.length ? samples[position] : 0;
                    position++;
                }
                try {
                    // Sleeps as long as recording these samples would take: 1000*size/rate ms. For
                    // example, 2205 samples at 22050 Hz gives 100 ms, so the record thread runs at
                    // the microphone's pace. The full size is always reported as read.
                    Thread.sleep(1000L * size / rate);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
    }

    /** Installs a package with a launcher activity, as if the user had installed that app. */
    public static ComponentName install(Context context, String packageName) {
        // Registers the package, a component named PACKAGE.Start, and a MAIN/LAUNCHER filter on
        // that component, so a launch intent for the package can resolve. The checked exception
        // from addIntentFilterForActivity becomes a test failure.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(context.getPackageManager()).installPackage(info);
        ComponentName start = new ComponentName(packageName, packageName + ".Start");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(start);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        try {
            shadowOf(context.getPackageManager()).addIntentFilterForActivity(start, filter);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return start;
    }
}
