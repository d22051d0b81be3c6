/*
 * Checks the VideoPlay activity and the app's resources under Robolectric. The video tests build
 * VideoPlay with a type extra, "true" or "false", which chooses the raw movie. They then follow it
 * through pause, resume and completion, and through phone calls and destruction, reading what
 * ShadowLog keeps. The resource tests inflate each layout and resolve every drawable, sound and
 * button image in the Const tables, so a renamed or missing resource fails here.
 */
package com.syvitro.TalkingMoyaLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.elrelio.library.app.NavActivityGroup;
import com.peldavio.adver.Network;
import com.peldavio.adver.bean.CollectionBean;
import com.peldavio.collection.CollectionView;
import com.peldavio.library.system.Common;
import com.peldavio.library.widget.DotView;
import com.peldavio.library.widget.ToggleImageButton;
import com.peldavio.talking.voice.RecordSystem;
import com.peldavio.talking.widget.AnimationImageView;
import com.peldavio.talking.widget.ButtonLayoutView;
import com.peldavio.talking.widget.KinderLandIntroView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoAndResourcesTest {
    private ActivityController<VideoPlay> video(String type) {
        // setup() runs create through visible, so the video has already been started before a test
        // looks at it.
        return Robolectric.buildActivity(VideoPlay.class, new Intent().putExtra("type", type)).setup();
    }

    @Test
    public void videoPlaysItsMovieKeepsItsPlaceAndClosesAtTheEnd() {
        ActivityController<VideoPlay> controller = video("true");
        VideoView view = controller.get().findViewById(R.id.video);
        ShadowVideoView shadow = shadowOf(view);
        // The URI is the package's android.resource path followed by the raw id; type "true" gives
        // moya_en.
        assertEquals("android.resource://com.syvitro.TalkingMoyaLite/" + R.raw.moya_en, shadow.getVideoURIString());
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());

        // The position held at pause is what resume goes back to: the seek to 0 made while paused
        // is overridden, and 1500 ms is restored.
        view.seekTo(1500);
        controller.pause();
        assertEquals(ShadowVideoView.PAUSE, shadow.getCurrentVideoState());
        view.seekTo(0);
        controller.resume();
        assertEquals(1500, view.getCurrentPosition());
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());

        // Completion is delivered with a null player and must still finish the activity.
        shadow.getOnCompletionListener().onCompletion(null);
        assertTrue(controller.get().isFinishing());

        VideoView other = video("false").get().findViewById(R.id.video);
        assertEquals("android.resource://com.syvitro.TalkingMoyaLite/" + R.raw.hutos_handok,
                shadowOf(other).getVideoURIString());
    }

    @Test
    public void videoLogsNoPhoneIdentityAndGivesTheLockScreenAndCallsBackAtTheEnd() {
        ActivityController<VideoPlay> controller = video("true");
        KeyguardManager keyguard = (KeyguardManager) controller.get().getSystemService(Context.KEYGUARD_SERVICE);
        // While VideoPlay runs, the keyguard lock reads as disabled; after destroy it reads as
        // enabled again.
        assertFalse(shadowOf(keyguard.newKeyguardLock("check")).isEnabled());
        // tm is the activity's own TelephonyManager. A ring followed by idle must each reach the
        // activity, which logs them under tag GEE, so at least two entries are expected.
        ShadowTelephonyManager phone = shadowOf(controller.get().tm);
        phone.setDeviceId("device-4711");
        phone.setLine1Number("555-0100");
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING, "555-0199");
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
        long heard = calls();
        assertTrue(heard >= 2);
        // No log message under any tag may contain the device id or the line number set above.
        for (ShadowLog.LogItem log : ShadowLog.getLogs()) {
            assertFalse(log.msg, log.msg.contains("device-4711") || log.msg.contains("555-0100"));
        }

        // After destroy the activity hears no more calls: a new ring leaves the GEE count where it
        // was.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(keyguard.newKeyguardLock("check")).isEnabled());
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING, "555-0199");
        assertEquals(heard, calls());
    }

    private static long calls() {
        // Counts log entries under tag GEE whose message starts with "main ". Logs build up during
        // a test, so the difference between two counts gives the new entries.
        return ShadowLog.getLogsForTag("GEE").stream().filter(log -> log.msg.startsWith("main ")).count();
    }

    @Test
    public void everyPackageLoadsAndEveryLayoutInflatesWithItsViews() {
        // The test compiles only with all these packages present. getName never returns null for a
        // class, so the loop only touches each class.
        for (Class<?> type : new Class<?>[] {Main.class, Network.class, CollectionBean.class, CollectionView.class,
                Common.class, DotView.class, RecordSystem.class, ButtonLayoutView.class, NavActivityGroup.class,
                com.peldavio.library.R.class}) {
            assertNotNull(type.getName());
        }
        // A plain Activity is used as the inflater's context, so the layouts are checked apart
        // from Main's own code.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Each layout is inflated without a parent, and its key views must exist with these widget
        // types.
        View main = inflater.inflate(R.layout.main, null);
        assertTrue(main.findViewById(R.id.aniview) instanceof AnimationImageView);
        assertTrue(main.findViewById(R.id.id_layout_button) instanceof ButtonLayoutView);
        assertTrue(main.findViewById(R.id.btngame) instanceof ImageView);
        assertNotNull(main.findViewById(R.id.infoview).findViewById(R.id.infoview_close));
        assertTrue(main.findViewById(R.id.intro) instanceof KinderLandIntroView);
        assertTrue(inflater.inflate(R.layout.videoview, null).findViewById(R.id.video) instanceof VideoView);

        View collection = inflater.inflate(R.layout.layout_collection, null);
        assertTrue(collection.findViewById(R.id.id_coll_view_grid) instanceof GridView);
        assertTrue(collection.findViewById(R.id.id_collection_title) instanceof ImageView);
        assertTrue(collection.findViewById(R.id.id_collection_bottom_title) instanceof ImageView);
        assertTrue(collection.findViewById(R.id.id_imgClose) instanceof ToggleImageButton);
        View item = inflater.inflate(R.layout.layout_item_collection, null);
        assertTrue(item.findViewById(R.id.id_collection_image) instanceof ImageView);
        assertTrue(item.findViewById(R.id.id_text_collection_title) instanceof TextView);
        View panel = inflater.inflate(R.layout.layout_collection_new, null);
        assertTrue(panel.findViewById(R.id.id_collection_content_new) instanceof LinearLayout);
        assertTrue(panel.findViewById(R.id.id_collection_title_new) instanceof ImageView);
        assertTrue(panel.findViewById(R.id.id_collection_close_new) instanceof ToggleImageButton);
        View panelItem = inflater.inflate(R.layout.collection_item_new, null);
        assertTrue(panelItem.findViewById(R.id.id_img_collection_new) instanceof ImageView);
        assertTrue(panelItem.findViewById(R.id.id_text_collection_name_new) instanceof TextView);
        assertTrue(inflater.inflate(R.layout.layout_item_kinderland, null).findViewById(R.id.id_kinder_logo) instanceof ImageView);
        View notice = inflater.inflate(R.layout.layout_notice_new, null);
        // All five parts of the notice layout, its two buttons included, are ImageViews.
        for (int id : new int[] {R.id.id_notice_title, R.id.id_notice_text, R.id.id_notice_btn_0, R.id.id_notice_btn_1,
                R.id.id_notice_image_back}) {
            assertTrue(notice.findViewById(id) instanceof ImageView);
        }
        assertEquals("Talking Moya Lite", activity.getString(R.string.app_name));
        // getColor throws Resources.NotFoundException for an unknown id, so these lines check that
        // the colors exist even without an assertion.
        activity.getResources().getColor(R.color.color_notice_back);
        activity.getResources().getColor(R.color.color_collection_back);
    }

    @Test
    public void everyFrameSoundAndButtonOfTheTablesResolves() {
        Resources resources = Robolectric.buildActivity(Activity.class).setup().get().getResources();
        // Each cell of both frame tables must be a drawable that loads. 905 is the total number of
        // cells in Const.eventnum and Const.gamenum together, so adding or removing a frame
        // changes the count.
        int frames = 0;
        for (int[][] table : new int[][][] {Const.eventnum, Const.gamenum}) {
            for (int[] row : table) {
                for (int id : row) {
                    assertEquals("drawable", resources.getResourceTypeName(id));
                    assertNotNull(resources.getDrawable(id));
                    frames++;
                }
            }
        }
        assertEquals(905, frames);
        for (int[] row : Const.soundnum) {
            for (int id : row) {
                assertEquals("raw", resources.getResourceTypeName(id));
                // Throws when the raw resource cannot be opened, so every sound in Const.soundnum
                // is checked to exist.
                resources.openRawResourceFd(id);
            }
        }
        for (int[][] table : new int[][][] {Const.BUTTON_INFO_480_800, Const.BUTTON_INFO_600_1024,
                Const.BUTTON_INFO_720_1280, Const.BUTTON_INFO_800_1280, Const.BUTTON_INFO_1080_1920}) {
            for (int[] row : table) {
                // Column 4 of every button-table row is passed to getDrawable, for each screen
                // size the tables cover.
                assertNotNull(resources.getDrawable(row[4]));
            }
        }
        for (int id : new int[] {R.drawable.btn_mode_throw, R.drawable.btn_game, R.drawable.btn_game_on,
                R.drawable.img_check, R.drawable.img_check_non, R.raw.moya_en, R.raw.moya_kr, R.raw.hutos_handok}) {
            // getResourceName throws for an unknown id, so the call itself checks that these ids
            // exist; the assertion never fails.
            assertNotNull(resources.getResourceName(id));
        }
    }
}
