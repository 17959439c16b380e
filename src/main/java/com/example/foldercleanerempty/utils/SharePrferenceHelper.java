/*
 * Thin wrapper that reads and writes boolean values in the app's private preference file named by
 * Constants.PREFS_NAME.
 */
package com.example.foldercleanerempty.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePrferenceHelper {
    private static SharedPreferences.Editor editor;
    private static SharedPreferences sharedPreferences;

    /**
     * Both fields are static, so each new instance rebinds them for all instances.
     */
    public SharePrferenceHelper(Context context) {
        sharedPreferences = context.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public void setBoolean(String key, boolean value) {
        // commit writes to storage synchronously, and its success result is not checked here.
        editor.putBoolean(key, value);
        editor.commit();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        // Reads from whichever preference file the most recently constructed helper bound,
        // returning defaultValue when the key is absent.
        return sharedPreferences.getBoolean(key, defaultValue);
    }
}
