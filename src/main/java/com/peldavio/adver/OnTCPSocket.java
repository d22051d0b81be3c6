/*
 * Wraps one connected socket in a data reader and a buffered data writer so the client can
 * exchange ints, strings and files with the server. Every write flushes, so each value is on the
 * wire when the call returns, and every read blocks until its bytes arrive. Reads and writes must
 * follow the server's order exactly, since nothing in the stream marks which type comes next.
 */
package com.peldavio.adver;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.Socket;

import com.peldavio.library.system.Common;

/**
 * The ad server's framing over one socket: ints are 4 bytes big-endian, a string is its UTF-8
 * length as an int and then its bytes, and a file is its length as an int and then its bytes.
 */
public class OnTCPSocket {
	/**
	 * Largest chunk copied per read when saving a file; the file itself may be any length an int
	 * can hold.
	 */
	private static final int BLOCK = 4096;

	private Socket socket;
	private DataInputStream in;
	private DataOutputStream out;

	public OnTCPSocket(Socket socket) throws IOException {
		this.socket = socket;
		in = new DataInputStream(socket.getInputStream());
		out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
	}

	public void WriteInt(int value) throws IOException {
		out.writeInt(value);
		out.flush();
	}

	public void WriteString(String value) throws IOException {
		// The length counts UTF-8 bytes, not chars, so "é" goes out with length 2.
		byte[] data = value.getBytes("UTF-8");
		out.writeInt(data.length);
		out.write(data);
		out.flush();
	}

	public int ReadInt() throws IOException {
		return in.readInt();
	}

	public String ReadString() throws IOException {
		// A length of zero gives an empty string; readFully blocks until every byte is in or
		// throws at end of stream.
		byte[] data = new byte[in.readInt()];
		in.readFully(data);
		return new String(data, "UTF-8");
	}

	/**
	 * Reads a file that the server sends and writes it to path, one block at a time.
	 */
	public void ReadBytes4FileForStep(String path) throws IOException {
		// A length of zero or below skips the loop and leaves an empty file at path; an existing
		// file there is overwritten.
		int remain = in.readInt();
		byte[] block = new byte[BLOCK];
		FileOutputStream file = new FileOutputStream(path);
		try {
			while (remain > 0) {
				// read may return fewer bytes than asked, so remain counts down until the whole
				// length is in; 10000 bytes arrive in reads of at most 4096, 4096 and 1808.
				int read = in.read(block, 0, Math.min(remain, BLOCK));
				if (read < 0) {
					throw new IOException("connection closed with " + remain + " bytes left");
				}
				file.write(block, 0, read);
				remain -= read;
			}
		} finally {
			file.close();
		}
	}

	public void close() {
		try {
			socket.close();
		} catch (IOException e) {
			Common.Debug("close", e);
		}
	}
}
