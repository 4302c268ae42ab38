/*
 * Tests crash logging. A thread that throws reaches the handler chain set up by startXYLog, which
 * reports a code through the callback and saves the crash, encrypted with KEY, at XYConstant.PATH.
 * upload sends that file to the server and reports another code. setUp grants storage permission,
 * mounts external storage and deletes any earlier log file, so each test starts with no saved
 * crash. Codes are collected in order: C00007 for a crash, 00000 for a good upload and C00001 for
 * a failed one.
 */
package com.velletix.common.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;

import com.velletix.common.Poll;
import com.velletix.common.log.constant.XYConstant;
import com.velletix.common.log.interfaces.XYLogCallBack;
import com.velletix.common.utils.AesUtils;
import com.velletix.common.utils.FileUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.CommonApi;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XYLogTest {
    /**
     * The key used to decrypt the saved and uploaded logs; its 16 ASCII characters make 16 bytes,
     * the size of an AES-128 key.
     */
    private static final String KEY = "AES_KEY_16_CHARS";
    private StubServer server;
    /**
     * Saved so tearDown can put the JVM's own handler back.
     */
    private Thread.UncaughtExceptionHandler previous;
    private final List<String> codes = new CopyOnWriteArrayList<>();
    private XYLog log;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startForTests();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        new File(XYConstant.PATH).delete();
        // CrashException hands each crash on to the handler it found: here one that leaves the JVM alone
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> { });
        log = XYLog.getInstents().init(app, "M1", "searche", "1.0.4");
        log.startXYLog(new XYLogCallBack() {
            @Override
            public void callBack(String errorCode, String errorMsg) {
                codes.add(errorCode);
            }
        });
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(previous);
        server.stop();
        System.clearProperty("velletix.server");
    }

    @Test
    public void crashIsSavedEncryptedThenUploadedAndDeleted() throws Exception {
        crash("boom in search");
        // crash has already joined the thread, and an uncaught-exception handler runs on the dying
        // thread, so the code is here without waiting.
        assertEquals("[C00007]", codes.toString());
        assertTrue(AesUtils.decrypt(FileUtils.loadBuriedJson(XYConstant.PATH), KEY).contains("boom in search"));

        // LOGS is static, so this index picks out the entry this upload adds.
        int before = CommonApi.LOGS.size();
        log.upload();
        Poll.until(() -> codes.size() == 2);
        assertEquals("[C00007, 00000]", codes.toString());
        assertFalse(new File(XYConstant.PATH).exists());
        String uploaded = AesUtils.decrypt(CommonApi.LOGS.get(before), KEY);
        // The assertion message is the decrypted text, so a failure shows what was actually
        // uploaded.
        assertTrue(uploaded, uploaded.startsWith("{\"record\":[{\"baseInfo\":") && uploaded.contains("boom in search"));
    }

    @Test
    public void aFailedUploadKeepsTheLogForLaterCrashesAndTheNextUpload() throws Exception {
        crash("first crash");
        // No listener is on loopback port 1, so this upload fails and reports C00001.
        System.setProperty("velletix.server", "http://127.0.0.1:1");
        log.upload();
        Poll.until(() -> codes.size() == 2);
        System.setProperty("velletix.server", server.url());
        crash("second crash");
        int before = CommonApi.LOGS.size();
        log.upload();
        Poll.until(() -> codes.size() == 4);
        // Trace: crash C00007, failed upload C00001, crash C00007, upload 00000. The one upload
        // holds both messages, so the failed upload kept the file and the second crash added to
        // it.
        assertEquals("[C00007, C00001, C00007, 00000]", codes.toString());
        String uploaded = AesUtils.decrypt(CommonApi.LOGS.get(before), KEY);
        assertTrue(uploaded, uploaded.contains("first crash") && uploaded.contains("second crash"));
    }

    /**
     * join returns only after the thread's exception has gone through the default handler chain.
     */
    private static void crash(final String message) throws InterruptedException {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                throw new IllegalStateException(message);
            }
        });
        thread.start();
        thread.join();
    }
}
