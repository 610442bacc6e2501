/*
 * Robolectric tests that the manifest's application starts as AppApplication and that
 * CameraUtil.openCamera starts a camera only when it can. A helper registers a fake activity for
 * the image-capture intent with the shadow package manager. Each camera test builds an activity,
 * calls openCamera with request code 42, and inspects the activity's next started-for-result
 * intent. The positive case checks the photo path and the content URI handed over. The two
 * negative cases take away either storage or the camera app and expect nothing started.
 */
package com.elnora.ydh.agents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.elnora.ydh.agents.app.AppApplication;
import com.elnora.ydh.hybrid.bridge.CameraUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void hostCreatesTheManifestApplication() {
        // The instance is the very object Robolectric created, so onCreate has run and set the
        // static before the test body.
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppApplication);
        assertSame(RuntimeEnvironment.getApplication(), AppApplication.getInstance());
    }

    /**
     * Without this entry nothing resolves ACTION_IMAGE_CAPTURE, which the last test relies on.
     */
    private static void addCameraApp() {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "CameraActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    @Test
    public void openCameraHandsTheCameraAFileProviderUri() {
        addCameraApp();
        // Storage must read as mounted, or openCamera behaves as in the no-storage test below.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        CameraUtil.getInstance().openCamera(activity, 42);

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(42, started.requestCode);
        Uri output = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(CameraUtil.getInstance().getImageUri(), output);
        File photo = new File(CameraUtil.getInstance().getImagePath());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "ydh"), photo.getParentFile());
        // The photo name is fourteen digits followed by .jpeg, inside a ydh folder at the storage
        // root.
        assertTrue(photo.getName().matches("\\d{14}\\.jpeg"));
        // The expected URI is built from the same file name under the fileProvider authority, so
        // the URI and getImagePath name the same photo.
        assertEquals(Uri.parse("content://com.elnora.ydh.agents.fileProvider/ydh/" + photo.getName()), output);
    }

    /** A device without external storage has no external cache dir either. */
    public static class NoStorageActivity extends Activity {
        /**
         * Returning null, together with the unmounted state set in the test, makes the device look
         * as if it had no external storage.
         */
        @Override
        public File getExternalCacheDir() {
            return null;
        }
    }

    @Test
    public void openCameraStartsNothingWithoutStorage() {
        addCameraApp();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        Activity activity = Robolectric.buildActivity(NoStorageActivity.class).setup().get();

        CameraUtil.getInstance().openCamera(activity, 42);

        // Null means openCamera returned without starting any activity.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void openCameraStartsNothingWithoutACameraApp() {
        // Robolectric resets the package manager between tests, so the camera registered elsewhere
        // is absent and nothing resolves the capture intent.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        CameraUtil.getInstance().openCamera(activity, 42);

        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
