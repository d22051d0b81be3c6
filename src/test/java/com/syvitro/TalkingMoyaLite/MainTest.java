/*
 * Drives the Main activity on a 480x800 dp screen with native graphics and checks what it shows
 * and plays: the intro and first animation, touch reactions, the echoed voice, the game layers and
 * modes, the video and collection buttons, and a notice from the server. Each test builds the
 * activity and then polls with TestLoop.until, which idles the main looper while the app's own
 * threads run in real time. The frame on screen is read back as a drawable resource id through
 * TestLoop.shown. Media players are gathered into sounds as they are created, and the microphone
 * is fed by TestLoop.
 */
package com.syvitro.TalkingMoyaLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.TestLoop.contains;
import static testutil.TestLoop.gesture;
import static testutil.TestLoop.shown;
import static testutil.TestLoop.until;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.media.AudioFormat;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldavio.collection.CollectionCategoryView;
import com.peldavio.talking.widget.ButtonLayoutView;
import com.peldavio.talking.widget.NoticeNewView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

import adserver.AdServer;
import testutil.TestLoop;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainTest {
    /**
     * Filled by the create listener that setUp installs, one shadow per MediaPlayer the app
     * creates, in creation order. The listener is static and is replaced in each setUp, while this
     * list belongs to the current test instance.
     */
    private final List<ShadowMediaPlayer> sounds = new ArrayList<>();
    /**
     * Set by start() or directly by a test. tearDown pauses, stops and destroys it only when it is
     * set.
     */
    private ActivityController<Main> controller;
    private Main main;
    private View aniView;
    /**
     * Only the collection and notice tests start a server. tearDown closes it so port 52050 can be
     * bound again by the next such test.
     */
    private AdServer server;

    @Before
    public void setUp() {
        // Every media source is reported as 300 ms long with no preparation delay, so each sound
        // the app plays finishes soon after it starts.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
        // Installs the microphone at 22050 samples a second with nothing queued, so it records
        // silence until a test calls TestLoop.speak.
        TestLoop.microphone(22050);
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        if (server != null) {
            server.close();
        }
    }

    /**
     * setup() takes Main through create, start, resume and visible. The wait then lets the opening
     * animation finish, so each test begins at rest on the base frame.
     */
    private void start() {
        controller = Robolectric.buildActivity(Main.class).setup();
        main = controller.get();
        aniView = main.findViewById(R.id.aniview);
        waitForEnd();
    }

    private void waitForEnd() {
        // The wait ends as soon as isPlaying is false, so it returns at once if called before an
        // animation has begun; tests therefore call waitFor for the animation first and only then
        // waitForEnd.
        until("the animation's end", () -> !((com.peldavio.talking.widget.AnimationImageView) aniView).isPlaying());
    }

    private void waitFor(int animation) {
        // An animation counts as on screen when the current drawable is any frame in its row of
        // Const.eventnum. For example, waitFor(Const.ANI_HEADTOUCH1) returns on the first poll
        // where aniView shows one of that row's frames.
        until("animation " + animation, () -> contains(Const.eventnum[animation], shown(aniView)));
    }

    /**
     * Finds a bar button by the drawable it shows now rather than by id. After a click changes its
     * image, the same view must be looked up under the new drawable. shown() casts every child to
     * ImageView, so a child of another type would throw. If no child matches, the test fails.
     */
    private ImageView button(int drawable) {
        ViewGroup bar = main.findViewById(R.id.id_layout_button);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (shown(bar.getChildAt(i)) == drawable) {
                return (ImageView) bar.getChildAt(i);
            }
        }
        throw new AssertionError("no button " + drawable);
    }

    /**
     * True if any player created so far was given this raw resource. It does not check whether
     * that player was started or finished.
     */
    private boolean played(int sound) {
        for (ShadowMediaPlayer player : sounds) {
            if (player.getSourceResId() == sound) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void startShowsTheIntroThenStart1AndTheFirstLayer() {
        // The activity is stopped short of visible so that the intro can be seen while it is still
        // up. Once the activity is visible and Start1 plays, the intro is GONE.
        controller = Robolectric.buildActivity(Main.class).create().start().resume();
        main = controller.get();
        aniView = main.findViewById(R.id.aniview);
        assertEquals(View.VISIBLE, main.findViewById(R.id.intro).getVisibility());

        controller.visible();
        waitFor(Const.ANI_START1);
        assertEquals(View.GONE, main.findViewById(R.id.intro).getVisibility());
        ButtonLayoutView bar = main.findViewById(R.id.id_layout_button);
        assertTrue(bar.isShow());
        assertEquals(View.VISIBLE, bar.getVisibility());
        // The first layer shows the video and collection buttons and keeps the mode and exit
        // buttons INVISIBLE, so they still hold their place in the bar; the game layer reverses
        // this.
        assertEquals(View.VISIBLE, button(R.drawable.icon_btn_video).getVisibility());
        assertEquals(View.VISIBLE, button(R.drawable.icon_btn_collection1).getVisibility());
        assertEquals(View.INVISIBLE, button(R.drawable.btn_mode_touch).getVisibility());
        assertEquals(View.INVISIBLE, button(R.drawable.btn_exit).getVisibility());
        waitForEnd();
        assertEquals(R.drawable.imgbase, shown(aniView));
    }

    @Test
    public void touchReactionsPlayByRegionAndRepeatCount() {
        start();
        // A tap with no movement sends down then up at one point, and y=390 lands on the head. A
        // second tap right after the first gives ANI_HEADTOUCH2, so the reaction depends on how
        // many times the head was touched.
        gesture(aniView, 235, 390, 235, 390);
        waitFor(Const.ANI_HEADTOUCH1);
        assertTrue(played(Const.soundnum[Const.ANI_HEADTOUCH1][0]));
        gesture(aniView, 235, 390, 235, 390);
        waitFor(Const.ANI_HEADTOUCH2);
        waitForEnd();

        // y=640 lies in the body region at this screen size and gives ANI_BODYTOUCH with its own
        // first sound.
        gesture(aniView, 235, 640, 235, 640);
        waitFor(Const.ANI_BODYTOUCH);
        assertTrue(played(Const.soundnum[Const.ANI_BODYTOUCH][0]));
        waitForEnd();
        assertEquals(R.drawable.imgbase, shown(aniView));

        // Five seconds of main-looper time with no touch. By then the head-touch players have
        // reached END, and the idle animation ANI_NOTOUCH follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        for (ShadowMediaPlayer player : sounds) {
            if (player.getSourceResId() == Const.soundnum[Const.ANI_HEADTOUCH1][0]) {
                assertEquals(ShadowMediaPlayer.State.END, player.getState());
            }
        }
        waitFor(Const.ANI_NOTOUCH);
    }

    @Test
    public void talkingListensThenPlaysTheVoiceHigher() throws Exception {
        final List<Integer> rates = new ArrayList<>();
        final List<Integer> bytes = new ArrayList<>();
        // Records the sample rate and byte count of every write the app makes to an AudioTrack. It
        // then sleeps for the sound's length, counting 2 bytes per sample, so the playing thread
        // is held as long as playback would take. For example, 70000 bytes at 35000 Hz is 35000
        // samples and gives 1000 ms.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> {
            rates.add(format.getSampleRate());
            bytes.add(data.length);
            try {
                Thread.sleep(1000L * data.length / 2 / format.getSampleRate());
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        // The clock keeps pace with the record thread, as on a phone: recording has begun by the
        // time Start1's sound ends, and only then does listening come back on.
        ShadowChoreographer.setPaused(true);
        start();
        // 200 steps of 10 ms real sleep, each followed by 10 ms of looper time, keep the record
        // thread and the main clock within one step of each other for about 2 s.
        for (int i = 0; i < 200; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        waitForEnd();

        // Two seconds at 22050 Hz: silence, then a square wave of amplitude 8000 from sample 5000
        // to 14999 (about 0.23 s to 0.68 s), then silence again. The app thus hears a sound that
        // both starts and stops.
        short[] speech = new short[22050 * 2];
        for (int i = 5000; i < 15000; i++) {
            speech[i] = (short) (i % 2 == 0 ? 8000 : -8000);
        }
        TestLoop.speak(speech);
        // While the speech is heard the cat shows imglisten, then ANI_TALK plays. The first write
        // of the voice is at 35000 Hz, above the 22050 Hz it was recorded at.
        until("listening", () -> shown(aniView) == R.drawable.imglisten);
        waitFor(Const.ANI_TALK);
        until("the voice", () -> !bytes.isEmpty());
        assertEquals(Integer.valueOf(35000), rates.get(0));
        until("the cat at rest", () -> shown(aniView) == R.drawable.imgbase);

        // While the activity is paused, the same speech must not start listening: the base frame
        // stays for 2 s on both clocks. After resume, listening works again.
        controller.pause();
        TestLoop.speak(speech);
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(R.drawable.imgbase, shown(aniView));
        }
        controller.resume();
        TestLoop.speak(speech);
        until("listening after the pause", () -> shown(aniView) == R.drawable.imglisten);
    }

    @Test
    public void gameSwitchesLayersModesItemsAndHelp() {
        start();
        // The game layer opens with ANI_START2 and turns the bar around: the mode button shows and
        // the video button hides. It then rests on imgbaseball.
        main.findViewById(R.id.btngame).performClick();
        waitFor(Const.ANI_START2);
        ImageView mode = button(R.drawable.btn_mode_touch);
        assertEquals(View.VISIBLE, mode.getVisibility());
        assertEquals(View.INVISIBLE, button(R.drawable.icon_btn_video).getVisibility());
        waitForEnd();
        assertEquals(R.drawable.imgbaseball, shown(aniView));

        // In touch mode, a tap low on the cat at y=680 plays the first ball animation,
        // ANI_BALL[0].
        gesture(aniView, 235, 680, 235, 680);
        waitFor(Const.ANI_BALL[0]);
        waitForEnd();

        // Clicking the mode button switches to throw mode and changes its image to btn_mode_throw.
        // An upward swipe from y=700 to y=540 then gives ANI_BALL[3].
        mode.performClick();
        assertEquals(R.drawable.btn_mode_throw, shown(mode));
        gesture(aniView, 235, 700, 235, 540);
        waitFor(Const.ANI_BALL[3]);
        waitForEnd();

        // The right arrow goes to the next layer through camera out and camera in, then rests on
        // imgbaseplane. The same swipe there gives index 3 again, as ANI_PLANE[3].
        button(R.drawable.img_arrow_right).performClick();
        waitFor(Const.ANI_CAMERAOUT);
        waitFor(Const.ANI_CAMERAIN);
        waitForEnd();
        assertEquals(R.drawable.imgbaseplane, shown(aniView));
        gesture(aniView, 235, 700, 235, 540);
        waitFor(Const.ANI_PLANE[3]);
        waitForEnd();

        // The information button makes infoview VISIBLE, and its close button removes it from
        // layout with GONE.
        View info = main.findViewById(R.id.infoview);
        button(R.drawable.icon_btn_information).performClick();
        assertEquals(View.VISIBLE, info.getVisibility());
        main.findViewById(R.id.infoview_close).performClick();
        assertEquals(View.GONE, info.getVisibility());

        // Exit brings back the first layer and resets the mode button to btn_mode_touch, hidden. A
        // head tap then reacts as it did at the start.
        button(R.drawable.btn_exit).performClick();
        assertEquals(View.VISIBLE, button(R.drawable.icon_btn_video).getVisibility());
        assertEquals(View.INVISIBLE, mode.getVisibility());
        assertEquals(R.drawable.btn_mode_touch, shown(mode));
        assertEquals(R.drawable.imgbase, shown(aniView));
        gesture(aniView, 235, 390, 235, 390);
        waitFor(Const.ANI_HEADTOUCH1);
    }

    @Test
    public void videoButtonsStartVideoPlayWithTheirType() {
        start();
        button(R.drawable.icon_btn_video).performClick();
        // getNextStartedActivity takes each intent off Robolectric's queue, so the second call
        // sees only the intent started by the natureset button.
        Intent logo = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlay.class.getName(), logo.getComponent().getClassName());
        assertEquals("true", logo.getStringExtra("type"));
        button(R.drawable.img_btn_natureset).performClick();
        assertEquals("false", shadowOf(main).getNextStartedActivity().getStringExtra("type"));
    }

    /**
     * Collects TextViews depth first in child order, so the list follows the order in which they
     * appear on screen. Views that are neither a TextView nor a ViewGroup are skipped.
     */
    private static List<TextView> texts(View view, List<TextView> found) {
        if (view instanceof TextView) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    @Test
    public void collectionButtonShowsTheServersCollection() throws Exception {
        // Serves the folder stubs/example on port 52050. The collection arrives from another
        // thread, so the test polls until the content layout has children.
        server = AdServer.start(new File("stubs/example"), 52050);
        start();
        ViewGroup content = main.findViewById(R.id.id_collection_content_new);
        until("the collection", () -> content.getChildCount() > 0);
        // The panel is three parents above the content layout, so this lookup depends on that
        // nesting in the layout.
        CollectionCategoryView panel = (CollectionCategoryView) content.getRootView().findViewById(
                R.id.id_collection_content_new).getParent().getParent().getParent();
        List<String> words = new ArrayList<>();
        for (TextView text : texts(content, new ArrayList<>())) {
            words.add(text.getText().toString());
        }
        // The panel is filled from the server's data while it is still INVISIBLE; only the
        // collection button shows it.
        assertEquals(List.of("Games", "Puzzle", "Blocks", "Art", "Paint"), words);
        assertEquals(View.INVISIBLE, panel.getVisibility());

        button(R.drawable.icon_btn_collection1).performClick();
        assertTrue(panel.isShow());
        assertEquals(View.VISIBLE, panel.getVisibility());
        main.findViewById(R.id.id_collection_close_new).performClick();
        assertFalse(panel.isShow());
    }

    @Test
    public void noticeFromTheServerSlidesDownAndOpensItsPackage() throws Exception {
        server = AdServer.start(new File("stubs/example"), 52050);
        start();
        // The notice view is the grandparent of its first button. It shows only after the server's
        // notice and image have arrived, and its image view then holds a drawable.
        NoticeNewView notice = (NoticeNewView) main.findViewById(R.id.id_notice_btn_0).getParent().getParent();
        until("the notice", notice::isShow);
        assertEquals(View.VISIBLE, notice.getVisibility());
        assertTrue(notice.getImgContent().getDrawable() != null);

        // The first button opens the market details page for the notice's package. After two
        // seconds of looper time, the notice has slid away and is INVISIBLE.
        main.findViewById(R.id.id_notice_btn_0).performClick();
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=com.example.newgame", market.getDataString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.INVISIBLE, notice.getVisibility());

        // The package is installed with no activities, unlike TestLoop.install, and launcher then
        // queues no activity start.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.newgame";
        shadowOf(main.getPackageManager()).installPackage(installed);
        notice.launcher("com.example.newgame");
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
