/*
 * String constants: preference keys, the preference file name read by SharePrferenceHelper, and
 * the feedback email recipient.
 */
package com.example.foldercleanerempty.utils;

public class Constants {
    public static String IS_ONBOARDING = "onboarding";
    public static String IS_PRICAVYPOLICY = "privacy_policy";
    public static String SUBSCRIBE="is_Rating";
    public final static String PREFS_NAME = "GBWhatsAppPrefrence";
    public static String email_id ="support@mail.example";
}
