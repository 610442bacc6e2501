/*
 * Saves images to device storage in two ways. saveBitmap writes an in-memory Bitmap as a JPEG
 * under CAMERA_DIR and asks the media scanner to index it. saveImage has HttpClient download a URL
 * straight into the public DCIM folder and scans the file on success. Both first check the target
 * with isInside, so a name containing ".." cannot place the file outside its base folder.
 */
package com.elnora.ydh.hybrid.bridge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.elnora.ydh.agents.data.bean.base.MResponse;
import com.elnora.ydh.agents.http.HttpClient;
import com.elnora.ydh.agents.utils.simple.ToastUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class ImageSaver {

    private static ImageSaver instance = null;

    Context context;

    public ImageSaver(Context context) {
        this.context = context;
    }

    /**
     * The first caller's Context is kept for every later call; any Context passed afterward is
     * ignored.
     */
    public static ImageSaver getInstance(Context context) {
        if (instance == null) {
            instance = new ImageSaver(context);
        }
        return instance;
    }

    /**
     * 下载网络图片，如URL不是图片格式则会返回null
     *
     */
    public Bitmap downloadBitmap(String url) throws IOException {
        URL imgURL = new URL(url);
        URLConnection conn = imgURL.openConnection();
        conn.connect();
        try (InputStream inputStream = conn.getInputStream()) {
            // BitmapFactory.decodeStream returns null when the bytes are not a decodable image, so
            // callers must check for null. The stream is still closed by try-with-resources, and
            // connection or read failures propagate as IOException.
            return BitmapFactory.decodeStream(inputStream);
        }
    }

    /**
     * 保存图片到相册下的指定文件夹
     */
    public void saveBitmap(Bitmap bitmap, String filename, String dir) throws IOException {
        // dir is appended without a separator, so it must begin with one. "/shop" gives CAMERA_DIR
        // + "/shop", while "shop" gives ".../Camerashop", which fails the check below and throws.
        String dirPath = BridgeConstants.CAMERA_DIR + dir;
        File parentFile = new File(dirPath);
        File file = new File(dirPath, filename + ".jpg");
        // The check runs before any directory is created, so a rejected name leaves the file
        // system untouched.
        if (!isInside(new File(BridgeConstants.CAMERA_DIR), file)) {
            throw new IOException("Invalid file path: " + filename);
        }
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        // An existing file with the same name is never overwritten; the user gets only a toast,
        // and no scan runs.
        if (file.exists()) {
            Toast.makeText(context, "\u5df2\u7ecf\u4fdd\u5b58", Toast.LENGTH_LONG).show();
        } else {
            file.createNewFile();
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            try {
                // 保存为二进制，JPEG
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
                bos.flush();
            } finally {
                // close runs in finally, so the file is released even if compress throws. The scan
                // and the success toast run only when writing finished without an exception.
                bos.close();
            }
            // 扫描SDCard中创建的图片
            notifyMediaScan(file.getPath(), context.getApplicationContext());
            Toast.makeText(context, "\u4fdd\u5b58\u6210\u529f", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 保存图片的方法
     *
     * @param url      图片地址
     * @param fileName 文件名
     */
    public void saveImage(String url, String fileName) {
        // 文件存储的位置
        String SAVE_FOLDER = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED) ?
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() : "/mnt/sdcard";

        Log.d("saveImage", "saveImageFile: fileName:" + fileName + ",SAVE_PATH:" + SAVE_FOLDER);
        File path = new File(SAVE_FOLDER);
        if (!path.exists()) {
            path.mkdir();
        }

        File target = new File(path, fileName);
        boolean inside;
        try {
            // If canonical paths cannot be resolved, the target counts as outside, so the method
            // shows the failure toast and returns without starting a download.
            inside = isInside(path, target);
        } catch (IOException e) {
            inside = false;
        }
        if (!inside) {
            ToastUtils.show("\u4fdd\u5b58\u5931\u8d25,\u8bf7\u786e\u4fdd\u624b\u673a\u5b58\u50a8\u6743\u9650\u6253\u5f00");
            return;
        }

        String pathImage = target.getAbsolutePath();

        HttpClient.getInstance().download(
                url,
                pathImage,
                417,
                new HttpClient.DownloadCallback() {
                    @Override
                    public void onSuccess(File file, int requestCode) {
                        // Scans the path chosen before the download, tagged as image/jpeg, so the
                        // image shows up to gallery apps.
                        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{pathImage}, new String[]{"image/jpeg"}, null);
                        ToastUtils.show("\u56fe\u7247\u4fdd\u5b58\u5230:" + file.getParent() + "\u6587\u4ef6\u5939");
                    }

                    @Override
                    public void onProgress(long progress, boolean done, int requestCode) {

                    }

                    @Override
                    public void onResponse(MResponse response, int requestCode) {

                    }

                    @Override
                    public void onFailure(int requestCode) {
                        ToastUtils.show("\u4fdd\u5b58\u5931\u8d25,\u8bf7\u786e\u4fdd\u624b\u673a\u5b58\u50a8\u6743\u9650\u6253\u5f00");
                    }
                });

    }

    /**
     * Compares canonical paths, which resolve "." and ".." segments. Appending the separator to
     * the base stops a sibling such as ".../Camera2/a.jpg" from matching the base ".../Camera".
     * The base path itself also fails, because it lacks the trailing separator.
     */
    private static boolean isInside(File base, File file) throws IOException {
        String basePath = base.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return filePath.startsWith(prefix);
    }

    /**
     * 创建完文件后发送广播通知系统扫描SD卡获取最新图片资源
     */
    public void notifyMediaScan(String path, Context context) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(path));
        intent.setData(uri);
        context.sendBroadcast(intent);
    }
}
