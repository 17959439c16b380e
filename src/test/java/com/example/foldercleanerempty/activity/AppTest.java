package com.example.foldercleanerempty.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;

import com.airbnb.lottie.LottieTask;
import com.example.foldercleanerempty.utils.Constants;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

/**
 * What every test shares: background work run in place, storage permissions granted, and helpers
 * to make folders, let the main looper run and read the next started activity.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Application app;
    protected File root;

    @Before
    public void setUpApp() {
        app = RuntimeEnvironment.getApplication();
        LottieTask.EXECUTOR = Runnable::run;
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS);
        // Environment.isExternalStorageManager() reads the first external dir.
        ShadowEnvironment.addExternalDir("external");
        setStorageAccess(true);
        root = Environment.getExternalStorageDirectory();
        root.mkdirs();
    }

    protected void setStorageAccess(boolean allowed) {
        app.getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(),
                app.getPackageName(), allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    /** Makes each folder below base; a path ending in "/f" is made as a file. */
    protected static void make(File base, String... paths) throws IOException {
        for (String path : paths) {
            if (path.endsWith("/f")) {
                File file = new File(base, path);
                file.getParentFile().mkdirs();
                file.createNewFile();
            } else {
                new File(base, path).mkdirs();
            }
        }
    }

    /** Lets the main looper run long enough for dialogs, tasks and the 1 s animations. */
    protected static void settle() {
        for (int i = 0; i < 6; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    /** Lets an ACTION_VIEW of url resolve to an app: a browser, or the store. */
    protected void addBrowser(String url) {
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
    }

    protected SharedPreferences prefs() {
        return app.getSharedPreferences(Constants.PREFS_NAME, 0);
    }

    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }
}
