/*
 * Reads the microphone in chunks of about 50 ms on the caller's thread and decides for each chunk
 * whether to start, extend or end a take. Each take rewrites the same file and resets soundSize,
 * so only the latest take is kept. stopRecord and setCanListen set volatile flags from other
 * threads, and the loop sees them at its next chunk.
 */
package com.peldavio.talking.voice;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.peldavio.library.system.Common;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Listens to the microphone and records each thing the user says into one file. While listening
 * is allowed, a level above THRESHOLD starts a take; QUIET_MS of quiet ends it. The file holds the
 * take's samples as 16-bit little-endian mono PCM at RATE Hz.
 */
public class RecordSystem {
	public static final int RATE = 22050;
	private static final int THRESHOLD = 1500;
	private static final int QUIET_MS = 500;

	public interface OnVoiceRecordListener {
		public void onVoiceListenStart();
		public void onVoiceListenEnd();
	}

	private String fileName;
	private volatile boolean isRecording;
	/**
	 * Gates only the start of a take; a take already open runs until its quiet period ends, even
	 * if this turns false.
	 */
	private volatile boolean canListen;
	/**
	 * Bytes written to the current take; reset to zero when a new take starts.
	 */
	private int soundSize;
	private OnVoiceRecordListener listener;

	public RecordSystem(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * Runs on the calling thread until stopRecord is called.
	 */
	public void startRecord() {
		// The size is in bytes. RATE / 5 is 4410 bytes, about 0.1 s of 16-bit mono, and is used
		// when the platform minimum is smaller.
		int bufferSize = Math.max(AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO,
				AudioFormat.ENCODING_PCM_16BIT), RATE / 5);
		AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE,
				AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
		// RATE / 20 gives 1102 samples, about 50 ms per read; bytes holds the same chunk at two
		// bytes per sample.
		short[] samples = new short[RATE / 20];
		byte[] bytes = new byte[samples.length * 2];
		FileOutputStream take = null;
		int quiet = 0;
		isRecording = true;
		try {
			record.startRecording();
			while (isRecording) {
				int read = record.read(samples, 0, samples.length);
				if (read <= 0) {
					Thread.sleep(10);
					continue;
				}
				boolean loud = false;
				for (int i = 0; i < read; i++) {
					// One sample above THRESHOLD in either direction marks the whole chunk loud.
					// The low byte goes first, as little-endian needs.
					loud |= Math.abs(samples[i]) > THRESHOLD;
					bytes[i * 2] = (byte) samples[i];
					bytes[i * 2 + 1] = (byte) (samples[i] >> 8);
				}
				if (take == null) {
					if (!loud || !canListen) {
						continue;
					}
					// Opening the stream truncates the file, so the previous take is lost.
					take = new FileOutputStream(fileName);
					soundSize = 0;
					quiet = 0;
					if (listener != null) listener.onVoiceListenStart();
				}
				take.write(bytes, 0, read * 2);
				soundSize += read * 2;
				quiet = loud ? 0 : quiet + read;
				// 22050 * 500 / 1000 is 11025 samples, so eleven quiet 1102-sample chunks in a row
				// end the take. Those quiet chunks are still written to the file.
				if (quiet >= RATE * QUIET_MS / 1000) {
					take.close();
					take = null;
					if (listener != null) listener.onVoiceListenEnd();
				}
			}
		} catch (IOException e) {
			Common.Debug("record", e);
		} catch (InterruptedException e) {
			Common.Debug("record", e);
		} finally {
			// An open take is closed here without a call to onVoiceListenEnd.
			isRecording = false;
			if (take != null) {
				try {
					take.close();
				} catch (IOException e) {
					Common.Debug("record", e);
				}
			}
			record.stop();
			record.release();
		}
	}

	public void stopRecord() {
		isRecording = false;
	}

	public boolean isRecording() {
		return isRecording;
	}

	public void setCanListen(boolean canListen) {
		this.canListen = canListen;
	}

	public int getSoundSize() {
		return soundSize;
	}

	public void setSoundSize(int soundSize) {
		this.soundSize = soundSize;
	}

	public void setOnVoiceListener(OnVoiceRecordListener listener) {
		this.listener = listener;
	}
}
