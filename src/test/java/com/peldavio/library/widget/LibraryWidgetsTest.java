/*
 * Robolectric tests for the library widgets: the looper-driven frame player AnimationImageView,
 * DotView, RoundLayout and the two image views that dim while pressed. Time is the main looper's
 * paused clock, advanced only through idle, so frame and fade timings are checked to the
 * millisecond without real waiting. Listener callbacks append strings to the events list, and each
 * test compares the whole sequence. Native graphics mode makes drawing into a Bitmap produce real
 * pixels for the RoundLayout check.
 */
package com.peldavio.library.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static testutil.TestLoop.shown;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.syvitro.TalkingMoyaLite.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryWidgetsTest {
    private Activity activity;
    private FrameLayout screen;
    /**
     * Empty at the start of every test, since JUnit builds a new instance for each test method.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        // A started activity gives the views a themed context and a window to live in.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        screen = new FrameLayout(activity);
        activity.setContentView(screen);
    }

    private static void idle(int ms) {
        // Runs every main-looper task that falls due within the next ms milliseconds of fake time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A frame player whose listener writes each frame count with the image shown, and "end". */
    private AnimationImageView player() {
        final AnimationImageView view = new AnimationImageView(activity);
        view.setOnAnimationInfoListener(new AnimationImageView.OnAnimationInfoListener() {
            @Override
            public void onAnimationEnd() {
                events.add("end");
            }

            @Override
            public void onAnimationInfo(int currentFrame, int totalFrame) {
                // Reading the shown drawable inside the callback proves the view already displays
                // the frame it reports.
                events.add(currentFrame + "/" + totalFrame + " " + shown(view));
            }
        });
        return view;
    }

    @Test
    public void framePlayerShowsFramesWithDurationsLoopsAndEnds() {
        AnimationImageView view = player();
        view.addFrame(R.drawable.img_intro_000, 100);
        view.addFrame(R.drawable.img_intro_001, 200);
        view.setLooping(true);
        view.start();
        // No report before the first frame's 100 ms have passed.
        idle(99);
        assertEquals(List.of(), events);
        idle(1);
        idle(99);
        // The first report comes at 100 ms; frame 2 lasts 200 ms, so nothing more arrives before
        // 300 ms.
        assertEquals(List.of("1/2 " + R.drawable.img_intro_000), events);
        idle(1);
        idle(199);
        assertEquals(List.of("1/2 " + R.drawable.img_intro_000, "2/2 " + R.drawable.img_intro_001), events);
        idle(1);
        // Frame 2 reports at 300 ms, and after its 200 ms, at 400 ms, the loop wraps back to frame
        // 1.
        assertEquals("1/2 " + R.drawable.img_intro_000, events.get(2));
        view.setLooping(false);
        // 300 ms covers the rest of the pass, after which the player, no longer looping, reports
        // its end.
        idle(300);
        assertEquals("end", events.get(events.size() - 1));
    }

    @Test
    public void framePlayerRestartsWithOneChainAndEndsALoopWhoseFramesAreCleared() {
        AnimationImageView view = player();
        view.addFrames(new int[] {R.drawable.img_intro_000, R.drawable.img_intro_001}, 100);
        view.setLooping(true);
        view.start();
        // By 150 ms frame 1 has been reported; stop() then adds "end".
        idle(150);
        view.stop();
        view.start();
        idle(99);
        String first = "1/2 " + R.drawable.img_intro_000;
        // Restarted at 150 ms, the next report is due at 250 ms; a chain left from the first start
        // would have reported at 200 ms.
        assertEquals(List.of(first, "end"), events);
        idle(1);
        assertEquals(List.of(first, "end", first), events);
        // Clearing the frames while looping makes the next tick end playback, with one more "end"
        // and isPlaying false.
        view.clearAni();
        idle(100);
        assertEquals(List.of(first, "end", first, "end"), events);
        assertFalse(view.isPlaying());
    }

    @Test
    public void dotViewDimsTheSelectedDotAndRestoresThePreviousOne() {
        DotView dots = new DotView(activity);
        dots.setDotDrawable(R.drawable.img_check);
        dots.addDot();
        dots.addDot();
        dots.addDot();
        dots.selectedIdx(1);
        // The selected dot is dimmed to alpha 80 out of 255.
        assertEquals(80, ((ImageView) dots.getChildAt(1)).getImageAlpha());
        dots.selectedIdx(2);
        // Selecting another dot restores the previous one to full alpha 255.
        assertEquals(255, ((ImageView) dots.getChildAt(1)).getImageAlpha());
        assertEquals(80, ((ImageView) dots.getChildAt(2)).getImageAlpha());
    }

    @Test
    public void roundLayoutPaintsItsBaseBehindItsChildren() {
        RoundLayout round = new RoundLayout(activity);
        round.setBaseColor(Color.RED);
        round.setFrameColor(Color.BLUE);
        round.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        round.layout(0, 0, 100, 60);
        Bitmap bitmap = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888);
        round.draw(new Canvas(bitmap));
        // The centre pixel shows the base colour and the top edge row shows the frame colour.
        assertEquals(Color.RED, bitmap.getPixel(50, 30));
        assertEquals(Color.BLUE, bitmap.getPixel(50, 0));
        assertEquals(8, round.getPaddingLeft());
    }

    @Test
    public void toggleButtonDimsWhilePressed() {
        ToggleImageButton button = new ToggleImageButton(activity);
        button.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // ACTION_DOWN dims the image to 150 and ACTION_UP restores 255.
        assertEquals(150, button.getImageAlpha());
        button.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(255, button.getImageAlpha());
    }

    @Test
    public void toggleImageDimsWhilePressedAndReportsFades() {
        ToggleImageView view = new ToggleImageView(activity);
        screen.addView(view);
        view.setOnViewAnimationListener(new ToggleImageView.OnViewAnimation() {
            @Override
            public void onAnimationEnd(int animationType) {
                events.add("end " + animationType);
            }

            @Override
            public void onAnimationStart(int animationType) {
                events.add("start " + animationType);
            }
        });
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(150, view.getImageAlpha());
        view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(255, view.getImageAlpha());

        // Each 200 ms fade finishes within the 300 ms of fake time idled after it.
        view.startFadeOut(200);
        idle(300);
        view.startFadeInt(200);
        idle(300);
        // ToggleImageView reports a fade-out as type 1 and a fade-in as type 0, the reverse of
        // ActionImageView's numbering.
        assertEquals(List.of("start 1", "end 1", "start 0", "end 0"), events);
    }
}
