/*
 * Shows the splash layout, starts loading ads with five ad unit ids from string resources, and
 * after one second routes to one next screen chosen from two stored flags. The flags are read once
 * in onCreate and cached in fields, and goToNext uses those cached values both for the delayed run
 * and when the activity restarts. The chosen screen replaces the whole task.
 */
package com.example.foldercleanerempty.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.example.foldercleanerempty.R;
import com.example.foldercleanerempty.utils.Constants;
import com.example.foldercleanerempty.utils.SharePrferenceHelper;

import demo.ads.GetSmartAdmob;

public class SplashActivity extends AppCompatActivity {

    private SharePrferenceHelper sharePrferenceHelper;
    boolean isprivacy_policy,is_onboarding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        String[] ids = {getString(R.string.bnr_admob),getString(R.string.native_admob),
                getString(R.string.int_admob), getString(R.string.app_open_admob),getString(R.string.video_admob)};
        // The completion callback is empty, so routing never waits for the ad load.
        GetSmartAdmob ld = new GetSmartAdmob(this, ids, success -> {
        });
        ld.execute();

        sharePrferenceHelper=new SharePrferenceHelper(this);
        // Both flags default to true, so with nothing stored, as on a first launch, the privacy
        // screen comes first.
        isprivacy_policy=sharePrferenceHelper.getBoolean(Constants.IS_PRICAVYPOLICY,true);
        is_onboarding=sharePrferenceHelper.getBoolean(Constants.IS_ONBOARDING,true);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                goToNext();
            }
        },1000);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        goToNext();
    }

    /**
     * Privacy outranks onboarding, which outranks main: flags (true, any) go to
     * PrivacyPolicyActivity, (false, true) to OnBoardingActivity and (false, false) to
     * MainActivity.
     */
    public void goToNext(){
        if (isprivacy_policy){
            goToNextClass(PrivacyPolicyActivity.class);
        }
        else if (is_onboarding){
            goToNextClass(OnBoardingActivity.class);
        }
        else {
            goToNextClass(MainActivity.class);
        }
    }
    private void goToNextClass(Class<?> cls) {
        Intent intent = new Intent(SplashActivity.this, cls);
        // CLEAR_TASK with NEW_TASK empties the current task before the target starts, so back from
        // it cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
