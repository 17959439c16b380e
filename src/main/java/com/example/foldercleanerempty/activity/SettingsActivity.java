/*
 * Shows a settings screen whose rows open the app's store listing, share the app through
 * Global.shareApp and open the privacy policy address kept in a string resource. onCreate sets the
 * layout, starts the fullscreen ad and hands the nativeLay container to the GoogleAds instance for
 * a large native ad. It calls initView last because the views it looks up exist only once the
 * layout is set.
 */
package com.example.foldercleanerempty.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.example.foldercleanerempty.R;
import com.example.foldercleanerempty.utils.Global;

import demo.ads.GoogleAds;

public class SettingsActivity extends AppCompatActivity {
    LinearLayout mll_rate_us,mll_share_with,mll_privacy_policy;
    ImageView mIv_back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        _AdAdmob.FullscreenAd(this);
        GoogleAds.getInstance().addBigNativeView(this,findViewById(R.id.nativeLay));

        initView();
    }

    public void initView(){
        mll_rate_us=findViewById(R.id.mll_rate_us);
        mll_share_with=findViewById(R.id.mll_share_with);
        mll_privacy_policy=findViewById(R.id.mll_privacy_policy);

        mIv_back=findViewById(R.id.mIv_back);
        mll_rate_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The market: scheme asks a store app for the listing of this app, with the id
                // taken from the running package rather than written into the code.
                Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                // Like the privacy row: without a store app the tap does nothing.
                if (rate.resolveActivity(getPackageManager()) != null) startActivity(rate);
            }
        });
        mll_share_with.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Global.shareApp(SettingsActivity.this);
            }
        });
        mll_privacy_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.privacy_policys)));
                // The viewer starts in a new task; the resolve check below keeps startActivity
                // from throwing when no installed app can open the address.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if(i.resolveActivity(getPackageManager()) != null){
                    startActivity(i);
                }
            }
        });
        mIv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back icon only finishes this screen, unlike the system back key below.
                finish();
            }
        });
    }
    /**
     * The system back key opens MainActivity without calling super or finishing, so this screen
     * stays on the stack beneath it.
     */
    public void onBackPressed() {
        startActivity(new Intent(SettingsActivity.this, MainActivity.class));
    }
}
