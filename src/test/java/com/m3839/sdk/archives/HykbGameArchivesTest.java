/*
 * Drives the archive SDK end to end under Robolectric against one ArchiveServer shared by all
 * tests. It checks save, read and list round trips, the failure codes 101, 102 and 103, a code
 * sent by the server, and the HTTP layer's two kinds of error. Listener results land in a queue in
 * arrival order, and await drains it one entry at a time while running the main looper, where
 * HttpManagerImpl posts its callbacks. Before each test the presenter's last save, read and load
 * times are reset, so the SDK's interval check does not carry over from one test to the next.
 */
package com.m3839.sdk.archives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import archiveserver.ArchiveServer;

import com.m3839.sdk.archives.bean.GameArchivesDataBean;
import com.m3839.sdk.archives.callback.ArchivesPresenterImpl;
import com.m3839.sdk.archives.listener.HykbLoadArchivesListener;
import com.m3839.sdk.archives.listener.HykbReadArchivesListener;
import com.m3839.sdk.archives.listener.HykbSaveArchivesListener;
import com.m3839.sdk.common.Constant;
import com.m3839.sdk.common.EncryptHelper;
import com.m3839.sdk.common.GlobalManager;
import com.m3839.sdk.common.http.listener.SimpleHttpRequestListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HykbGameArchivesTest {

    /**
     * Static, so the server and what it stores outlive single tests; each test therefore uses its
     * own game id.
     */
    private static ArchiveServer server;

    private Application app;
    /** What the listeners received, e.g. "ok", "fail 101 ..." or a bean or list. */
    private final List<Object> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Only the first setUp starts the server. The properties and the test mode then stay in
        // place for the rest of the run.
        if (server == null) {
            server = new ArchiveServer(0);
            System.setProperty("hykb.archive.url", server.getUrl());
            System.setProperty("hykb.archive.key", server.getPublicKey());
            GlobalManager.getInstance().setApiTestMode();
        }
        app = RuntimeEnvironment.getApplication();
        ArchivesPresenterImpl presenter = (ArchivesPresenterImpl) ArchivesController.InstanceHolder.INSTANCE.presenter;
        // Resetting these lets each test's first save, read or load pass the SDK's interval check,
        // which the 103 test shows at work.
        presenter.lastSaveTime = 0;
        presenter.lastReadTime = 0;
        presenter.lastLoadTime = 0;
    }

    @Test
    public void savedArchivesAreReadAndListedBack() {
        HykbGameArchives.saveArchivesData(app, bean("g-full", 1, "第一关", "hp=10", "e1"), saveListener());
        assertEquals("ok", await());
        ((ArchivesPresenterImpl) ArchivesController.InstanceHolder.INSTANCE.presenter).lastSaveTime = 0;
        HykbGameArchives.saveArchivesData(app, bean("g-full", 2, "第二关", "hp=20", "e2"), saveListener());
        assertEquals("ok", await());

        // Read requests pass only a game id and a slot; bean turns the null title into an empty
        // string.
        HykbGameArchives.readArchivesData(app, bean("g-full", 1, null, null, null), readListener());
        GameArchivesDataBean read = (GameArchivesDataBean) await();
        assertEquals(1, read.getArchivesId());
        assertEquals("第一关", EncryptHelper.b64Decode(read.getArchivesTitle()));
        assertEquals("hp=10", read.getArchivesContent());
        assertEquals("e1", read.getArchivesExt());

        HykbGameArchives.loadAllArchivesData(app, bean("g-full", 0, null, null, null), new HykbLoadArchivesListener() {
            @Override
            public void onSuccess(List<GameArchivesDataBean> list) {
                results.add(list);
            }

            @Override
            public void onFailed(int code, String message) {
                results.add("fail " + code + " " + message);
            }
        });
        List<?> all = (List<?>) await();
        // Exactly two archives are expected because only this test saves under g-full. The second
        // entry is slot 2's.
        assertEquals(2, all.size());
        assertEquals("hp=20", ((GameArchivesDataBean) all.get(1)).getArchivesContent());
    }

    @Test
    public void titleOverThirtyDecodedCharactersFailsWith101() {
        StringBuilder title = new StringBuilder();
        // Thirty copies of one CJK character, 90 bytes in UTF-8. The save at exactly 30 succeeds
        // and one more character fails, which pins the boundary between 30 and 31 decoded
        // characters.
        for (int i = 0; i < 30; i++) {
            title.append('存');
        }
        HykbGameArchives.saveArchivesData(app, bean("g-title", 1, title.toString(), "d", "e"), saveListener());
        assertEquals("ok", await());
        ((ArchivesPresenterImpl) ArchivesController.InstanceHolder.INSTANCE.presenter).lastSaveTime = 0;
        HykbGameArchives.saveArchivesData(app, bean("g-title", 1, title + "档", "d", "e"), saveListener());
        assertTrue(((String) await()).startsWith("fail 101"));
    }

    @Test
    public void offlineSaveFailsWith102() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the connectivity check sees no connection, and the SDK
        // reports this as 102.
        shadowOf(cm).setActiveNetworkInfo(null);
        HykbGameArchives.saveArchivesData(app, bean("g-off", 1, "t", "d", "e"), saveListener());
        assertTrue(((String) await()).startsWith("fail 102"));
    }

    @Test
    public void secondSaveWithinThreeSecondsFailsWith103() {
        HykbGameArchives.saveArchivesData(app, bean("g-fast", 1, "t", "d", "e"), saveListener());
        // Issued right after the first save, before its reply arrives. Its 103 failure is queued
        // ahead of the first save's success.
        HykbGameArchives.saveArchivesData(app, bean("g-fast", 2, "t", "d", "e"), saveListener());
        assertTrue(((String) await()).startsWith("fail 103"));
        assertEquals("ok", await());
    }

    @Test
    public void serverErrorCodeReachesOnFailed() {
        HykbGameArchives.readArchivesData(app, bean("g-none", 7, null, null, null), readListener());
        // The code 404 and its text come from the server's reply body, not from the HTTP status. A
        // non-200 status would arrive as the network-error code with the message HTTP and the
        // status number.
        assertEquals("fail 404 no archive at index 7", await());
    }

    @Test
    public void httpLayerReportsBadStatusAndBadDataAsErrors() {
        SimpleHttpRequestListener listener = new SimpleHttpRequestListener() {
            @Override
            public void onResult(String result) throws JSONException {
                // Records that onResult ran before it throws, so the queue shows the result first
                // and then the error code.
                results.add("result");
                throw new JSONException("unreadable");
            }

            @Override
            public void onError(int code, String message) {
                // The int code is boxed to Integer, which matches the boxed constant in the
                // assertions.
                results.add(code);
            }
        };
        HashMap<String, Object> params = new HashMap<>();
        // An unknown path makes the server fail the request, which the HTTP layer reports as a
        // network error.
        GlobalManager.getInstance().getHttpManager().requestPost(server.getUrl() + "/missing", params, new HashMap<String, String>(), listener);
        assertEquals(Constant.HYKB_CODE_NETWORK_ERROR, await());
        // An empty form sent to the list path gets a 200 body, so onResult runs and its
        // JSONException becomes a data exception.
        GlobalManager.getInstance().getHttpManager().requestPost(server.getUrl() + "/hykb/archive/list", params, new HashMap<String, String>(), listener);
        assertEquals("result", await());
        assertEquals(Constant.HYKB_CODE_DATA_EXCEPTION, await());
    }

    private static GameArchivesDataBean bean(String gameId, int index, String title, String content, String ext) {
        GameArchivesDataBean bean = new GameArchivesDataBean();
        bean.setGameId(gameId);
        bean.setArchivesId(index);
        // A null title becomes the empty string without being encoded; content and ext pass
        // through as given, null included.
        bean.setArchivesTitle(title == null ? "" : EncryptHelper.b64Encode(title));
        bean.setArchivesContent(content);
        bean.setArchivesExt(ext);
        return bean;
    }

    private HykbSaveArchivesListener saveListener() {
        return new HykbSaveArchivesListener() {
            @Override
            public void onSuccess() {
                results.add("ok");
            }

            @Override
            public void onFailed(int code, String message) {
                results.add("fail " + code + " " + message);
            }
        };
    }

    private HykbReadArchivesListener readListener() {
        return new HykbReadArchivesListener() {
            @Override
            public void onSuccess(GameArchivesDataBean dataBean) {
                results.add(dataBean);
            }

            @Override
            public void onFailed(int code, String message) {
                results.add("fail " + code + " " + message);
            }
        };
    }

    /** Idles the main looper until a listener has reported, and takes the oldest report. */
    private Object await() {
        // Ten seconds is below HttpManagerImpl's 15-second timeouts, so a hung request fails here
        // as no callback in time.
        long deadline = System.currentTimeMillis() + 10000;
        while (results.isEmpty() && System.currentTimeMillis() < deadline) {
            // Runs the callbacks HttpManagerImpl posted to the main looper; the sleep gives the
            // pool thread time to make progress.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test rather than being swallowed.
                throw new AssertionError(e);
            }
        }
        assertTrue("no callback in time", !results.isEmpty());
        return results.remove(0);
    }
}
