/*
 * Shows the privacy policy step. Tapping the policy text opens a web page in another app, and the
 * get-started card records the step as done and moves on to onboarding.
 */
package com.example.foldercleanerempty.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.foldercleanerempty.R;
import com.example.foldercleanerempty.utils.Constants;
import com.example.foldercleanerempty.utils.SharePrferenceHelper;
import com.google.android.material.card.MaterialCardView;

public class PrivacyPolicyActivity extends AppCompatActivity {
    TextView mTv_pricacy_policy;
    MaterialCardView mCv_get_started;
    private SharePrferenceHelper sharePrferenceHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        sharePrferenceHelper = new SharePrferenceHelper(this);
        initView();
    }

    public void initView() {
        mCv_get_started = findViewById(R.id.mCv_get_started);
        mTv_pricacy_policy = findViewById(R.id.mTv_pricacy_policy);
        mTv_pricacy_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/home"));
                browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // resolveActivity returns null when no installed app handles the view intent, and
                // then the tap does nothing instead of throwing ActivityNotFoundException.
                if (browserIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(browserIntent);
                }
            }
        });
        mCv_get_started.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores false under IS_PRICAVYPOLICY, then finishes. finish only schedules the
                // close, so the startActivity call after it still runs from this context.
                sharePrferenceHelper.setBoolean(Constants.IS_PRICAVYPOLICY, false);
                finish();
                startActivity(new Intent(PrivacyPolicyActivity.this, OnBoardingActivity.class));
            }
        });
    }


}
