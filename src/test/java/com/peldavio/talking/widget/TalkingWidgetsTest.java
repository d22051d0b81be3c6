/*
 * Robolectric tests for the talking-screen widgets: four frame players, driven by a thread, the
 * main-looper handler, a second thread and a SurfaceView, plus AnimationManager touch handling,
 * ButtonLayoutView layers and ActionImageView. The thread-based players run in real time, so their
 * tests wait with until and check wall-clock gaps with a 20 ms tolerance, while the handler player
 * and the fades are stepped on the paused main looper. Every callback appends to events, and
 * frame() also stamps times, so the order and the spacing of reports are checked together. The
 * lists are copy-on-write because callbacks come from player threads while the test thread reads
 * them.
 */
package com.peldavio.talking.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.TestLoop.shown;
import static testutil.TestLoop.until;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.peldavio.adver.bean.AnimationEventInfo;
import com.peldavio.adver.bean.AnimationInfo;
import com.syvitro.TalkingMoyaLite.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSurfaceView;

@RunWith(RobolectricTestRunner.class)
public class TalkingWidgetsTest {
    /**
     * Three different drawables, so each report shows which frame was on screen.
     */
    private static final int[] FRAMES = {R.drawable.img_intro_000, R.drawable.img_intro_001, R.drawable.img_intro_002};

    private Activity activity;
    private FrameLayout screen;
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final List<Long> times = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        screen = new FrameLayout(activity);
        activity.setContentView(screen);
    }

    /** Records each frame as "now/total shown-drawable" and the end as "end". */
    private void frame(int now, int total, View view) {
        // The surface player passes a null view, because it has no ImageView drawable to report.
        events.add(now + "/" + total + (view == null ? "" : " " + shown(view)));
        // Milliseconds from the monotonic clock, which is not affected by changes to the wall
        // clock.
        times.add(System.nanoTime() / 1000000);
    }

    private void assertPlayedInOrderWithDurations(int duration) {
        assertEquals(List.of("1/3 " + FRAMES[0], "2/3 " + FRAMES[1], "3/3 " + FRAMES[2], "end"), events);
        // Reports 1 and 3 are two frame durations apart; with 100 ms that means at least 180 ms
        // once the 20 ms tolerance is taken off.
        assertTrue(times.get(2) - times.get(0) >= 2 * duration - 20);
    }

    @Test
    public void threadPlayerShowsFramesWithDurationsLoopsAndEnds() throws Exception {
        final AnimationImageView view = new AnimationImageView(activity);
        // The view is attached so that removing it later can be checked to stop its thread.
        screen.addView(view);
        view.setOnAnimationInfoListener(new AnimationImageView.OnAnimationInfoListener() {
            @Override
            public void onAnimationInfo(int now, int total) {
                frame(now, total, view);
            }

            @Override
            public void onAnimationEnd() {
                events.add("end");
            }
        });
        view.addFrames(FRAMES, 100);
        view.start();
        // Without looping, a single pass ends with "end".
        until("the end", () -> events.contains("end"));
        assertPlayedInOrderWithDurations(100);

        events.clear();
        times.clear();
        view.setLooping(true);
        view.start();
        // Five reports mean the second pass has begun: three frames, then frames 1 and 2 again.
        until("a second pass", () -> events.size() >= 5);
        // Looping is turned off during the second pass, so that pass finishes with "end".
        view.setLooping(false);
        assertEquals("1/3 " + FRAMES[0], events.get(3));
        // On a repeat the first frame stays for its own duration too.
        assertTrue(times.get(4) - times.get(3) >= 80);
        until("the end", () -> events.contains("end"));
        screen.removeView(view);
        // Detaching the view must end its frame thread within a second.
        assertFalse(running(view));
    }

    /** Whether the view's frame thread still runs a second after this call. */
    private static boolean running(View view) throws Exception {
        // The frame thread is private, so it is read by reflection from a field named thread;
        // every player checked with this helper must have that field.
        Field field = view.getClass().getDeclaredField("thread");
        field.setAccessible(true);
        Thread thread = (Thread) field.get(view);
        // Waits up to one second for the thread to exit before checking it.
        thread.join(1000);
        return thread.isAlive();
    }

    @Test
    public void handlerPlayerShowsFramesWithDurationsLoopsAndEnds() {
        final AnimationImageView2 view = new AnimationImageView2(activity);
        view.setOnAnimationInfoListener(new AnimationImageView2.OnAnimationInfoListener() {
            @Override
            public void onAnimationInfo(int now, int total) {
                events.add(now + "/" + total + " " + shown(view));
            }

            @Override
            public void onAnimationEnd() {
                events.add("end");
            }
        });
        view.addFrames(FRAMES, 100);
        view.setLooping(true);
        view.start();
        // A second start begins again rather than adding a second chain of frames.
        view.start();
        // Both starts happen at fake time 0, so the first report is due at 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(99));
        assertEquals(List.of(), events);
        // At 400 ms there are exactly four reports, one per 100 ms; a second chain would have
        // doubled them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(301));
        assertEquals(List.of("1/3 " + FRAMES[0], "2/3 " + FRAMES[1], "3/3 " + FRAMES[2], "1/3 " + FRAMES[0]), events);
        view.setLooping(false);
        // The rest of the pass and then the end fall within these 300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("end", events.get(events.size() - 1));
    }

    @Test
    public void thirdPlayerStopsAtTheEndEvenWhenLooping() throws Exception {
        final AnimationImageView3 view = new AnimationImageView3(activity);
        screen.addView(view);
        view.setOnAnimationInfoListener(new AnimationImageView3.OnAnimationInfoListener() {
            @Override
            public void onAnimationInfo(int now, int total) {
                frame(now, total, view);
            }

            @Override
            public void onAnimationEnd() {
                events.add("end");
            }
        });
        view.addFrames(FRAMES, 100);
        view.setLooping(true);
        view.start();
        // AnimationImageView3 ignores looping, so one pass ends the run.
        until("the end", () -> events.contains("end"));
        assertPlayedInOrderWithDurations(100);
        screen.removeView(view);
        assertFalse(running(view));
    }

    @Test
    public void surfacePlayerDrawsFramesWithDurationsLoopsAndEnds() throws Exception {
        AnimationImageViewSurface view = new AnimationImageViewSurface(activity);
        // The surface player gets the display metrics before it draws.
        view.setDisplayMetrics(activity.getResources().getDisplayMetrics());
        view.setOnAnimationInfoListener(new AnimationImageViewSurface.OnAnimationInfoListener() {
            @Override
            public void onAnimationInfo(int now, int total) {
                frame(now, total, null);
            }

            @Override
            public void onAnimationEnd() {
                events.add("end");
            }
        });
        // Every lockCanvas returns a canvas on this 480 x 800 bitmap.
        final Bitmap surface = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        // The time at which each drawn frame reaches the screen.
        final List<Long> posted = new CopyOnWriteArrayList<>();
        final AtomicInteger locks = new AtomicInteger();
        // FakeSurfaceHolder is extended so that locks and posts can be counted and timed.
        SurfaceHolder holder = new ShadowSurfaceView.FakeSurfaceHolder() {
            @Override
            public Canvas lockCanvas() {
                locks.incrementAndGet();
                return new Canvas(surface);
            }

            @Override
            public void unlockCanvasAndPost(Canvas canvas) {
                // Only the first post after each new report is stamped, so posted holds one time
                // per reported frame.
                if (posted.size() < events.size()) {
                    posted.add(System.nanoTime() / 1000000);
                }
            }
        };
        // The player draws only while it has a surface, so the surface is created before the
        // frames are added and started.
        view.surfaceCreated(holder);
        view.addFrame(FRAMES[0], 100);
        view.addFrame(FRAMES[1], 300);
        view.addFrame(FRAMES[2], 150);
        view.setLooping(true);
        view.start();
        // A fourth report means the first frame came round again, which proves the loop.
        until("a second pass", () -> events.size() >= 4);
        view.setLooping(false);
        until("the end", () -> events.contains("end"));
        assertEquals(List.of("1/3", "2/3", "3/3", "1/3"), events.subList(0, 4));
        // Reports 1 and 3 are 100 + 300 ms apart, so at least 380 ms with the tolerance.
        assertTrue(times.get(2) - times.get(0) >= 380);
        // Frame 0 (100 ms) is on screen for less time than frame 1 (300 ms).
        assertTrue(posted.get(1) - posted.get(0) < posted.get(2) - posted.get(1));

        // The drawing stops with the surface and starts again with a new one.
        view.surfaceDestroyed(holder);
        // The lock count is taken after the surface is gone; if it is unchanged 300 ms later,
        // nothing was drawn without a surface.
        int locked = locks.get();
        Thread.sleep(300);
        assertEquals(locked, locks.get());
        // A new surface lets drawing resume for the bitmap frames below.
        view.surfaceCreated(holder);

        // Frames given as bitmaps are drawn from them, again on a repeat.
        events.clear();
        // addBitmaps takes the same drawable ids and gives each frame 50 ms.
        view.addBitmaps(FRAMES, 50);
        view.setLooping(true);
        view.start();
        // Five reports are a full pass plus two frames of the repeat.
        until("a second pass", () -> events.size() >= 5);
        view.setLooping(false);
        until("the end", () -> events.contains("end"));
        assertEquals(List.of("1/3", "2/3", "3/3", "1/3", "2/3"), events.subList(0, 5));
        view.finish();
    }

    @Test
    public void overlappingSwipesOfDifferentLengthsAreFollowedWithoutAListener() {
        AnimationImageView view = new AnimationImageView(activity);
        // No listener and no voice file are given; the test passes if touch handling completes
        // without throwing.
        AnimationManager manager = new AnimationManager(activity, view, false, null);
        // Static swipe map shared with other tests, set here for the two event infos below.
        AnimationEventInfo.swipeMap = new int[][] {{0, 50}};
        int[] x = {0, 480};
        int[] y = {0, 800};
        manager.addAnimationInfo(new AnimationInfo(FRAMES, null, 100, 0, true));
        manager.addAnimationEventInfo(new AnimationEventInfo(0, 0, 2, 0, x, y, new int[] {0, 0}));
        // The two event infos differ only in the length of their last array, two entries against
        // one.
        manager.addAnimationEventInfo(new AnimationEventInfo(1, 0, 2, 0, x, y, new int[] {0}));
        manager.startAnimation(0, false);
        // A touch down at (400, 400), then moves 100 px left each step to x = 100, a 300 px
        // leftward swipe in 10 ms steps.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400, 400, 0));
        for (int move = 1; move <= 3; move++) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, move * 10, MotionEvent.ACTION_MOVE, 400 - move * 100, 400, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_UP, 100, 400, 0));
        manager.finish();
    }

    @Test
    public void buttonLayerSwapsLayersAndTakesClicksOnlyWhileShown() {
        ButtonLayoutView bar = new ButtonLayoutView(activity);
        screen.addView(bar);
        ImageView first = new ImageView(activity);
        ImageView second = new ImageView(activity);
        ImageView always = new ImageView(activity);
        bar.addButton(first, ButtonLayoutView.LAYER_1);
        bar.addButton(second, ButtonLayoutView.LAYER_2);
        bar.addButton(always, ButtonLayoutView.LAYER_NO);
        final List<View> clicks = new ArrayList<>();
        bar.setOnButtonListener(clicks::add);

        // changeButton flips from layer 1 to layer 2; LAYER_NO buttons stay visible through every
        // flip.
        bar.changeButton();
        assertEquals(View.INVISIBLE, first.getVisibility());
        assertEquals(View.VISIBLE, second.getVisibility());
        assertEquals(View.VISIBLE, always.getVisibility());
        // A second flip brings back layer 1.
        bar.changeButton();
        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals(View.INVISIBLE, second.getVisibility());

        first.performClick();
        // Before showButton the bar ignores clicks, even on a visible button.
        assertEquals(List.of(), clicks);
        bar.showButton();
        assertEquals(View.VISIBLE, bar.getVisibility());
        first.performClick();
        assertEquals(List.of(first), clicks);
        bar.hideButton();
        // The hide is animated on the main looper; 1100 ms of fake time lets it finish and leaves
        // the bar invisible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(View.INVISIBLE, bar.getVisibility());
        first.performClick();
        // Once the bar is hidden, clicks are ignored again, so the count stays at 1.
        assertEquals(1, clicks.size());
    }

    @Test
    public void actionImageDimsWhilePressedAndReportsFades() {
        ActionImageView view = new ActionImageView(activity);
        screen.addView(view);
        view.setOnViewAnimationListener(new ActionImageView.OnActionAnimation() {
            @Override
            public void onAnimationStart(int nState) {
                events.add("start " + nState);
            }

            @Override
            public void onAnimationEnd(int nState) {
                events.add("end " + nState);
            }
        });
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Pressing dims the image to 150; releasing restores 255.
        assertEquals(150, view.getImageAlpha());
        view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(255, view.getImageAlpha());

        view.startFadeOut(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        view.startFadeInt(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // ActionImageView reports a fade-out as state 0 and a fade-in as state 1, the reverse of
        // ToggleImageView.
        assertEquals(List.of("start 0", "end 0", "start 1", "end 1"), events);
    }
}
