package com.example.foldercleanerempty.helper;

import android.content.Context;
import android.os.Build;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import java.io.File;

/**
 * Finds the root of the removable storage volume (the SD card).
 */
public class Externalstoragedirectory {

    /**
     * On API 30+ the first removable volume's directory. Below that, the volume root of the
     * second app-specific external folder. Null when there is no card.
     */
    public static String getSDdir(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            StorageManager sm = context.getSystemService(StorageManager.class);
            for (StorageVolume storageVolume : sm.getStorageVolumes()) {
                if (storageVolume.isRemovable() && storageVolume.getDirectory() != null) {
                    return storageVolume.getDirectory().getPath();
                }
            }
            return null;
        }
        File[] externalDirs = context.getExternalFilesDirs(null);
        if (externalDirs.length < 2 || externalDirs[1] == null) {
            return null;
        }
        // ".../Android/data/<package>/files" lies four levels below the volume root.
        String path = externalDirs[1].getPath();
        return path.substring(0, path.indexOf("/Android/data"));
    }
}
