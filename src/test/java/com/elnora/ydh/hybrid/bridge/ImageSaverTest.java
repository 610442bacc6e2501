/*
 * Robolectric tests of ImageSaver against a local JDK HttpServer that serves a small PNG at
 * /img.png, answers 404 elsewhere and counts each request. saveImage reports through a toast that
 * appears only after the main looper is idled, so awaitToasts polls and idles until the expected
 * count shows. The tests cover saving a served image into DCIM and refusing an escaping name
 * before any request. They also cover a 404 that leaves no file, a bitmap written once under the
 * camera dir with a media-scan broadcast, and decoding a download.
 */
package com.elnora.ydh.hybrid.bridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageSaverTest {

    /**
     * Counts requests that reach the server, so a test can prove a refused name never touched the
     * network.
     */
    private final AtomicInteger requests = new AtomicInteger();
    private Application app;
    private HttpServer server;
    private String baseUrl;
    private byte[] png;

    @Before
    public void setUp() throws IOException {
        // Mounted before BridgeConstants and ImageSaver read it, so all is written under Robolectric's folders.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        app = RuntimeEnvironment.getApplication();
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        // Native graphics mode makes compress produce real PNG bytes, which the tests compare byte
        // for byte and decode back to 2×3.
        Bitmap.createBitmap(2, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, image);
        png = image.toByteArray();
        // Port 0 lets the system pick a free port, and baseUrl reads the chosen one after start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            boolean found = exchange.getRequestURI().getPath().equals("/img.png");
            // A response length of -1 tells HttpServer there is no body, so the 404 sends none.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? png.length : -1);
            if (found) {
                exchange.getResponseBody().write(png);
            }
            exchange.close();
        });
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        // Stopping with no delay frees the port and server threads before the next test.
        server.stop(0);
    }

    @Test
    public void saveImageWritesTheServedImageIntoDcim() throws Exception {
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);

        ImageSaver.getInstance(app).saveImage(baseUrl + "/img.png", "a.jpg");

        // The success toast names the DCIM path, and the file must equal the served PNG byte for
        // byte.
        assertTrue(awaitToasts(1).contains(dcim.getAbsolutePath()));
        assertArrayEquals(png, Files.readAllBytes(new File(dcim, "a.jpg").toPath()));
    }

    @Test
    public void saveImageFailsOnAnEscapingNameOrAnErrorStatus() throws Exception {
        ImageSaver.getInstance(app).saveImage(baseUrl + "/img.png", "../a.jpg");
        String failure = awaitToasts(1);
        // A request count of zero shows the escaping name was refused before any download began.
        assertEquals(0, requests.get());

        ImageSaver.getInstance(app).saveImage(baseUrl + "/missing.png", "b.jpg");

        // A 404 yields the same failure text as the bad name, and the count of 2 includes the
        // earlier toast.
        assertEquals(failure, awaitToasts(2));
        assertEquals(1, requests.get());
        // The failed download leaves no file behind in DCIM.
        assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "b.jpg").exists());
    }

    @Test
    public void saveBitmapWritesOnceIntoCameraDirAndScansIt() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ImageSaver saver = ImageSaver.getInstance(app);

        saver.saveBitmap(bitmap, "p", "/promo");

        // The path is CAMERA_DIR, then the folder argument, then the name plus .jpg, so "p" and
        // "/promo" give .../promo/p.jpg.
        File saved = new File(BridgeConstants.CAMERA_DIR + "/promo/p.jpg");
        // CAMERA_DIR must lie under the external storage mounted in setUp.
        assertTrue(saved.getPath().startsWith(Environment.getExternalStorageDirectory().getPath()));
        byte[] written = Files.readAllBytes(saved.toPath());
        // The first broadcast must be the media scan for exactly the saved file.
        Intent scan = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved), scan.getData());
        String savedToast = ShadowToast.getTextOfLatestToast();

        // Saving again under the same name must not overwrite: the toast changes and the bytes
        // stay those of the first 4×4 image.
        saver.saveBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.RGB_565), "p", "/promo");

        assertNotEquals(savedToast, ShadowToast.getTextOfLatestToast());
        assertArrayEquals(written, Files.readAllBytes(saved.toPath()));
        // A folder that climbs out with .. must be refused with an IOException.
        assertThrows(IOException.class, () -> saver.saveBitmap(bitmap, "p", "/../../x"));
    }

    @Test
    public void downloadBitmapDecodesTheServedImage() throws IOException {
        // downloadBitmap returns its result directly, so no looper idling is needed here.
        Bitmap bitmap = ImageSaver.getInstance(app).downloadBitmap(baseUrl + "/img.png");

        assertEquals(2, bitmap.getWidth());
        assertEquals(3, bitmap.getHeight());
    }

    /** Runs the main looper until the download's callback has shown the count-th toast. */
    private static String awaitToasts(int count) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds, sleeping so the worker can post before
        // each idle.
        for (int i = 0; i < 500 && ShadowToast.shownToastCount() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The count must match exactly, so an extra toast also fails the test.
        assertEquals(count, ShadowToast.shownToastCount());
        return ShadowToast.getTextOfLatestToast();
    }
}
