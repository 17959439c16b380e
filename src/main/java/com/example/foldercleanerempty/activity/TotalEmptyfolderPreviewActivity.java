/*
 * Lists folder paths handed over by the caller, deletes them on request and records the outcome.
 * The path list and title come from intent extras. The delete card asks for confirmation, then the
 * cleanEmptyFolders task shows a progress dialog and deletes each path off the main thread,
 * collecting the ones that were removed. A success animation follows. When it ends, a history row
 * is stored through SQLiteDatabaseHelper if anything was deleted, and HistoryPreviewActivity opens
 * with the deleted paths and their count. The history icon opens HistoryActivity instead.
 */
package com.example.foldercleanerempty.activity;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.example.foldercleanerempty.R;
import com.example.foldercleanerempty.adapter.EmptyFolderAdapter;
import com.example.foldercleanerempty.helper.SQLiteDatabaseHelper;
import com.example.foldercleanerempty.utils.Global;
import com.google.android.material.card.MaterialCardView;

import demo.ads.GoogleAds;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;

public class TotalEmptyfolderPreviewActivity extends AppCompatActivity {
    MaterialCardView mCv_delete;
    TextView mTv_delete_folders, mTv_title;
    ImageView mIv_back, mIv_history;
    RecyclerView mRv_empty_folder_data;
    /**
     * Holds the absolute paths actually removed in the current run. It is replaced when each run
     * starts and read when the success animation ends.
     */
    ArrayList<String> deletePathList = new ArrayList<String>();
    EmptyFolderAdapter emptyFolderAdapter;
    ArrayList<String> emptyFolders = new ArrayList<>();
    String total_folders, cleaner_type;
    Dialog deleteFolderDialog, processDialog, successDialog;
    SQLiteDatabaseHelper dbhelper;
    /**
     * Set only after a history row is written; both values travel to the preview as its extras.
     */
    public String mDeletedPaths = null;
    public String mTotal = null;
    /**
     * Chooses what onRestart opens. It is set to 1 once a history row is saved, and at -1 a
     * restart does nothing.
     */
    int clickFor = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_total_emptyfolder_preview);
        _AdAdmob.FullscreenAd(this);
        GoogleAds.getInstance().admobBanner(this,findViewById(R.id.nativeLay));
        dbhelper = new SQLiteDatabaseHelper(TotalEmptyfolderPreviewActivity.this);
        getIntentData();

    }

    public void getIntentData() {
        Bundle extras = getIntent().getExtras();
        // Both extras are required: with no extras bundle, or no pathlist entry, these lines or
        // the size call below throw a NullPointerException.
        emptyFolders = extras.getStringArrayList("pathlist");
        cleaner_type = extras.getString("type");
        // The count comes from the list as received, so three offered paths label the button
        // "Delete 3 Folders" even if fewer are later removed.
        total_folders = String.valueOf(emptyFolders.size());
        initView();
    }

    public void initView() {
        mCv_delete = findViewById(R.id.mCv_delete);
        mTv_delete_folders = findViewById(R.id.mTv_delete_folders);
        mTv_title = findViewById(R.id.mTv_title);
        mRv_empty_folder_data = findViewById(R.id.mRv_empty_folder_data);
        mIv_back = findViewById(R.id.mIv_back);
        mIv_history = findViewById(R.id.mIv_history);

        mTv_delete_folders.setText("Delete " + total_folders + " Folders");
        mTv_title.setText(cleaner_type);

        mRv_empty_folder_data.setLayoutManager(new LinearLayoutManager(this));
        Log.e("dataArraylist", "data Arraylist is->>>" + emptyFolders.size());
        emptyFolderAdapter = new EmptyFolderAdapter(TotalEmptyfolderPreviewActivity.this, emptyFolders);
        mRv_empty_folder_data.setLayoutManager(new LinearLayoutManager(this));
        mRv_empty_folder_data.setAdapter(emptyFolderAdapter);

        mCv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteFolderDialog = new Dialog(TotalEmptyfolderPreviewActivity.this);
                deleteFolderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The dialog cannot be cancelled, so it closes only through its cancel or okay
                // buttons.
                deleteFolderDialog.setCancelable(false);
                deleteFolderDialog.setContentView(R.layout.dialog_delete_folders);
                deleteFolderDialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_process);
                deleteFolderDialog.show();
                TextView mTv_cancel = deleteFolderDialog.findViewById(R.id.mtxt_cancel);
                mTv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteFolderDialog.dismiss();
                    }
                });
                TextView mBtn_okay = deleteFolderDialog.findViewById(R.id.mBtn_okay);
                mBtn_okay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The confirm dialog is dismissed before the task starts, so the progress
                        // dialog from onPreExecute is the only one showing.
                        deleteFolderDialog.dismiss();
                        new cleanEmptyFolders().execute();
                    }
                });

            }
        });
        mIv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mIv_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getNextActivity();
            }
        });
    }

    /**
     * File.delete removes a directory only when it is empty, so a folder that has gained content
     * returns 0 and is left in place. Each successful delete records its absolute path and returns
     * 1.
     */
    public int deleteInternalEmptyFolders(String path) throws JSONException {
        File file = new File(path);
        if (file.delete()) {
            Global.printLog("delete file", "empty folder delete path is->>>" + file.getAbsolutePath());
            deletePathList.add(file.getAbsolutePath());
            return 1;
        }
        return 0;
    }

    public class cleanEmptyFolders extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            processDialog = new Dialog(TotalEmptyfolderPreviewActivity.this);
            processDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            processDialog.setCancelable(false);
            processDialog.setContentView(R.layout.dialog_process);
            processDialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_process);
            processDialog.show();
            // A fresh list for each run keeps paths from an earlier run out of this run's history
            // row and count.
            deletePathList = new ArrayList<String>();
        }

        @Override
        public Void doInBackground(Void... voids) {
            // The list passed in is read off the main thread.
            for (int i = 0; i < emptyFolders.size(); i++) {
                try {
                    deleteInternalEmptyFolders(emptyFolders.get(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                    break;
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            processDialog.dismiss();
            successDialog = new Dialog(TotalEmptyfolderPreviewActivity.this);
            successDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            successDialog.setCancelable(false);
            successDialog.setContentView(R.layout.dialog_success);
            successDialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_process);
            LottieAnimationView lottie_sucess_view = successDialog.findViewById(R.id.lottie_success_view);
            lottie_sucess_view.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    Log.e("onAnimationEnd", "onAnimationEnd->>");
                    successDialog.dismiss();
                    // The paths are joined with a _front_ marker, which then becomes a blank line.
                    // For example, [/a, /b] gives /a_front_/b and then /a, two newlines, /b.
                    String path = "";
                    for (int i = 0; i < deletePathList.size(); i++) {
                        String txt = deletePathList.get(i);
                        if (path.isEmpty()) {
                            path =txt;
                        } else {
                            path =path+"_front_"+txt ;
                        }
                    }
                    String mDeletedPath = path.replace("_front_", "\n\n");
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    // HH is the 24-hour value, so afternoon times read as such.
                    SimpleDateFormat sdft = new SimpleDateFormat("HH:mm:ss");
                    // Date and time are formatted from the same instant, so the two columns of the
                    // row agree.
                    Date date = Calendar.getInstance().getTime();
                    String mDate = sdf.format(date);
                    String mTime = sdft.format(date);
                    String total = String.valueOf(deletePathList.size());
                    // A history row is written only if at least one folder was deleted. Both
                    // branches open the preview; with none deleted, mDeletedPaths and mTotal are
                    // still null.
                    if (deletePathList.size() != 0) {
                        // The insert result is only written to the log and does not change the
                        // flow.
                        Global.printLog("inserdata", "insert successfull-->>" + dbhelper.insert_data(mDate, mTime, total, mDeletedPath));
                        mDeletedPaths = mDeletedPath;
                        mTotal = total;
                        // With clickFor at 1, a later restart of this activity leads to
                        // HistoryActivity.
                        clickFor = 1;
                        getNextActivity2();
                    } else {
                        getNextActivity2();
                        Toast.makeText(TotalEmptyfolderPreviewActivity.this, "Empty folder not found!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

            successDialog.show();
        }
    }

    /**
     * Both navigation helpers finish this activity after starting the next screen, so back from
     * there does not return here.
     */
    public void getNextActivity() {
        startActivity(new Intent(TotalEmptyfolderPreviewActivity.this, HistoryActivity.class));
        finish();
    }
    public void getNextActivity2() {
        Intent intent = new Intent(TotalEmptyfolderPreviewActivity.this, HistoryPreviewActivity.class);
        intent.putExtra("deleted_path", mDeletedPaths);
        intent.putExtra("total", mTotal);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A value of 2 opens the preview again with the stored extras; any other value leaves the
        // screen as it is.
        if (clickFor == 1) {
            getNextActivity();
        } else if (clickFor == 2) {
            getNextActivity2();
        }
    }

    /**
     * The system back key opens MainActivity without calling super or finishing, so this screen
     * stays on the stack beneath it.
     */
    public void onBackPressed() {
        startActivity(new Intent(TotalEmptyfolderPreviewActivity.this, MainActivity.class));
    }
}
