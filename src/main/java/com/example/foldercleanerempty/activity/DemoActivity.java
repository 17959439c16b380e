/*
 * Deletes empty directories under the external storage root when the clean button is tapped, using
 * one of two recursive walks chosen by the Global checks. cleanEmptyFolders runs
 * deleteEmptyFolders on a background AsyncTask and writes the number removed into statusTextView.
 * EmptyFolderDeletionTask runs deleteEmptyFolders2 instead, which counts nothing, and ends with a
 * toast. Both walks go depth first, so a parent left empty once its children are removed goes in
 * the same pass.
 */
package com.example.foldercleanerempty.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.foldercleanerempty.R;
import com.example.foldercleanerempty.utils.Global;

import java.io.File;

/**
 * Removes empty directories under the external storage root, in an AsyncTask that, depending on
 * the Global checks, reports the count or only shows a toast.
 */
public class DemoActivity extends AppCompatActivity {

    /**
     * Set in onCreate before any click can start a task, and written only from onPostExecute of
     * the counting task, on the main thread.
     */
    private TextView statusTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo);
        _AdAdmob.FullscreenAd(DemoActivity.this);
        statusTextView = findViewById(R.id.statusTextView);
        Button cleanButton = findViewById(R.id.cleanButton);

        cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only when both Global checks are false does the walk go to
                // EmptyFolderDeletionTask; otherwise cleanEmptyFolders walks in a background task
                // and reports the count.
                if (Global.isVersionTorAbove()) {
                    cleanEmptyFolders();
                } else {
                    if (Global.isLatestVersionForPermission()) {
                        cleanEmptyFolders();
                    } else {
                        new EmptyFolderDeletionTask().execute();
                    }
                }


            }
        });
    }

    public void cleanEmptyFolders() {
        // The path is read on the main thread and captured by the anonymous task; the walk itself,
        // with all its disk access, runs in doInBackground.
        String rootDir = Environment.getExternalStorageDirectory().getPath();
        new AsyncTask<Void, Void, Integer>() {
            @Override
            protected Integer doInBackground(Void... voids) {
                return deleteEmptyFolders(rootDir);
            }

            @Override
            protected void onPostExecute(Integer numDeleted) {
                statusTextView.setText("Deleted " + numDeleted + " empty folders.");
            }
        }.execute();
    }

    /**
     * Returns how many directories were actually removed, nested ones included, and also tries the
     * starting folder itself. Example: with root/a/b where b is empty, b is deleted (count 1), a
     * is then empty and deleted (count 2), and root adds one more only if its own delete succeeds.
     */
    private int deleteEmptyFolders(String folderPath) {
        File folder = new File(folderPath);
        if (!folder.isDirectory()) {
            return 0;
        }
        int numDeleted = 0;
        File[] files = folder.listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                if (file.isDirectory()) {
                    numDeleted += deleteEmptyFolders(file.getAbsolutePath());
                }
            }
        }
        // The folder is listed again because the recursion above may have just emptied it. A null
        // listing is treated as empty, and the count rises only when delete returns true.
        if (folder.listFiles() == null || folder.listFiles().length == 0) {
            if (folder.delete()) {
                numDeleted++;
            }
        }
        return numDeleted;
    }

    private class EmptyFolderDeletionTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
            deleteEmptyFolders2(folder);
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            Toast.makeText(DemoActivity.this, "Empty folders deleted.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same depth-first walk without a count: it recurses into every entry, and for plain files the
     * call stops at the isDirectory check.
     */
    public void deleteEmptyFolders2(File folder) {
        if (folder.isDirectory()) {
            // Recursively delete empty folders
            File[] files = folder.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    deleteEmptyFolders2(file);
                }
            }
            // If folder is empty, delete it
            if (folder.listFiles() == null || folder.listFiles().length == 0) {
                folder.delete();
            }
        }
    }
}
