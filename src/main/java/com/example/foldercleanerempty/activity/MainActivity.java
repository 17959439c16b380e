/*
 * Finds empty folders on internal storage, the SD card or both, and opens a preview screen listing
 * the paths it found. When a card is tapped, the click handler first checks storage access.
 * Without access, it sets an is_from* flag and opens the system request, and onActivityResult
 * later uses that flag to start the matching scan. Each scan is an AsyncTask: it resets the shared
 * pathList on the UI thread, a worker fills it with a recursive walk that skips system folders
 * matched by path text, and a success animation then decides what happens next. A non-empty result
 * goes to TotalEmptyfolderPreviewActivity, and clickFor records which screen was opened so that
 * onRestart can open it again.
 */
package com.example.foldercleanerempty.activity;

import android.Manifest;
import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.example.foldercleanerempty.R;
import com.example.foldercleanerempty.helper.Externalstoragedirectory;
import com.example.foldercleanerempty.helper.SQLiteDatabaseHelper;
import com.example.foldercleanerempty.permissionhelper.PermissionHelperActivity;
import com.example.foldercleanerempty.utils.Global;
import com.example.foldercleanerempty.utils.SharePrferenceHelper;
import com.google.android.material.card.MaterialCardView;

import demo.ads.ExitScreen;
import demo.ads.GoogleAds;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Serves as its own PermissionResult callback for askCompactPermissions.
 */
public class MainActivity extends PermissionHelperActivity implements PermissionHelperActivity.PermissionResult {
    MaterialCardView mCv_internal, mCv_sd_card, mCv_whole_device;
    ImageView mIv_settings, mIv_history;
    Context context;
    /**
     * Every scan task reassigns processDialog and successDialog, so these fields only ever hold
     * the latest task's dialogs. storagePermissionDialog exists only after setDialog has run.
     */
    Dialog processDialog, storagePermissionDialog, successDialog;
    private SharePrferenceHelper sharePrferenceHelper;
    SQLiteDatabaseHelper dbhelper;
    /**
     * The screen that onRestart reopens: 1 is settings, 2 is history, and 3 to 7 are the preview
     * for each kind of scan. The value -1 matches no case. Later assignments overwrite it, and it
     * is never set back to -1.
     */
    int clickFor = -1;
    /**
     * Records which card asked for all-files access on API 30+, so that onActivityResult can start
     * that card's scan when the user returns from settings.
     */
    Boolean is_fromInternal = false, is_fromSdcard = false, is_fromWhole = false;
    LottieAnimationView lottie_main_view;
    /**
     * Empty-folder paths from the latest scan. Each task puts in a new list on the UI thread
     * before its worker starts appending, and every preview intent carries this list.
     */
    ArrayList<String> pathList = new ArrayList<>();
    /**
     * A fixed read-and-write pair used only by requestForStoragePermissions below API 30. It is
     * separate from the version-dependent permission field.
     */
    String[] permission2 = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Runtime permissions for the launch check. onCreate sets this field and onPermissionShow
     * replaces it.
     */
    String[] permission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        _AdAdmob.FullscreenAd(MainActivity.this);

        GoogleAds.getInstance().admobBanner(MainActivity.this, findViewById(R.id.nativeLay));

        // permitAll lifts every StrictMode thread-policy check, so disk or network work on the
        // main thread is not flagged.
        StrictMode.ThreadPolicy policy = new
                StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        sharePrferenceHelper = new SharePrferenceHelper(this);
        dbhelper = new SQLiteDatabaseHelper(this);
        context = this;

        // Chooses the runtime set through Global's version checks: media-image read, plain read,
        // or write plus read in the last branch. This set only decides whether the explanation
        // dialog appears. The scan cards rely on checkStoragePermissions instead.
        if (Global.isVersionTorAbove()) {

            permission = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES
            };


        } else if (Global.isLatestVersionForPermission()) {

            permission = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE

            };

        } else {
            permission = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
        }
        // The dialog appears only when some permission in the chosen set is missing. initView runs
        // either way, so the cards are wired whatever the answer.
        if (!isPermissionsGranted(this, permission)) {
            setDialog();
        }

        initView();
    }

    public void initView() {
        mCv_internal = findViewById(R.id.mCv_internal);
        mCv_sd_card = findViewById(R.id.mCv_sd_card);
        mCv_whole_device = findViewById(R.id.mCv_whole_device);
        lottie_main_view = findViewById(R.id.lottie_main_view);
        mIv_settings = findViewById(R.id.mIv_settings);
        mIv_history = findViewById(R.id.mIv_history);

        mCv_internal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On API 30+ this means all-files access, not the runtime set chosen in onCreate.
                // The flag is set before leaving for the settings screen so that the return path
                // knows to run the internal scan.
                if (!checkStoragePermissions()) {
                    is_fromInternal = true;
                    requestForStoragePermissions();


                } else {


                    // Both newer branches use cleanInternalEmptyFolders1, which recurses only into
                    // subfolders. The remaining case uses cleanInternalEmptyFolders2 and its wider
                    // path filter.
                    if (Global.isVersionTorAbove()) {
                        new cleanInternalEmptyFolders1().execute();
                    } else if (Global.isLatestVersionForPermission()) {
                        new cleanInternalEmptyFolders1().execute();
                    } else {
                        new cleanInternalEmptyFolders2().execute();
                    }

                }
            }
        });

        mCv_sd_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in this order: version, then card presence, then access. A
                // missing card is therefore reported before any access request. Below API 30 this
                // card never starts a scan.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    Toast.makeText(MainActivity.this, "This feature is supported on Android 11+ version", Toast.LENGTH_SHORT).show();
                } else if (!isSDCardPresent()) {
                    Toast.makeText(MainActivity.this, "Sorry.!! sd card is not present in your phone.!!!!", Toast.LENGTH_SHORT).show();
                } else if (!checkStoragePermissions()) {
                    is_fromSdcard = true;
                    requestForStoragePermissions();
                } else {
                    checkAndCollectEmptyFolders();
                }
            }
        });

        mCv_whole_device.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flag-then-request pattern as the internal card. wholeDeviceCleaner1 also
                // scans the SD card, while wholeDeviceCleaner2 covers internal storage only.
                if (!checkStoragePermissions()) {

                    is_fromWhole = true;
                    requestForStoragePermissions();

                } else {
                    if (Global.isVersionTorAbove()) {
                        new wholeDeviceCleaner1().execute();
                    } else if (Global.isLatestVersionForPermission()) {
                        new wholeDeviceCleaner1().execute();
                    } else {
                        new wholeDeviceCleaner2().execute();
                    }

                }
            }
        });

        mIv_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clickFor is set before launching so that onRestart opens settings again whenever
                // this activity restarts.
                clickFor = 1;
                getNextSettingActivity();
            }
        });
        mIv_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickFor = 2;
                getNextHistoryActivity();
            }
        });

    }

    /**
     * Builds a non-cancelable explanation dialog, so the user must press one of its two buttons.
     * show() runs before the button lookups; this works because setContentView has already
     * inflated the layout.
     */
    public void setDialog() {
        storagePermissionDialog = new Dialog(this);
        storagePermissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        storagePermissionDialog.setCancelable(false);
        storagePermissionDialog.setContentView(R.layout.dialog_storage_permission);
        storagePermissionDialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_process);
        storagePermissionDialog.show();

        TextView mtxt_cancel = storagePermissionDialog.findViewById(R.id.mtxt_cancel);
        mtxt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                storagePermissionDialog.dismiss();
            }
        });
        TextView mBtnApply = storagePermissionDialog.findViewById(R.id.mBtn_okay);
        mBtnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, then the system permission prompt is requested
                // through onPermissionShow.
                storagePermissionDialog.dismiss();
                onPermissionShow();
            }
        });
    }

    /**
     * Rebuilds the permission set before asking; on the newest branch it adds POST_NOTIFICATIONS
     * to the image permission. It requests the set through askCompactPermissions only when
     * something is still missing.
     */
    public void onPermissionShow() {
        if (Global.isVersionTorAbove()) {

            permission = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.POST_NOTIFICATIONS
            };


        } else if (Global.isLatestVersionForPermission()) {

            permission = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE

            };

        } else {
            permission = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
        }
        if (!isPermissionsGranted(this, permission)) {
            askCompactPermissions(permission, this);
        }
    }

    /**
     * Walks the tree in post-order: subfolders are visited first, then the folder itself is listed
     * again and added to pathList if that listing is null or empty and its path passes the system
     * filters. Nothing is deleted, so a parent that holds only empty folders is not empty. For A/B
     * with B empty, B is added and A is not. The returned int starts at 0 and only sums the
     * recursive returns, so it is 0 for every input, and callers read pathList instead.
     */
    public int collectInternalEmptyFolders(String path) throws JSONException {
        int emptyFolder = 0;
        File emptyFolderfile = new File(path);
        // A plain file or a path that does not exist fails isDirectory() and returns 0 without
        // touching pathList.
        if (emptyFolderfile.isDirectory()) {
            File[] subFiles = emptyFolderfile.listFiles();
            if (subFiles != null && subFiles.length > 0) {
                for (File file : subFiles) {
                    if (file.isDirectory()) {
                        emptyFolder += collectInternalEmptyFolders(file.getAbsolutePath());
                    }
                }
            }
            // listFiles() is called again instead of reusing subFiles. A null listing, as returned
            // for a folder that cannot be read, counts as empty here.
            if (emptyFolderfile.listFiles() == null || emptyFolderfile.listFiles().length == 0) {

                // The tests are mixed: endsWith for LOST.DIR and /Android/media, contains for the
                // rest. So root/Android/media itself is skipped, an empty root/Android/media/foo
                // is collected, and anything under Android/media/com. is skipped.
                if (emptyFolderfile.getAbsolutePath().contains("/Android/data") ||
                        emptyFolderfile.getAbsolutePath().endsWith("LOST.DIR") ||
                        emptyFolderfile.getAbsolutePath().endsWith("/Android/media") ||
                        emptyFolderfile.getAbsolutePath().contains("Android/media/com.") ||
                        emptyFolderfile.getAbsolutePath().contains("Android/obb")) {
                    Global.printLog("delete file", "empty folder path endsWith is->>>" + emptyFolderfile.getAbsolutePath());
                } else {
                    pathList.add(emptyFolderfile.getAbsolutePath());
                    Global.printLog("delete file", "empty folder path is->>>" + emptyFolderfile.getAbsolutePath());
                }
            }
        }
        return emptyFolder;
    }

    /**
     * Same post-order collection as collectInternalEmptyFolders. It recurses into every entry, not
     * just folders; a plain file fails isDirectory() and returns at once.
     */
    public void collectInternalEmptyFolders2(File folder) {
        if (folder.isDirectory()) {
            File[] subFiles = folder.listFiles();
            if (subFiles != null && subFiles.length > 0) {
                for (File file : subFiles) {
                    collectInternalEmptyFolders2(file);
                }
            }
            // As in the sibling method, a null listing counts as empty, so a folder that cannot be
            // read is collected unless a filter matches it.
            if (folder.listFiles() == null || folder.listFiles().length == 0) {


                // Here every test uses contains(), so anything under Android/media or any path
                // containing LOST.DIR is skipped. That is wider than the filter in
                // collectInternalEmptyFolders.
                if (folder.getAbsolutePath().contains("/Android/data") ||
                        folder.getAbsolutePath().contains("LOST.DIR") ||
                        folder.getAbsolutePath().contains("/Android/media") ||
                        folder.getAbsolutePath().contains("Android/media/com.") ||
                        folder.getAbsolutePath().contains("Android/obb")) {
                    Global.printLog("delete file", "empty folder path endsWith is->>>" + folder.getAbsolutePath());
                } else {
                    Global.printLog("delete file", "empty folder path is->>>" + folder.getAbsolutePath());
                    pathList.add(folder.getAbsolutePath());
                }

            }
        }
    }

    /**
     * On API 30+, returns true as soon as any storage volume reports removable, and false when
     * there is none or StorageManager is null. On older versions, returns true when
     * getExternalFilesDirs gives a second entry that is not null.
     */
    public boolean isSDCardPresent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            StorageManager sm = getSystemService(StorageManager.class);
            if (sm != null) {
                List<StorageVolume> storageVolumes = sm.getStorageVolumes();
                for (StorageVolume storageVolume : storageVolumes) {
                    if (storageVolume.isRemovable()) {
                        return true; // SD card found
                    }
                }
            }
            return false; // SD card not found
        } else {
            File[] externalDirs = getExternalFilesDirs(null);
            // Index 0 is primary external storage. A second entry is null while that storage is
            // not available.
            return externalDirs.length > 1 && externalDirs[1] != null;
        }
    }

    public boolean checkStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30+ only all-files access counts. Below that, both runtime permissions must
            // be granted.
            return Environment.isExternalStorageManager();
        } else {
            int write = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int read = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);

            return write == PackageManager.PERMISSION_GRANTED && read == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * getSDdir's result is passed to the task as its only root. The task shows its own progress
     * and result dialogs.
     */
    public void checkAndCollectEmptyFolders() {
        String rootSDPath = Externalstoragedirectory.getSDdir(MainActivity.this);
        Global.printLog("TAG", "androidGetSDdir: " + rootSDPath);

        CleanSdcardEmptyFoldersTask task = new CleanSdcardEmptyFoldersTask();
        task.execute(rootSDPath);
    }

    /**
     * Returns every empty folder under path, including path itself when it is empty, with no
     * system-folder filtering. Filtering happens later in collectEmptyFolder.
     */
    public List<File> getEmptyFolders(String path) {
        List<File> emptyFolders = new ArrayList<>();


        File f = new File(path);
        scanFolders(f, emptyFolders);

        return emptyFolders;
    }

    /**
     * Adds the folder only if it is a directory whose listing is non-null and has no entries.
     * Unlike scanFolders, this method rejects a null listing. Its filter uses contains with
     * leading slashes, so root/Android/media/x and root/Android/obb/y are both skipped.
     */
    public void collectEmptyFolder(File folder) {
        if (folder.isDirectory()) {
            File[] files = folder.listFiles();
            if (files != null && files.length == 0) {


                if (folder.getAbsolutePath().contains("/Android/data") ||
                        folder.getAbsolutePath().endsWith("LOST.DIR") ||
                        folder.getAbsolutePath().contains("/Android/media") ||
                        folder.getAbsolutePath().contains("/Android/obb")) {
                    Global.printLog("delete file", "empty folder path endsWith is->>>" + folder.getAbsolutePath());
                } else {
                    Global.printLog("delete file", "empty folder path is->>>" + folder.getAbsolutePath());
                    pathList.add(folder.getAbsolutePath());
                }


            }
        }
    }

    /**
     * Post-order walk like collectInternalEmptyFolders, but it puts File objects into the caller's
     * list, applies no filter, and treats a null listing as empty.
     */
    private void scanFolders(File folder, List<File> emptyFolders) {
        if (folder.isDirectory()) {
            File[] files = folder.listFiles();
            if (files != null && files.length > 0) {
                for (File child : files) {
                    if (child.isDirectory()) {
                        scanFolders(child, emptyFolders);
                    }
                }
            }
            if (folder.listFiles() == null || folder.listFiles().length == 0) {
                // folder is empty

                emptyFolders.add(folder);


            }
        }
    }

    /**
     * Request code 23 must match the check in onActivityResult.
     */
    public void requestForStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                // The settings page for this package is tried first. If starting it throws, the
                // catch opens the general all-files access page with the same request code.
                startActivityForResult(intent, 23);
            } catch (Exception e) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                startActivityForResult(intent, 23);
            }
        } else {
            // The answer to this runtime request arrives through onRequestPermissionsResult, not
            // onActivityResult, so the branch handled in onActivityResult does not see it.
            ActivityCompat.requestPermissions(this, permission2, 23);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Global.printLog("PERMISSSION", "PERMISSSION GRANT !!!->>");
        // Only the API 30+ settings path is handled here. The is_from* flags record which card
        // started the request, and each flag is cleared once its scan is started or access is
        // denied.
        if (requestCode == 23) {
            // Only one flag is acted on: internal, then whole device, then SD card, in that order.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    if (is_fromInternal) {
                        if (Global.isVersionTorAbove()) {
                            is_fromInternal = false;
                            new cleanInternalEmptyFolders1().execute();
                        } else if (Global.isLatestVersionForPermission()) {
                            is_fromInternal = false;
                            new cleanInternalEmptyFolders1().execute();

                        } else {
                            is_fromInternal = false;
                            new cleanInternalEmptyFolders2().execute();
                        }


                    } else if (is_fromWhole) {

                        if (Global.isVersionTorAbove()) {
                            new wholeDeviceCleaner1().execute();
                        } else if (Global.isLatestVersionForPermission()) {
                            new wholeDeviceCleaner1().execute();

                        } else {
                            new wholeDeviceCleaner2().execute();
                        }

                        // is_fromWhole is cleared only after its task has been started. Unlike the
                        // other flags, it is not cleared before execute.
                        is_fromWhole = false;
                    } else if (is_fromSdcard) {
                        is_fromSdcard = false;
                        checkAndCollectEmptyFolders();
                    } else {
                        // Reached when access is granted but no card flag is set, so the internal
                        // scan runs by default.
                        is_fromInternal = false;
                        new cleanInternalEmptyFolders1().execute();
                    }
                } else {
                    // your permission was denied; the next card tap sets its own flag
                    is_fromInternal = is_fromSdcard = is_fromWhole = false;
                    // All three flags are cleared on denial, so a later grant from settings cannot
                    // start an earlier card's scan.
                    Toast.makeText(this, "Allow permission for storage access!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * All three PermissionResult callbacks are empty, so the answer to the runtime request started
     * by askCompactPermissions triggers nothing in this activity.
     */
    @Override
    public void permissionGranted() {

    }

    @Override
    public void permissionDenied() {

    }

    @Override
    public void permissionForeverDenied() {

    }

    public void getNextSettingActivity() {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    public void getNextHistoryActivity() {
        startActivity(new Intent(this, HistoryActivity.class));
    }

    /**
     * Methods 3 and 4 send the same internal type, 5 and 6 both send the whole-device type, and 7
     * sends the SD card type. Keeping them separate lets onRestart map each clickFor value to one
     * method. pathList travels as a string list under the "pathlist" key.
     */
    public void getNextActivity3() {
        Intent intent = new Intent(this, TotalEmptyfolderPreviewActivity.class);
        intent.putStringArrayListExtra("pathlist", pathList);
        intent.putExtra("type", getResources().getString(R.string.internal));
        startActivity(intent);
    }

    public void getNextActivity4() {
        Intent intent = new Intent(this, TotalEmptyfolderPreviewActivity.class);
        intent.putStringArrayListExtra("pathlist", pathList);
        intent.putExtra("type", getResources().getString(R.string.internal));
        startActivity(intent);
    }

    public void getNextActivity5() {
        Intent intent = new Intent(this, TotalEmptyfolderPreviewActivity.class);
        intent.putStringArrayListExtra("pathlist", pathList);
        intent.putExtra("type", getResources().getString(R.string.whole_device));
        startActivity(intent);
    }

    public void getNextActivity6() {
        Intent intent = new Intent(this, TotalEmptyfolderPreviewActivity.class);
        intent.putStringArrayListExtra("pathlist", pathList);
        intent.putExtra("type", getResources().getString(R.string.whole_device));
        startActivity(intent);
    }

    public void getNextActivity7() {
        Intent intent = new Intent(this, TotalEmptyfolderPreviewActivity.class);
        intent.putStringArrayListExtra("pathlist", pathList);
        intent.putExtra("type", getResources().getString(R.string.sd_card));
        startActivity(intent);
    }


    /**
     * Runs whenever this activity comes back after being stopped, for example after a preview or
     * the exit screen closes, and opens the screen named by clickFor again. Because clickFor is
     * never cleared, the last destination reopens on every restart.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        switch (clickFor) {
            case 1:
                getNextSettingActivity();
                break;
            case 2:
                getNextHistoryActivity();
                break;
            case 3:
                getNextActivity3();
                break;
            case 4:
                getNextActivity4();
                break;
            case 5:
                getNextActivity5();
                break;
            case 6:
                getNextActivity6();
                break;
            case 7:
                getNextActivity7();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not finish this activity; it starts ExitScreen on top of it.
        startActivity(new Intent(MainActivity.this, ExitScreen.class));
    }

    /**
     * Internal-storage scan that uses collectInternalEmptyFolders. It shares the dialog fields and
     * pathList with the other tasks.
     */
    private class cleanInternalEmptyFolders1 extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the worker starts, so replacing pathList here cannot
            // overlap with the worker's appends. The progress dialog is non-cancelable and covers
            // the screen, so the cards cannot be tapped during a scan.
            super.onPreExecute();
            processDialog = new Dialog(MainActivity.this);
            processDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            processDialog.setCancelable(false);
            processDialog.setContentView(R.layout.dialog_process);
            processDialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_process);
            processDialog.show();
            pathList = new ArrayList<>();
        }

        @Override
        protected Void doInBackground(Void... params) {
            String root = Environment.getExternalStorageDirectory().getPath();
            Log.e("root", "Root folder path is-->>" + root);

            try {
                collectInternalEmptyFolders(root);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Back on the UI thread, the progress dialog is swapped for the success dialog. The
            // result is acted on only in onAnimationEnd, so the preview opens after the animation
            // has played.
            super.onPostExecute(aVoid);
            processDialog.dismiss();
            successDialog = new Dialog(MainActivity.this);
            successDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            successDialog.setCancelable(false);
            successDialog.setContentView(R.layout.dialog_success);
            successDialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_process);
            LottieAnimationView lottie_success_view = successDialog.findViewById(R.id.lottie_success_view);


            lottie_success_view.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    Log.e("onAnimationEnd", "onAnimationEnd->>");

                    successDialog.dismiss();
                    if (pathList.size() != 0) {
                        clickFor = 3;
                        getNextActivity3();
                    } else {
                        Toast.makeText(MainActivity.this, "Empty folder not found!", Toast.LENGTH_SHORT).show();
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
     * Same flow as cleanInternalEmptyFolders1, but it walks with collectInternalEmptyFolders2 and
     * records clickFor 4.
     */
    private class cleanInternalEmptyFolders2 extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            processDialog = new Dialog(MainActivity.this);
            processDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            processDialog.setCancelable(false);
            processDialog.setContentView(R.layout.dialog_process);
            processDialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_process);
            processDialog.show();
            pathList = new ArrayList<>();
        }

        @Override
        protected Void doInBackground(Void... params) {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath();
            // The path is wrapped in a File because the second walker takes a File rather than a
            // String.
            collectInternalEmptyFolders2(new File(path));
            return null;

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            processDialog.dismiss();
            successDialog = new Dialog(MainActivity.this);
            successDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            successDialog.setCancelable(false);
            successDialog.setContentView(R.layout.dialog_success);
            successDialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_process);
            LottieAnimationView lottie_success_view = successDialog.findViewById(R.id.lottie_success_view);


            lottie_success_view.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    Log.e("onAnimationEnd", "onAnimationEnd->>");

                    successDialog.dismiss();
                    if (pathList.size() != 0) {
                        clickFor = 4;
                        getNextActivity4();
                    } else {
                        Toast.makeText(MainActivity.this, "Empty folder not found!", Toast.LENGTH_SHORT).show();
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
     * Whole-device scan: internal storage first, then the card's folders are appended to the same
     * pathList when a removable card is found and access holds.
     */
    private class wholeDeviceCleaner1 extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            processDialog = new Dialog(MainActivity.this);
            processDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            processDialog.setCancelable(false);
            processDialog.setContentView(R.layout.dialog_process);
            processDialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_process);
            processDialog.show();
            pathList = new ArrayList<>();
        }

        @Override
        protected Void doInBackground(Void... params) {
            String root = Environment.getExternalStorageDirectory().getPath();

            try {
                collectInternalEmptyFolders(root);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Both checks run on this worker thread. A missing card or missing access leaves just
            // the internal results.
            if (isSDCardPresent()) {
                if (checkStoragePermissions()) {
                    String rootSDPath = Externalstoragedirectory.getSDdir(MainActivity.this);
                    List<File> emptyFolders = getEmptyFolders(rootSDPath);


                    // Each folder scanFolders found is checked again by collectEmptyFolder, which
                    // applies the readability and system-folder rules before adding it.
                    for (File folder : emptyFolders) {
                        collectEmptyFolder(folder);
                    }
                }
            }

            return null;

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            processDialog.dismiss();
            successDialog = new Dialog(MainActivity.this);
            successDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            successDialog.setCancelable(false);
            successDialog.setContentView(R.layout.dialog_success);
            successDialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_process);
            LottieAnimationView lottie_success_view = successDialog.findViewById(R.id.lottie_success_view);


            lottie_success_view.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    Global.printLog("onAnimationEnd", "onAnimationEnd->>");

                    successDialog.dismiss();
                    if (pathList.size() != 0) {
                        clickFor = 5;
                        getNextActivity5();
                    } else {
                        Toast.makeText(MainActivity.this, "Empty folder not found!", Toast.LENGTH_SHORT).show();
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
     * Whole-device variant that walks only internal storage with collectInternalEmptyFolders2;
     * there is no SD card pass. The preview still receives the whole-device type through
     * getNextActivity6.
     */
    private class wholeDeviceCleaner2 extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            processDialog = new Dialog(MainActivity.this);
            processDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            processDialog.setCancelable(false);
            processDialog.setContentView(R.layout.dialog_process);
            processDialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_process);
            processDialog.show();
            pathList = new ArrayList<>();
        }

        @Override
        protected Void doInBackground(Void... params) {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath();
            collectInternalEmptyFolders2(new File(path));

            return null;

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            processDialog.dismiss();
            successDialog = new Dialog(MainActivity.this);
            successDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            successDialog.setCancelable(false);
            successDialog.setContentView(R.layout.dialog_success);
            successDialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_process);
            LottieAnimationView lottie_success_view = successDialog.findViewById(R.id.lottie_success_view);


            lottie_success_view.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    Log.e("onAnimationEnd", "onAnimationEnd->>");

                    successDialog.dismiss();
                    if (pathList.size() != 0) {
                        clickFor = 6;
                        getNextActivity6();
                    } else {
                        Toast.makeText(MainActivity.this, "Empty folder not found!", Toast.LENGTH_SHORT).show();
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
     * SD card scan for one or more root paths: scanFolders finds the candidates and
     * collectEmptyFolder filters them into pathList.
     */
    private class CleanSdcardEmptyFoldersTask extends AsyncTask<String, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            processDialog = new Dialog(MainActivity.this);
            processDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            processDialog.setCancelable(false);
            processDialog.setContentView(R.layout.dialog_process);
            processDialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_process);
            processDialog.show();
            // A new list is put in place before the worker starts, as in the other tasks.
            pathList = new ArrayList<>();
        }

        @Override
        protected Void doInBackground(String... rootPaths) {
            // Results for every root build up in one pathList. checkAndCollectEmptyFolders passes
            // exactly one root.
            for (String rootPath : rootPaths) {
                List<File> emptyFolders = getEmptyFolders(rootPath);


                for (File folder : emptyFolders) {
                    collectEmptyFolder(folder);
                }
            }
            return null;


        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            processDialog.dismiss();
            successDialog = new Dialog(MainActivity.this);
            successDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            successDialog.setCancelable(false);
            successDialog.setContentView(R.layout.dialog_success);
            successDialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_process);
            successDialog.show();
            LottieAnimationView lottie_success_view = successDialog.findViewById(R.id.lottie_success_view);


            lottie_success_view.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    Global.printLog("onAnimationEnd", "onAnimationEnd->>");

                    successDialog.dismiss();
                    if (pathList.size() != 0) {
                        clickFor = 7;
                        getNextActivity7();
                    } else {
                        Toast.makeText(MainActivity.this, "Empty folder not found!", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }
}
