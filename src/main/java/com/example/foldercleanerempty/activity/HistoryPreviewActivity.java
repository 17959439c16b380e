/*
 * Shows one history entry, the deleted-item count and the deleted path, both read as string extras
 * in onCreate before initView puts them on screen. The finish card, the toolbar back and the
 * system back each close this screen but lead to different screens next.
 */
package com.example.foldercleanerempty.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.foldercleanerempty.R;
import com.google.android.material.card.MaterialCardView;

import demo.ads.GoogleAds;

public class HistoryPreviewActivity extends AppCompatActivity {
    ImageView mIv_back;
    MaterialCardView mMcv_finished;
    TextView mTv_title;
    TextView mTv_deleted_path;
    String total_item, deleted_path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_preview);
        _AdAdmob.FullscreenAd(HistoryPreviewActivity.this);
        GoogleAds.getInstance().admobBanner(HistoryPreviewActivity.this, findViewById(R.id.nativeLay));
        Intent intent = getIntent();
        total_item = intent.getStringExtra("total");
        deleted_path = intent.getStringExtra("deleted_path");
        initView();
    }

    public void initView() {
        mTv_title = findViewById(R.id.mTv_title);
        mTv_deleted_path = findViewById(R.id.mTv_deleted_path);
        mMcv_finished = findViewById(R.id.mMcv_finished);
        mIv_back=findViewById(R.id.mIv_back);
        // A missing "total" extra comes back null, and the title then reads "null Items Deleted",
        // because string concatenation prints null as that word.
        mTv_title.setText(total_item + " " + "Items Deleted");
        mTv_deleted_path.setText(deleted_path);

        mMcv_finished.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs the history screen's back handling, which opens MainActivity, before
                // closing this one. The null check covers the case where no HistoryActivity was
                // created or it has been destroyed.
                if (HistoryActivity.getInstance() != null) HistoryActivity.getInstance().onBackPressed();
                finish();
            }
        });
        mIv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar back only closes this screen. The system back below closes it for
                // the history list instead.
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // CLEAR_TOP returns to a HistoryActivity already in the task by removing what sits above
        // it. finish also closes this screen when no such HistoryActivity exists and a new one is
        // started.
        startActivity(new Intent(HistoryPreviewActivity.this, HistoryActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
