// Stand-in for the ad library's full-screen ad: shows no ad.
package com.example.foldercleanerempty.activity;

import android.app.Activity;

public class _AdAdmob {

    public static void FullscreenAd(Activity activity) {
    }
}
