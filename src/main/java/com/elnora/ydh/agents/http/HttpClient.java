/*
 * Downloads a URL into a file on a worker from PoolManager's cached pool and reports back on the
 * main looper. Any non-2xx status is treated as an IOException. The body is copied in 8 KB chunks,
 * with progress posted after each chunk. A final done progress and onSuccess are posted together,
 * and any IOException posts onFailure instead. The connection is disconnected in the finally
 * block.
 */
package com.elnora.ydh.agents.http;

import android.os.Handler;
import android.os.Looper;

import com.elnora.ydh.agents.data.bean.base.MResponse;
import com.elnora.ydh.agents.utils.simple.PoolManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The app's HTTP client. Requests run on PoolManager's cached pool; callbacks run on the main
 * looper.
 */
public class HttpClient {

    private static final HttpClient instance = new HttpClient();

    private HttpClient() {
    }

    public static HttpClient getInstance() {
        return instance;
    }

    public interface DownloadCallback {
        void onSuccess(File file, int requestCode);

        void onProgress(long progress, boolean done, int requestCode);

        void onResponse(MResponse response, int requestCode);

        void onFailure(int requestCode);
    }

    /**
     * GETs url and writes a 2xx answer's body to path. An error status or an IOException calls
     * onFailure.
     */
    public void download(String url, String path, int requestCode, DownloadCallback callback) {
        PoolManager.getInstance().getCachedPool().execute(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                int status = connection.getResponseCode();
                // Integer division keeps the hundreds digit: 200 and 206 give 2 and pass, while
                // 304 gives 3 and 404 gives 4, and both are thrown so they reach onFailure.
                if (status / 100 != 2) {
                    throw new IOException("HTTP " + status + " for " + url);
                }
                File file = new File(path);
                long written = 0;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int count; (count = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, count);
                        written += count;
                        // The running total is copied into a fresh local for each chunk, since the
                        // lambda needs an effectively final value taken at that moment.
                        long progress = written;
                        onMain(() -> callback.onProgress(progress, false, requestCode));
                    }
                }
                long total = written;
                // Both calls share one posted task queued after every progress post, so the done
                // progress comes right before onSuccess.
                onMain(() -> {
                    callback.onProgress(total, true, requestCode);
                    callback.onSuccess(file, requestCode);
                });
            } catch (IOException e) {
                // MalformedURLException is an IOException, so a malformed url also ends here.
                onMain(() -> callback.onFailure(requestCode));
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }

    /**
     * Posts to one looper run in the order they were posted, so the callbacks keep the worker's
     * order.
     */
    private static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
