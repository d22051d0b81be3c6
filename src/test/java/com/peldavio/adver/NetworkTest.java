/*
 * Calls each Network request against a local AdServer that serves the files in stubs/example, and
 * checks the Message that reaches the handler. what carries the protocol code, arg1 is 1 with the
 * bean in obj on success, and arg1 is 0 with a null obj on failure. Reports are checked in the
 * server's printed output, and drain waits for the queued calls before messages are read.
 */
package com.peldavio.adver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testutil.TestLoop.until;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.peldavio.adver.bean.AdverBean;
import com.peldavio.adver.bean.CollectionBean;
import com.peldavio.adver.bean.NoticeBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import adserver.AdServer;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<Message> messages = new ArrayList<>();
    /**
     * Android recycles a Message after dispatch, so a copy is kept.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            messages.add(Message.obtain(msg));
        }
    };
    private AdServer server;
    private String path;

    @Before
    public void setUp() throws Exception {
        // The trailing slash matters because Network joins this path directly with file names such
        // as Puzzle.png.
        path = folder.getRoot().getAbsolutePath() + "/";
    }

    @After
    public void tearDown() throws Exception {
        // The no-server test never starts one, so server can be null here.
        if (server != null) {
            server.close();
        }
    }

    private void serve() throws Exception {
        server = AdServer.start(new File("stubs/example"), 52050);
    }

    /** Waits until the calls made so far have ended; their messages are then in. */
    private void drain() {
        AtomicBoolean ended = new AtomicBoolean();
        // The marker runs on the serial executor only after the tasks queued there earlier, so
        // once it has run, those calls have ended.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> ended.set(true));
        until("the calls' end", ended::get);
    }

    /** The one answer that the call brings, checked for its code and success. */
    private Object answer(int pt) {
        drain();
        // Each call must bring exactly one message; the list is then cleared so the next call
        // starts counting from zero.
        assertEquals(1, messages.size());
        Message first = messages.get(0);
        assertEquals(pt, first.what);
        assertEquals(1, first.arg1);
        messages.clear();
        return first.obj;
    }

    @Test
    public void adverCallsBringTheAdSettings() throws Exception {
        serve();
        Network.ADVER(handler, "app", "KR");
        AdverBean ad = (AdverBean) answer(IProtocol.PT_ADVER);
        assertEquals(1, ad.getAdverType());
        assertEquals("unit-1", ad.getEtc1());
        assertEquals("unit-2", ad.getEtc2());

        Network.ADVER2(handler, "app", "KR");
        ad = (AdverBean) answer(IProtocol.PT_ADVER2);
        assertEquals(7, ad.getSeq());
        assertEquals("unit-3", ad.getEtc3());
        assertEquals(3, ad.getUseTouchCount());

        Network.ADVER3(handler, "app", "KR", "1.0", "device");
        assertEquals("unit-3", ((AdverBean) answer(IProtocol.PT_ADVER3)).getEtc3());
        Network.ADVER4(handler, "app", "KR", "1.0", "device");
        assertEquals("unit-4", ((AdverBean) answer(IProtocol.PT_ADVER4)).getEtc4());
        Network.ADVER5(handler, "app", "KR", "1.0", "device");
        ad = (AdverBean) answer(IProtocol.PT_ADVER5);
        assertEquals("unit-5", ad.getEtc5());
        assertEquals(3, ad.getUseTouchCount());
    }

    @Test
    public void reportsReachTheServer() throws Exception {
        // The server prints each report it receives to System.out. The stream is captured with
        // autoflush and restored in finally even if a wait fails.
        PrintStream out = System.out;
        final ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            serve();
            AdverBean ad = new AdverBean();
            ad.setSeq(7);
            ad.setAdverType(2);
            Network.APP_LOGIN("app", "KR", "1.0", "device-1");
            Network.ADVER_VIEW(ad);
            Network.ADVER_CLICK(ad);
            Network.ADVER_TOUCH(ad);
            Network.ADVER_ERROR(ad, "no fill");
            Network.ADVER_ERROR2(ad, "timeout", "ko_KR");
            // Each line has a report code followed by its fields. The lines are waited for rather
            // than checked once because the reports are sent asynchronously.
            for (String report : new String[] {"5000 appid=app region=KR ver=1.0 device=device-1",
                    "2001 seq=7 type=2", "2002 seq=7 type=2", "2003 seq=7 type=2",
                    "2004 seq=7 type=2 error=no fill", "2005 seq=7 type=2 locale=ko_KR error=timeout"}) {
                until(report, () -> printed.toString().contains(report));
            }
        } finally {
            System.setOut(out);
        }
    }

    @Test
    public void collectionCallsBringTheEntriesAndTheirIcons() throws Exception {
        serve();
        Network.Collection(handler, "app", "KR", "1.0", path);
        CollectionBean[] list = (CollectionBean[]) answer(IProtocol.PT_COLLECTION);
        assertEquals(3, list.length);
        assertEquals("Puzzle", list[0].getAppname());
        assertEquals("com.example.puzzle", list[0].getPakageName());
        // The icon named in the answer must be saved under path with the same bytes as the served
        // file.
        assertArrayEquals(Files.readAllBytes(new File("stubs/example/Puzzle.png").toPath()),
                Files.readAllBytes(new File(path + "Puzzle.png").toPath()));

        Network.Collection2(handler, "app", "KR", "1.0", path);
        list = (CollectionBean[]) answer(IProtocol.PT_COLLECTION2);
        assertEquals(3, list[2].getAppLocation());
        assertEquals(path + "Paint.png", list[2].getFilePath());

        // This call takes the market number 1 where the others take a region.
        Network.CollectionNEW(handler, "app", 1, "1.0", path);
        @SuppressWarnings("unchecked")
        ArrayList<ArrayList<CollectionBean>> categories = (ArrayList<ArrayList<CollectionBean>>) answer(IProtocol.PT_COLLECTION_NEW);
        assertEquals(2, categories.size());
        assertEquals(2, categories.get(0).size());
        assertEquals("Games", categories.get(0).get(1).getCategoryName());
        assertEquals("Paint", categories.get(1).get(0).getAppname());

        // This answer carries arg1 0, which answer() would reject, so the test waits for the
        // message directly.
        Network.COLLECTION_APPEAR(handler, "app", "KR", 0);
        until("the appear answer", () -> !messages.isEmpty());
        assertEquals(IProtocol.PT_COLLECTION_APPEAR, messages.get(0).what);
        assertEquals(0, messages.get(0).arg1);
    }

    @Test
    public void noticeBringsItsImage() throws Exception {
        serve();
        Network.notice(handler, "app", "KR", "1.0", path);
        NoticeBean notice = (NoticeBean) answer(IProtocol.PT_NOTICE);
        assertEquals("com.example.newgame", notice.getNoticeContent());
        // The notice image is stored under path as notice.png.
        assertEquals(path + "notice.png", notice.getFilePath());
        assertArrayEquals(Files.readAllBytes(new File("stubs/example/notice.png").toPath()),
                Files.readAllBytes(new File(notice.getFilePath()).toPath()));
    }

    @Test
    public void withoutAServerEachCallBringsItsFailure() {
        // No server is started, so each call must still deliver exactly one failure message. Their
        // order is not fixed, so the codes are checked with contains.
        Network.ADVER3(handler, "app", "KR", "1.0", "device");
        Network.notice(handler, "app", "KR", "1.0", path);
        Network.CollectionNEW(handler, "app", 1, "1.0", path);
        drain();
        assertEquals(3, messages.size());
        List<Integer> codes = new ArrayList<>();
        for (Message message : messages) {
            assertEquals(0, message.arg1);
            assertNull(message.obj);
            codes.add(message.what);
        }
        assertTrue(codes.contains(IProtocol.PT_ADVER3));
        assertTrue(codes.contains(IProtocol.PT_NOTICE));
        assertTrue(codes.contains(IProtocol.PT_COLLECTION_NEW));
    }
}
