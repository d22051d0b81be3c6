/*
 * Robolectric tests of voice capture and playback: RecordSystem records a take from the emulated
 * microphone, and AnimationManager reports listening and playback through its listener. Synthetic
 * speech from speech() is fed in, the recorded PCM file is read back and its loud samples counted,
 * and the bytes written to AudioTrack are collected through ShadowAudioTrack and compared with the
 * file. Recording runs on its own thread, so the tests wait with until or sleep and use
 * thread-safe lists. The second test checks that input is ignored while listening is off and that
 * stopRecord ends the recording loop.
 */
package com.peldavio.talking.voice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static testutil.TestLoop.until;

import android.app.Activity;

import com.peldavio.adver.bean.AnimationEventInfo;
import com.peldavio.adver.bean.AnimationInfo;
import com.peldavio.talking.widget.AnimationImageView;
import com.peldavio.talking.widget.AnimationManager;
import com.syvitro.TalkingMoyaLite.R;
import com.syvitro.TalkingMoyaLite.Settings;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioTrack;

import testutil.TestLoop;

@RunWith(RobolectricTestRunner.class)
public class VoiceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** rate / 5 of quiet, then loud samples, then a second of quiet. */
    private static short[] speech(int loud) {
        // Example: with loud = RATE / 4 the buffer holds 0.2 s of silence, 0.25 s of loud samples
        // and 1 s of silence, 1.45 s in all.
        short[] samples = new short[RecordSystem.RATE / 5 + loud + RecordSystem.RATE];
        for (int i = 0; i < loud; i++) {
            // Alternating signs keep every loud sample at magnitude 9000, above the 8000 threshold
            // counted later, while all other samples stay 0.
            samples[RecordSystem.RATE / 5 + i] = (short) (i % 2 == 0 ? 9000 : -9000);
        }
        return samples;
    }

    @Test
    public void talkingRecordsATakeAndPlaysItBackAtThePlayFrequency() throws Exception {
        final List<String> events = new CopyOnWriteArrayList<>();
        final ByteArrayOutputStream played = new ByteArrayOutputStream();
        final List<Integer> rates = new CopyOnWriteArrayList<>();
        // The listener runs on the playback thread, so writes to the shared stream are
        // synchronized.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> {
            synchronized (played) {
                played.write(data, 0, data.length);
            }
            rates.add(format.getSampleRate());
        });
        TestLoop.microphone(RecordSystem.RATE);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File voice = folder.newFile("voice.pcm");
        AnimationManager manager = new AnimationManager(activity, new AnimationImageView(activity), true, voice.getPath());
        // Passes the play frequency from Settings to the static rate used by playback; the test
        // later expects 35000.
        AnimationManager.setPlayFrequency(Settings.getInstance().getPlayFrequency(activity, voice.getPath()));
        manager.addAnimationInfo(new AnimationInfo(new int[] {R.drawable.imglisten}, new int[0], 50, 0, true));
        // swipeMap is static and other tests set it, so it is reset to an empty map here.
        AnimationEventInfo.swipeMap = new int[0][];
        manager.setOnAnimationManagerListener(new Listener() {
            @Override
            public void onAnimationVoiceListen(boolean isStart, int soundSize) {
                events.add((isStart ? "listen start " : "listen end ") + soundSize);
            }

            @Override
            public void onAnimationVoicePlay(boolean isPlay) {
                events.add("play " + isPlay);
            }
        });
        manager.startAnimation(0, true);
        TestLoop.speak(speech(RecordSystem.RATE / 4));
        until("the take", () -> events.size() >= 2);
        assertEquals("listen start 0", events.get(0));
        byte[] take = Files.readAllBytes(voice.toPath());
        // The listen-end callback carries the take's size in bytes, which must equal the file
        // length.
        assertEquals("listen end " + take.length, events.get(1));
        int loud = 0;
        for (int i = 0; i < take.length; i += 2) {
            // Rebuilds each little-endian 16-bit sample from two bytes, masking the low byte so
            // its sign does not spread, and counts magnitudes above 8000.
            loud += Math.abs((short) ((take[i] & 0xff) | (take[i + 1] << 8))) > 8000 ? 1 : 0;
        }
        // Exactly RATE / 4 loud samples means the whole loud part was kept once and nothing else
        // was loud.
        assertEquals(RecordSystem.RATE / 4, loud);

        manager.playVoice();
        until("the end of the voice", () -> events.contains("play false"));
        assertEquals(List.of("play true", "play false"), events.subList(2, 4));
        assertEquals(Integer.valueOf(35000), rates.get(0));
        // Playback must write the file's bytes unchanged.
        assertArrayEquals(take, played.toByteArray());
    }

    @Test
    public void quietOrUnheardInputStartsNoTakeAndStopRecordEndsRecording() throws Exception {
        final List<String> events = new CopyOnWriteArrayList<>();
        TestLoop.microphone(RecordSystem.RATE);
        final RecordSystem record = new RecordSystem(folder.newFile("voice.pcm").getPath());
        record.setOnVoiceListener(new RecordSystem.OnVoiceRecordListener() {
            @Override
            public void onVoiceListenStart() {
                events.add("start");
            }

            @Override
            public void onVoiceListenEnd() {
                events.add("end");
            }
        });
        Thread thread = new Thread(record::startRecord);
        // Listening is switched on before the thread starts, so the first 600 ms test only silent
        // input.
        record.setCanListen(true);
        thread.start();
        Thread.sleep(600);
        // With listening off, the speech that follows must not start a take.
        record.setCanListen(false);
        TestLoop.speak(speech(RecordSystem.RATE / 4));
        Thread.sleep(600);
        assertEquals(List.of(), events);
        assertEquals(true, record.isRecording());

        record.stopRecord();
        // stopRecord must end the recording loop within 2 s.
        thread.join(2000);
        assertFalse(thread.isAlive());
        assertFalse(record.isRecording());
        // No take was made, so the sound size stays 0.
        assertEquals(0, record.getSoundSize());
    }

    /** Only the voice callbacks matter here. */
    private abstract static class Listener implements AnimationManager.OnAnimationManagerListener {
        @Override
        public void onAnimationTouch(AnimationEventInfo eventInfo, int count) {
        }

        @Override
        public void onAnimationTouchAll(int aniIdx) {
        }

        @Override
        public void onAnimationEnd(int aniIdx, AnimationInfo aniInfo) {
        }

        @Override
        public void onAnimationVoiceListen(boolean isStart) {
        }

        @Override
        public void onAnimationWaitingEvent() {
        }

        @Override
        public void onAnimationMusicEnd() {
        }

        @Override
        public void onAnimationInfo(int aniIdx, int currentFrame, int maxFrame) {
        }
    }
}
