/*
 * Runs a game's whole archive round trip under Robolectric. It starts an ArchiveServer and points
 * the SDK's test-mode config at it through two system properties. It then saves two archives,
 * reads one back, lists them, and prints each listener result. The SDK delivers its results on the
 * main looper, so each call is followed by waitFor, which keeps that looper running long enough
 * for the callback to print. All calls share one fixed game id, so the final list sees both saves.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import archiveserver.ArchiveServer;

import com.m3839.sdk.archives.HykbGameArchives;
import com.m3839.sdk.archives.bean.GameArchivesDataBean;
import com.m3839.sdk.archives.listener.HykbLoadArchivesListener;
import com.m3839.sdk.archives.listener.HykbReadArchivesListener;
import com.m3839.sdk.archives.listener.HykbSaveArchivesListener;
import com.m3839.sdk.common.EncryptHelper;
import com.m3839.sdk.common.GlobalManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A game's use of the archive SDK, run under Robolectric against the stand-in archive server:
 * mvn -q test -Pexample
 */
@RunWith(RobolectricTestRunner.class)
public class ArchivesExample {

    @Test
    public void run() throws Exception {
        ArchiveServer server = new ArchiveServer(0);
        // Both properties are set before any archive call, because ApiTestConfig reads them when
        // the archive host is requested. An unset property comes back null.
        System.setProperty("hykb.archive.url", server.getUrl());
        System.setProperty("hykb.archive.key", server.getPublicKey());
        GlobalManager.getInstance().setApiTestMode();
        Application game = RuntimeEnvironment.getApplication();

        HykbSaveArchivesListener saved = new HykbSaveArchivesListener() {
            @Override
            public void onSuccess() {
                System.out.println("save: ok");
            }

            @Override
            public void onFailed(int code, String message) {
                System.out.println("save failed: " + code + " " + message);
            }
        };
        // Slot 1. The title is base64-encoded here because the bean carries it encoded, and
        // describe decodes it again for printing.
        HykbGameArchives.saveArchivesData(game, archive(1, "第一章 森林", "{\"level\":3,\"gold\":120}"), saved);
        // The SDK refuses a second save within 3 seconds (103).
        waitFor(3100);
        HykbGameArchives.saveArchivesData(game, archive(2, "第二章 城堡", "{\"level\":7,\"gold\":980}"), saved);
        // Gives the second save a second to finish and its callback time to print before the read
        // starts.
        waitFor(1000);

        // Reads slot 1 back. The request carries only the game id and slot in a meaningful form:
        // the title is empty and the content null.
        HykbGameArchives.readArchivesData(game, archive(1, "", null), new HykbReadArchivesListener() {
            @Override
            public void onSuccess(GameArchivesDataBean dataBean) {
                System.out.println("read: " + describe(dataBean));
            }

            @Override
            public void onFailed(int code, String message) {
                System.out.println("read failed: " + code + " " + message);
            }
        });
        waitFor(1000);

        // Slot 0 is passed for the load-all call. Its listener receives a list of beans, printed
        // one per line.
        HykbGameArchives.loadAllArchivesData(game, archive(0, "", null), new HykbLoadArchivesListener() {
            @Override
            public void onSuccess(List<GameArchivesDataBean> list) {
                System.out.println("load all: " + list.size() + " archives");
                for (GameArchivesDataBean dataBean : list) {
                    System.out.println("  " + describe(dataBean));
                }
            }

            @Override
            public void onFailed(int code, String message) {
                System.out.println("load all failed: " + code + " " + message);
            }
        });
        waitFor(1000);
        // Stops the server once the last callback has had its second.
        server.stop();
    }

    private static GameArchivesDataBean archive(int index, String title, String content) {
        GameArchivesDataBean dataBean = new GameArchivesDataBean();
        // Every archive here uses game id 10001 and extension v1, so the beans differ only in
        // slot, title and content.
        dataBean.setGameId("10001");
        dataBean.setArchivesId(index);
        dataBean.setArchivesTitle(EncryptHelper.b64Encode(title));
        dataBean.setArchivesContent(content);
        dataBean.setArchivesExt("v1");
        return dataBean;
    }

    private static String describe(GameArchivesDataBean dataBean) {
        return "#" + dataBean.getArchivesId() + " " + EncryptHelper.b64Decode(dataBean.getArchivesTitle())
                + " " + dataBean.getArchivesContent() + " ext=" + dataBean.getArchivesExt();
    }

    /** Lets the SDK's callbacks, posted to the main thread, run for a while. */
    private static void waitFor(long millis) throws InterruptedException {
        // Spins for the whole period even after a callback has arrived, idling the main looper
        // every 10 ms so posted callbacks run in between.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
