/*
 * Holds the names of the Android storage permissions as string constants for permission requests.
 */
package com.example.foldercleanerempty.permissionhelper;

public class PermitConstant {
    public static final String Manifest_READ_EXTERNAL_STORAGE =
            "android.permission.READ_EXTERNAL_STORAGE";

    public static final String Manifest_WRITE_EXTERNAL_STORAGE =
            "android.permission.WRITE_EXTERNAL_STORAGE";
}
