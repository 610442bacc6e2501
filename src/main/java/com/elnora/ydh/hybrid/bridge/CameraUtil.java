package com.elnora.ydh.hybrid.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Singleton that keeps the file path and URI of the last photo requested, so the result handler
 * can read them once the camera returns. Each openCamera call overwrites both.
 */
public class CameraUtil {

    private static final String tag = "CameraUtil";
    private static final String jpegSuffix = ".jpeg";

    private Uri imageUri;
    private String imagePath;

    private CameraUtil() {
    }

    public String getImagePath() {
        return imagePath;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    /**
     * Holder class: the instance is only built on the first getInstance call, and JVM class
     * initialisation makes that creation thread-safe.
     */
    private static class SingletonHolder {
        private static CameraUtil INSTANCE = new CameraUtil();
    }

    public static CameraUtil getInstance() {
        return CameraUtil.SingletonHolder.INSTANCE;
    }

    /**
     * 不带压缩地打开系统相机
     *
     * @param activity    activity
     * @param requestCode requestCode
     */
    public void openCamera(Activity activity, int requestCode) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            // If the file cannot be created, the trace is printed and no camera is started, so no
            // result arrives and imagePath/imageUri keep their previous values.
            try {
                photoFile = createImageFile(activity);
            } catch (IOException e) {
                e.printStackTrace();
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // 获取绝对路径
                imagePath = photoFile.getAbsolutePath();
                // 针对Android版本适配
                imageUri = toContentUri(photoFile, activity);
                // 输出一个URI到系统相机
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                // The camera app writes into this URI, so it needs write access to it.
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // Before API 21 the intent flags do not reach the EXTRA_OUTPUT URI, so every
                // package that can handle the intent is granted access explicitly.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    List<ResolveInfo> resInfoList = activity.getApplicationContext().getPackageManager().queryIntentActivities(
                            takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);

                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        activity.getApplicationContext().grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                }
                // With EXTRA_OUTPUT set, the photo is written to imageUri rather than returned in
                // the result intent; read it through getImagePath or getImageUri.
                activity.startActivityForResult(takePictureIntent, requestCode);
            }
        }
    }

    /**
     * Android 7.0 及以上通过 FileProvider 返回 content:// uri，
     * 以下版本返回 file:// uri
     *
     * @param file    file
     * @param context context
     * @return uri
     */
    public static Uri toContentUri(File file, Context context) {
        Uri imageUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Context appContext = context.getApplicationContext();
            imageUri = FileProvider.getUriForFile(appContext, appContext.getPackageName() + ".fileProvider", file);
        } else {
            imageUri = Uri.fromFile(file);
        }
        return imageUri;
    }

    /**
     * 创建图片文件
     *
     * @param context context
     * @return file
     * @throws IOException e
     */
    private File createImageFile(Context context) throws IOException {
        // Create an image file name
        File filesDir = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ?
                Environment.getExternalStorageDirectory() : context.getExternalCacheDir();
        // Photos go to "<root>/ydh/", where root is external storage when mounted, else the app's
        // external cache. Without either, openCamera skips the camera.
        if (filesDir == null) {
            throw new IOException("No external storage or external cache dir");
        }
        final File dir = new File(filesDir.getAbsolutePath() + "/ydh/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Names only go down to the second: 14 digits plus ".jpeg". Two calls in the same second
        // give the same file, so the later photo replaces the earlier one.
        final String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = timeStamp + jpegSuffix;
        // The file is not created here; the camera app creates it when it writes the picture.
        return new File(dir, imageFileName);
    }
}
