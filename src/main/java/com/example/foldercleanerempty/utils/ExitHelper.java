/*
 * Shows a rate-us dialog and a feedback dialog, which share a context and fragment manager held in
 * static fields. getContextFromActivity must run before either dialog's buttons are used, because
 * the click handlers read those statics. The rating dialog stores the bar's value in the static
 * rate_us. Its rate button then opens the feedback dialog for anything under five stars, or the
 * store page at five. The feedback dialog refuses empty text, sets the SUBSCRIBE preference to
 * true and hands the text to an email app through a chooser.
 */
package com.example.foldercleanerempty.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.example.foldercleanerempty.R;
import com.example.foldercleanerempty.ratingbar.NiceRatingBar;
import com.example.foldercleanerempty.ratingbar.OnRatingChangedListener;

public class ExitHelper {
    private static ExitHelper sharedInstance;
    /**
     * Static so the nested dialog classes can read it without an ExitHelper reference; only
     * getContextFromActivity assigns it.
     */
    static Context mContext;
    /**
     * Last value reported by the rating bar. It starts at 0 and nothing here resets it, so it
     * carries over between rating dialogs while the process lives.
     */
    private static float rate_us;
    static FragmentManager supportFragmentManager;

    /**
     * Lazily creates the single instance on the first call; every later call returns that same
     * object.
     */
    public static ExitHelper getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new ExitHelper();
        }
        return sharedInstance;
    }

    /**
     * Overwrites both statics, so the most recent caller's context and manager are the ones the
     * dialogs use.
     */
    public void getContextFromActivity(Context context, FragmentManager fragmentManager) {
        mContext = context;
        supportFragmentManager = fragmentManager;
    }

    public static class RatingDlgFrag extends DialogFragment {
        TextView cancel_text;
        LayoutInflater inflater;
        TextView mBtn_RateUs;
        NiceRatingBar mNRatingBar;

        public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
            View view = layoutInflater.inflate(R.layout.dialog_rateus, container, false);
            try {
                // If the host context is not an Activity, this cast throws and the catch skips all
                // wiring below, leaving the buttons without listeners.
                this.inflater = ((Activity) getContext()).getLayoutInflater();
                this.mNRatingBar = view.findViewById(R.id.mNRatingBar);
                this.mBtn_RateUs = view.findViewById(R.id.mBtn_RateUs);
                this.cancel_text= view.findViewById(R.id.cancel_text);
                this.mNRatingBar.setOnRatingChangedListener(new OnRatingChangedListener() {
                    public void onRatingChanged(float ratingCount) {
                        // Written to the static field so the value is still there when the rate
                        // button's handler reads it.
                        ExitHelper.rate_us = ratingCount;
                        Global.printLog("Rating", ">" + ratingCount);
                    }
                });
                this.mBtn_RateUs.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        RatingDlgFrag.this.dismiss();
                        // Anything below five stars asks for feedback instead of opening the store page
                        if (ExitHelper.rate_us < 5.0f) {
                            // An untouched bar leaves rate_us at 0, and 4.5 stars is also below 5,
                            // so both cases show feedback; only a full 5.0 reaches the store
                            // intent.
                            FeedbackDlgFrag dialog = new FeedbackDlgFrag();
                            // Shown through the manager stored by getContextFromActivity, not
                            // through this dialog, which was dismissed just above.
                            dialog.show(ExitHelper.supportFragmentManager, dialog.getTag());
                            return;
                        }
                        // The market scheme URI carries the running app's own package name, so it
                        // opens this app's store listing.
                        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ExitHelper.mContext.getPackageName()));
                        // Without a store app nothing is opened.
                        if (store.resolveActivity(ExitHelper.mContext.getPackageManager()) != null) RatingDlgFrag.this.startActivity(store);
                    }
                });

                cancel_text.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        RatingDlgFrag.this.dismiss();
                    }
                });
            } catch (Exception e) {
                // The failure is only printed; the dialog still appears, with whatever views were
                // wired before the exception.
                e.printStackTrace();
            }
            // Runs outside the try, so it applies even when wiring the views failed. The
            // transparent window leaves only the layout's own background.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Dims the screen behind the dialog to 80 percent.
            getDialog().getWindow().setDimAmount(0.8f);
            return view;
        }

        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        public void onResume() {
            super.onResume();
        }

        public void onPause() {
            super.onPause();
        }

        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
        }
    }

    /**
     * Collects free-text feedback and passes it to an email app; it reads the same statics as the
     * rating dialog.
     */
    public static class FeedbackDlgFrag extends DialogFragment {
        String Feedback;
        TextView mBtn_Feedback;
        EditText mEdt_Feedback;
        LayoutInflater inflater;
        TextView mtxt_cancel;

        public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
            View view = layoutInflater.inflate(R.layout.dialog_feedback, container, false);
            try {
                this.inflater = ((Activity) getContext()).getLayoutInflater();
                this.mEdt_Feedback = view.findViewById(R.id.mEdt_Feedback);
                this.mBtn_Feedback = view.findViewById(R.id.mBtn_Feedback);
                this.mtxt_cancel= view.findViewById(R.id.mtxt_cancel);
                this.mBtn_Feedback.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // A new helper on each click rebinds the helper's static preference fields
                        // to the stored context.
                        SharePrferenceHelper preferences = new SharePrferenceHelper(ExitHelper.mContext);
                        Feedback = mEdt_Feedback.getText().toString();
                        // Empty text shows a toast and keeps the dialog open, while text made only
                        // of spaces has a nonzero length and passes.
                        if (Feedback == null || Feedback.length() == 0) {
                            Global.printToast(ExitHelper.mContext, ExitHelper.mContext.getResources().getString(R.string.Feedback_Toast), Toast.LENGTH_LONG);
                            return;
                        }
                        // The flag is set before the chooser opens, so it stays true even if the
                        // user then cancels the email.
                        preferences.setBoolean(Constants.SUBSCRIBE, true);
                        Intent emailIntent = new Intent(Intent.ACTION_SEND);
                        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{Constants.email_id});
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, ExitHelper.mContext.getResources().getString(R.string.app_name));
                        emailIntent.putExtra(Intent.EXTRA_TEXT, Feedback);
                        // The message/rfc822 type limits the chooser to apps that handle email
                        // messages.
                        emailIntent.setType("message/rfc822");
                        ExitHelper.mContext.startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
                        // Dismissed after the chooser is launched, then the confirmation toast
                        // shows through the stored context.
                        dismiss();
                        Global.printToast(ExitHelper.mContext, ExitHelper.mContext.getResources().getString(R.string.Feedback_Message), Toast.LENGTH_LONG);
                    }
                });

                mtxt_cancel.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        dismiss();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Same transparent window and 0.8 dim as the rating dialog, also applied outside the
            // try.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().setDimAmount(0.8f);
            return view;
        }

        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        public void onResume() {
            super.onResume();
        }

        public void onPause() {
            super.onPause();
        }

        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
        }
    }
}
