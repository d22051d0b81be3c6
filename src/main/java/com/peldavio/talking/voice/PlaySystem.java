/*
 * Streams a raw PCM file to an AudioTrack on the caller's thread and reports start and end through
 * an optional listener. stopPlay, called from another thread, clears the volatile flag that the
 * copy loop checks, so playback ends after the current block.
 */
package com.peldavio.talking.voice;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.peldavio.library.system.Common;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Plays the file that RecordSystem wrote. Played at a rate above RecordSystem.RATE, the voice
 * comes out faster and higher.
 */
public class PlaySystem {
	public interface OnVoicePlayListener {
		public void onVoicePlay(boolean isPlay);
	}

	private String fileName;
	private volatile boolean isPlaying;
	private OnVoicePlayListener listener;

	public PlaySystem(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * Runs on the calling thread until the file has been played or stopPlay is called.
	 */
	public void startPlay(int frequency) {
		// frequency is the playback sample rate. At 44100, twice RecordSystem.RATE, a take plays
		// in half the time and an octave higher.
		int bufferSize = AudioTrack.getMinBufferSize(frequency, AudioFormat.CHANNEL_OUT_MONO,
				AudioFormat.ENCODING_PCM_16BIT);
		AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, frequency,
				AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize,
				AudioTrack.MODE_STREAM);
		byte[] block = new byte[bufferSize];
		isPlaying = true;
		if (listener != null) listener.onVoicePlay(true);
		FileInputStream in = null;
		try {
			in = new FileInputStream(fileName);
			track.play();
			int read;
			// The loop ends at end of file, when read returns 0 or -1, or once stopPlay has
			// cleared the flag.
			while (isPlaying && (read = in.read(block)) > 0) {
				track.write(block, 0, read);
			}
			track.stop();
		} catch (IOException e) {
			Common.Debug("play", e);
		} finally {
			// This runs even when the file cannot be opened, so the listener always hears false
			// after true and the track is always released.
			isPlaying = false;
			track.release();
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					Common.Debug("play", e);
				}
			}
			if (listener != null) listener.onVoicePlay(false);
		}
	}

	public void stopPlay() {
		isPlaying = false;
	}

	public void setOnVoicePlayListener(OnVoicePlayListener listener) {
		this.listener = listener;
	}
}
