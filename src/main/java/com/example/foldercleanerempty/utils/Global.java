package com.example.foldercleanerempty.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.example.foldercleanerempty.R;

/**
 * Version tiers, logging, toasts and sharing used across the screens.
 */
public class Global {

    /**
     * Android 13 and above: the tier that asks READ_MEDIA_IMAGES.
     */
    public static boolean isVersionTorAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    /**
     * Android 11 and above: the tier that asks READ_EXTERNAL_STORAGE alone.
     */
    public static boolean isLatestVersionForPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static void printLog(String tag, String message) {
        Log.e(tag, message);
    }

    public static void printToast(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    /**
     * Opens a share chooser with the app's name and its store link.
     */
    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_with_friends)));
    }
}
