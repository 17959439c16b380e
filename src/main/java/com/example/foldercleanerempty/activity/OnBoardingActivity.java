/*
 * Shows a two-page introduction on one layout. The first page comes from the layout, and the Next
 * card swaps the image, title, captions and button text in place for the second page. click_count
 * tracks the page, and a tap on the second page records onboarding as done through
 * SharePrferenceHelper and moves on to MainActivity.
 */
package com.example.foldercleanerempty.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.foldercleanerempty.R;
import com.example.foldercleanerempty.utils.Constants;
import com.example.foldercleanerempty.utils.SharePrferenceHelper;
import com.google.android.material.card.MaterialCardView;

public class OnBoardingActivity extends AppCompatActivity {
    MaterialCardView mBtn_Next;
    ImageView mIv_get_start;
    TextView mTxtCaption1, mTxtCaption2, get_start;

    private Animation animSlide;
    private SharePrferenceHelper sharePrferenceHelper;
    ImageView[] dots;
    /**
     * 1 while the first page is shown and 2 after the first tap. Nothing sets it back, so every
     * later tap leads to getNextActvity.
     */
    private int click_count = 1;

    LinearLayout mDotLayout, mLl_details;
    RelativeLayout mRl_skip_next;
    TextView mTxtTitle;
    ImageView mIv_intro_img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_boarding);
        sharePrferenceHelper = new SharePrferenceHelper(this);
        initView();
    }

    public void initView() {
        mIv_intro_img = findViewById(R.id.mIv_intro_img);
        mTxtTitle = findViewById(R.id.mTxtTitle);
        mTxtCaption1 = findViewById(R.id.mTxtCaption1);
        mTxtCaption2 = findViewById(R.id.mTxtCaption2);
        get_start = findViewById(R.id.get_start);
        mBtn_Next = findViewById(R.id.mBtn_Next);
        mIv_get_start = findViewById(R.id.mIv_get_start);
        animSlide = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.left_toright);
        mBtn_Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reloaded on each tap, so the slide started below uses a new Animation object
                // rather than the one loaded in initView.
                animSlide = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.left_toright);
                if (click_count == 1) {
                    mIv_intro_img.setImageResource(R.drawable.img_onboarding2);
                    mTxtTitle.setText(getResources().getString(R.string.bording_title2));
                    mTxtCaption1.setText(getResources().getString(R.string.bording_caption3));
                    mTxtCaption2.setText(getResources().getString(R.string.bording_caption4));
                    get_start.setText(getResources().getString(R.string.Get_Started));
                    // The get-started icon becomes visible only on the second page.
                    mIv_get_start.setVisibility(View.VISIBLE);
                    click_count = 2;
                    mIv_intro_img.startAnimation(animSlide);
                } else {
                    getNextActvity();
                }
            }
        });
    }

    public void getNextActvity() {
        // Stores false under IS_ONBOARDING before leaving, and finish removes this screen so it is
        // not left in the back stack.
        sharePrferenceHelper.setBoolean(Constants.IS_ONBOARDING, false);
        startActivity(new Intent(OnBoardingActivity.this, MainActivity.class));
        finish();
    }
}
