/*
 * Checks, under Robolectric, the Common helpers and the Settings singleton against the emulated
 * Android environment. Each test calls one group of helpers directly and asserts its output:
 * formatted time text, email and phone checks, store intents, the config directory chosen from the
 * external-storage state, the play frequency, a storage watcher driven by a media broadcast, and
 * showing the soft keyboard. Storage state is global and set through ShadowEnvironment, so each
 * test sets it just before the call that reads it.
 */
package com.peldavio.library.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.syvitro.TalkingMoyaLite.Settings;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import testutil.TestLoop;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    /**
     * The application Robolectric creates for each test; every helper that needs a Context
     * receives it.
     */
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void timeTextSplitsHoursMinutesAndSeconds() {
        // 3725 s is 1 h (3600) plus 2 min (120) plus 5 s, so all three parts appear.
        assertEquals("1h 2m 5s", Common.intToStringTime(3725, false));
        // Below an hour the hour part is dropped, but minutes and seconds always appear, even as
        // "0m 0s" for zero.
        assertEquals("1m 5s", Common.intToStringTime(65, false));
        assertEquals("0m 0s", Common.intToStringTime(0, false));
    }

    @Test
    public void emailAndPhoneChecks() {
        assertTrue(Common.isValidateEmail("moya@mail.example"));
        assertFalse(Common.isValidateEmail("@mail.example"));
        assertFalse(Common.isValidateEmail("moya"));
        // Accepted numbers are exactly eleven digits starting with 010; ten digits or another
        // prefix fail, and null gives false rather than an exception.
        assertTrue(Common.isValidatePhone("01012345678"));
        assertFalse(Common.isValidatePhone("0101234567"));
        assertFalse(Common.isValidatePhone("02012345678"));
        assertFalse(Common.isValidatePhone(null));
    }

    @Test
    public void marketAndTStoreIntents() {
        Intent market = Common.getIntentMarketPage("com.example.puzzle");
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.example.puzzle", market.getDataString());

        // Without the store package installed the helper returns null, so a caller has to check it
        // before use.
        assertNull(Common.getIntentTStorePage(context, "P1", "MY_AID"));
        TestLoop.install(context, "com.skt.skaf.A000Z00040");
        Intent tstore = Common.getIntentTStorePage(context, "P1", "MY_AID");
        assertEquals("COLLAB_ACTION", tstore.getAction());
        assertEquals("com.skt.skaf.A000Z00040.A000Z00040", tstore.getComponent().getClassName());
        // The URI extra is stored as a byte array, so it is turned back into a String to compare.
        assertEquals("PRODUCT_VIEW/P1/0", new String(tstore.getByteArrayExtra("com.skt.skaf.COL.URI")));
        assertEquals("MY_AID", tstore.getStringExtra("com.skt.skaf.COL.REQUESTER"));
    }

    @Test
    public void settingsConfigDirectoryAndPlayFrequency() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String external = Settings.getInstance().GetConfigDirectory(context);
        // With media mounted the path lies under external storage, and the call creates the
        // directory, as the isDirectory check requires.
        assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath() + "/hutos/", external);
        assertTrue(new File(external).isDirectory());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        // Unmounted storage falls back to the app's private files directory.
        assertEquals(context.getFilesDir().getAbsolutePath() + "/", Settings.getInstance().GetConfigDirectory(context));

        assertEquals(35000, Settings.getInstance().getPlayFrequency(context, "voice"));
    }

    @Test
    public void storageWatchFollowsMediaBroadcastsAndTheKeyboardShows() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        Common common = new Common();
        common.startWatchingExternalStorage(context);
        assertFalse(common.mExternalStorageAvailable);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file:///sdcard")));
        // The broadcast is queued on the paused main looper, so the receiver runs only once the
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(common.mExternalStorageAvailable && common.mExternalStorageWriteable);
        // Unregisters the receiver so it does not outlive this Common instance.
        common.stopWatchingExternalStorage(context);

        Common.showInputFromWindow(context, new EditText(context));
        assertTrue(shadowOf((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
    }
}
