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

    public void setBoolean(String str, boolean z) {
        editor.putBoolean(str, z);
        // commit writes synchronously before returning.
        editor.commit();
    }

    public boolean getBoolean(String str, boolean z) {
        return sharedPreferences.getBoolean(str, z);
    }
}
