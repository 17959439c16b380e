/*
 * Lists the rows returned by the SQLite helper's getinfo in a RecyclerView through HistoryAdapter,
 * and publishes the live instance in a static field so HistoryPreviewActivity can drive it.
 * onCreate must create dbhelper before storeDataInArray, which builds customViewAdapter, and
 * onRestart relies on that adapter already existing.
 */
package com.example.foldercleanerempty.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.foldercleanerempty.Model.HistoryData;
import com.example.foldercleanerempty.R;
import com.example.foldercleanerempty.adapter.HistoryAdapter;
import com.example.foldercleanerempty.helper.SQLiteDatabaseHelper;

import demo.ads.GoogleAds;

import java.util.ArrayList;

public class HistoryActivity extends AppCompatActivity {
    ImageView mIv_back;
    RecyclerView mRcv_historydata;
    HistoryAdapter customViewAdapter;
    ArrayList<HistoryData> historyDataArrayList = new ArrayList<>();
    SQLiteDatabaseHelper dbhelper;
    /**
     * Holds the most recently created instance so HistoryPreviewActivity can reach it. It is null
     * until the first onCreate and again once that instance is destroyed.
     */
    static HistoryActivity history_activity;

    public static HistoryActivity getInstance() {
        return history_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        _AdAdmob.FullscreenAd(HistoryActivity.this);
        GoogleAds.getInstance().admobBanner(HistoryActivity.this, findViewById(R.id.nativeLay));
        // Published before the views are set up, so the static field points at this instance even
        // while onCreate is still running.
        history_activity = this;
        dbhelper = new SQLiteDatabaseHelper(HistoryActivity.this);
        initView();
        storeDataInArray();
    }

    public void initView() {
        mIv_back = findViewById(R.id.mIv_back);
        mRcv_historydata = findViewById(R.id.mRcv_historydata);
        mIv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Replaces historyDataArrayList with the helper's result and hands that list to a new adapter,
     * so the screen shows what getinfo returned at this moment.
     */
    public void storeDataInArray() {
        mRcv_historydata.setLayoutManager(new LinearLayoutManager(HistoryActivity.this));
        historyDataArrayList = dbhelper.getinfo();
        customViewAdapter = new HistoryAdapter(HistoryActivity.this, historyDataArrayList);
        mRcv_historydata.setLayoutManager(new LinearLayoutManager(HistoryActivity.this));
        mRcv_historydata.setAdapter(customViewAdapter);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        customViewAdapter.getNextActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check stops an older instance from clearing the field when a newer instance
        // has already replaced it.
        if (history_activity == this) history_activity = null;
    }

    @Override
    public void onBackPressed() {
        // System back opens MainActivity without calling super or finish, so this handler does not
        // close the history screen itself.
        startActivity(new Intent(HistoryActivity.this, MainActivity.class));
    }
}
