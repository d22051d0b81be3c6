/*
 * STAND-IN for the ad server, not the real one: it speaks the framing of
 * com.peldavio.adver.OnTCPSocket (4-byte big-endian ints; strings and files as an int length and
 * then their bytes) for each PT_ code that com.peldavio.adver.Network sends, answers from a data
 * folder, and prints every request and report that it receives. It listens on the loopback
 * address only.
 *
 * Start: java stubs/adserver/AdServer.java DATA_FOLDER [PORT]      (PORT defaults to 52050)
 *
 * The data folder (each file may be left out; the server then answers "nothing", result 1):
 *   adver.properties   seq, type, etc1 ... etc5, useTouchCount   (PT_ADVER, PT_ADVER2 ... 5)
 *   notice.properties  type, title, content; notice.png is its image              (PT_NOTICE)
 *   collection.tsv     one app a line: category, name, url, package, T store id, location,
 *                      separated by tabs; NAME.png is its icon  (PT_COLLECTION, 2 and _NEW)
 */
package adserver;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class AdServer implements Runnable, AutoCloseable {
	static final int PT_ADVER = 2000, PT_ADVER_VIEW = 2001, PT_ADVER_CLICK = 2002, PT_ADVER_TOUCH = 2003,
			PT_ADVER_ERROR = 2004, PT_ADVER_ERROR2 = 2005, PT_ADVER2 = 2100, PT_ADVER3 = 2200,
			PT_ADVER4 = 2300, PT_ADVER5 = 2400, PT_COLLECTION = 3000, PT_COLLECTION_APPEAR = 3001,
			PT_COLLECTION2 = 3100, PT_COLLECTION_NEW = 3200, PT_NOTICE = 4000, PT_APP_LOGIN = 5000;

	private final File data;
	private final ServerSocket server;

	public AdServer(File data, int port) throws IOException {
		this.data = data;
		this.server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
	}

	/** Starts serving on a thread of its own. */
	public static AdServer start(File data, int port) throws IOException {
		AdServer adServer = new AdServer(data, port);
		Thread thread = new Thread(adServer, "AdServer");
		thread.setDaemon(true);
		thread.start();
		return adServer;
	}

	public static void main(String[] args) throws IOException {
		if (args.length < 1) {
			System.err.println("usage: java stubs/adserver/AdServer.java DATA_FOLDER [PORT]");
			System.exit(2);
		}
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 52050;
		AdServer adServer = new AdServer(new File(args[0]), port);
		System.out.println("ad server stand-in on 127.0.0.1:" + port + ", data " + adServer.data.getAbsolutePath());
		adServer.run();
	}

	@Override
	public void run() {
		while (!server.isClosed()) {
			try {
				final Socket socket = server.accept();
				new Thread(new Runnable() {
					@Override
					public void run() {
						serve(socket);
					}
				}).start();
			} catch (IOException e) {
				if (!server.isClosed()) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void close() throws IOException {
		server.close();
	}

	private void serve(Socket socket) {
		try (Socket s = socket) {
			DataInputStream in = new DataInputStream(s.getInputStream());
			DataOutputStream out = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
			answer(in.readInt(), in, out);
			out.flush();
		} catch (IOException e) {
			System.out.println("ad server: request failed: " + e);
		}
	}

	private void answer(int pt, DataInputStream in, DataOutputStream out) throws IOException {
		switch (pt) {
		case PT_ADVER_VIEW:
		case PT_ADVER_CLICK:
		case PT_ADVER_TOUCH:
			report(pt, "seq=" + in.readInt() + " type=" + in.readInt());
			out.writeInt(0);
			break;
		case PT_ADVER_ERROR:
			report(pt, "seq=" + in.readInt() + " type=" + in.readInt() + " error=" + readString(in));
			out.writeInt(0);
			break;
		case PT_ADVER_ERROR2:
			report(pt, "seq=" + in.readInt() + " type=" + in.readInt() + " locale=" + readString(in)
					+ " error=" + readString(in));
			out.writeInt(0);
			break;
		case PT_APP_LOGIN:
			report(pt, "appid=" + readString(in) + " region=" + readString(in) + " ver=" + readString(in)
					+ " device=" + readString(in));
			out.writeInt(0);
			break;
		case PT_COLLECTION_APPEAR:
			report(pt, "appid=" + readString(in) + " region=" + readString(in) + " ver=" + readString(in)
					+ " when=" + in.readInt());
			out.writeInt(pt);
			out.writeInt(0);
			break;
		case PT_ADVER:
		case PT_ADVER2:
			report(pt, "appid=" + readString(in) + " region=" + readString(in));
			adver(pt, out);
			break;
		case PT_ADVER3:
		case PT_ADVER4:
		case PT_ADVER5:
			report(pt, "appid=" + readString(in) + " region=" + readString(in) + " ver=" + readString(in)
					+ " device=" + readString(in));
			adver(pt, out);
			break;
		case PT_NOTICE:
			report(pt, "appid=" + readString(in) + " region=" + readString(in) + " ver=" + readString(in));
			notice(pt, out);
			break;
		case PT_COLLECTION:
		case PT_COLLECTION2:
			report(pt, "appid=" + readString(in) + " region=" + readString(in) + " ver=" + readString(in));
			collection(pt, out);
			break;
		case PT_COLLECTION_NEW:
			report(pt, "appid=" + readString(in) + " market=" + in.readInt());
			collection(pt, out);
			break;
		default:
			report(pt, "unknown request");
		}
	}

	private void report(int pt, String text) {
		System.out.println("ad server: " + pt + " " + text);
	}

	private void adver(int pt, DataOutputStream out) throws IOException {
		Properties ad = properties("adver.properties");
		out.writeInt(pt);
		out.writeInt(ad == null ? 1 : 0);
		if (ad == null) {
			return;
		}
		if (pt == PT_ADVER) {
			out.writeInt(Integer.parseInt(ad.getProperty("type", "0")));
			writeString(out, ad.getProperty("etc1", ""));
			writeString(out, ad.getProperty("etc2", ""));
			return;
		}
		out.writeInt(Integer.parseInt(ad.getProperty("seq", "0")));
		out.writeInt(Integer.parseInt(ad.getProperty("type", "0")));
		int etcs = pt == PT_ADVER5 ? 5 : pt == PT_ADVER4 ? 4 : 3;
		for (int i = 1; i <= etcs; i++) {
			writeString(out, ad.getProperty("etc" + i, ""));
		}
		out.writeInt(Integer.parseInt(ad.getProperty("useTouchCount", "0")));
	}

	private void notice(int pt, DataOutputStream out) throws IOException {
		Properties notice = properties("notice.properties");
		File image = new File(data, "notice.png");
		boolean has = notice != null && image.isFile();
		out.writeInt(pt);
		out.writeInt(has ? 0 : 1);
		if (has) {
			out.writeInt(Integer.parseInt(notice.getProperty("type", "0")));
			writeString(out, notice.getProperty("title", ""));
			writeString(out, notice.getProperty("content", ""));
			writeFile(out, image);
		}
	}

	private void collection(int pt, DataOutputStream out) throws IOException {
		File list = new File(data, "collection.tsv");
		out.writeInt(pt);
		out.writeInt(list.isFile() ? 0 : 1);
		if (!list.isFile()) {
			return;
		}
		Map<String, List<String[]>> categories = new LinkedHashMap<>();
		List<String[]> apps = new ArrayList<>();
		for (String line : Files.readAllLines(list.toPath(), StandardCharsets.UTF_8)) {
			if (line.trim().isEmpty()) {
				continue;
			}
			String[] app = line.split("\t", -1);
			categories.computeIfAbsent(app[0], k -> new ArrayList<>()).add(app);
			apps.add(app);
		}
		if (pt == PT_COLLECTION_NEW) {
			out.writeInt(categories.size());
			for (List<String[]> category : categories.values()) {
				out.writeInt(category.size());
				for (String[] app : category) {
					writeApp(pt, out, app);
				}
			}
		} else {
			out.writeInt(apps.size());
			for (String[] app : apps) {
				writeApp(pt, out, app);
			}
		}
	}

	/** app = category, name, url, package, T store id, location */
	private void writeApp(int pt, DataOutputStream out, String[] app) throws IOException {
		writeString(out, app[1]);
		writeString(out, app[2]);
		writeString(out, app[3]);
		writeString(out, app[4]);
		if (pt != PT_COLLECTION) {
			out.writeInt(Integer.parseInt(app[5].trim()));
		}
		if (pt == PT_COLLECTION_NEW) {
			writeString(out, app[0]);
		}
		writeFile(out, new File(data, app[1] + ".png"));
	}

	private Properties properties(String name) throws IOException {
		File file = new File(data, name);
		if (!file.isFile()) {
			return null;
		}
		Properties properties = new Properties();
		try (InputStream in = new FileInputStream(file)) {
			properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		}
		return properties;
	}

	private static String readString(DataInputStream in) throws IOException {
		byte[] bytes = new byte[in.readInt()];
		in.readFully(bytes);
		return new String(bytes, StandardCharsets.UTF_8);
	}

	private static void writeString(DataOutputStream out, String value) throws IOException {
		byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
		out.writeInt(bytes.length);
		out.write(bytes);
	}

	private static void writeFile(DataOutputStream out, File file) throws IOException {
		byte[] bytes = Files.readAllBytes(file.toPath());
		out.writeInt(bytes.length);
		out.write(bytes);
	}
}
