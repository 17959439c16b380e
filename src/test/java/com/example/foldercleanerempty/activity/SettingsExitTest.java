/*
 * Robolectric tests for the settings screen's links, the exit screen's rating and feedback
 * dialogs, and the one-tap clean on DemoActivity. Dialog fragments on the exit screen are found
 * through its fragment manager after the main looper is idled, and rate opens that screen the way
 * Back on the main screen does. Links that need another app are first tried with activity checking
 * on and nothing to resolve them, then with a resolving entry added. The clean test holds back the
 * background task to show the order of the work.
 */
package com.example.foldercleanerempty.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.example.foldercleanerempty.R;
import com.example.foldercleanerempty.utils.Constants;
import com.example.foldercleanerempty.utils.ExitHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import demo.ads.ExitScreen;

/** Jobs 11 to 13: settings, exit and rating, the one-tap clean. */
public class SettingsExitTest extends AppTest {

    @Test
    public void settingsRowsOpenTheStoreTheShareChooserAndThePolicy() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mIv_settings).performClick();
        Intent open = nextStarted();
        assertEquals(SettingsActivity.class.getName(), open.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, open).setup().get();

        String store = "market://details?id=" + app.getPackageName();
        // With activity checks on and no app for the store link, the rate row catches the failure
        // and starts nothing.
        shadowOf(app).checkActivities(true);
        settings.findViewById(R.id.mll_rate_us).performClick();
        assertNull(nextStarted());
        shadowOf(app).checkActivities(false);
        // Once a resolver exists, the same click starts the store link.
        addBrowser(store);
        settings.findViewById(R.id.mll_rate_us).performClick();
        assertEquals(store, nextStarted().getDataString());

        settings.findViewById(R.id.mll_share_with).performClick();
        // Sharing goes through a chooser wrapping a plain send intent whose text ends with this
        // package's store id.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + app.getPackageName()));

        settings.findViewById(R.id.mll_privacy_policy).performClick();
        // Checks are off here, yet the policy row starts nothing until its page resolves, so it
        // tests for a handler before starting.
        assertNull(nextStarted());
        addBrowser("https://policy.example/home");
        settings.findViewById(R.id.mll_privacy_policy).performClick();
        assertEquals("https://policy.example/home", nextStarted().getDataString());

        settings.findViewById(R.id.mIv_back).performClick();
        assertTrue(settings.isFinishing());
    }

    private DialogFragment shown(ExitScreen screen, Class<?> type) {
        // Idles the looper so pending fragment transactions and dismissals take effect before the
        // search.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            // Only a fragment whose dialog is still showing counts, so a dismissed one reads as
            // null.
            if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog().isShowing()) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }

    /** Opens the exit screen as Back on the main screen does, rates and taps Rate Us. */
    private ExitScreen rate(float stars) {
        // Back on a fresh main screen must start the exit screen, whose rating dialog shows at
        // once.
        Robolectric.buildActivity(MainActivity.class).setup().get().onBackPressed();
        Intent exit = nextStarted();
        assertEquals(ExitScreen.class.getName(), exit.getComponent().getClassName());
        ExitScreen screen = Robolectric.buildActivity(ExitScreen.class, exit).setup().get();
        DialogFragment rating = shown(screen, ExitHelper.RatingDlgFrag.class);
        ((RatingBar) rating.getDialog().findViewById(R.id.mNRatingBar)).setRating(stars);
        rating.getDialog().findViewById(R.id.mBtn_RateUs).performClick();
        // Rate Us closes the rating dialog for each star count tried here.
        assertNull(shown(screen, ExitHelper.RatingDlgFrag.class));
        return screen;
    }

    @Test
    public void belowFiveStarsAsksForFeedbackByMail() {
        ExitScreen screen = rate(4);
        // Four stars open no other app; the feedback dialog takes over.
        assertNull(nextStarted());
        DialogFragment feedback = shown(screen, ExitHelper.FeedbackDlgFrag.class);
        // An empty message only shows a toast and leaves the subscribe flag false.
        feedback.getDialog().findViewById(R.id.mBtn_Feedback).performClick();
        assertEquals(app.getString(R.string.Feedback_Toast), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().getBoolean(Constants.SUBSCRIBE, false));
        assertNull(nextStarted());

        ((EditText) feedback.getDialog().findViewById(R.id.mEdt_Feedback)).setText("More options, please");
        feedback.getDialog().findViewById(R.id.mBtn_Feedback).performClick();
        // With text, a mail chooser is sent to Constants.email_id, the flag is set and the dialog
        // closes.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Constants.email_id, mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("More options, please", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(prefs().getBoolean(Constants.SUBSCRIBE, false));
        assertNull(shown(screen, ExitHelper.FeedbackDlgFrag.class));
    }

    @Test
    public void fiveStarsOpenTheStorePage() {
        String store = "market://details?id=" + app.getPackageName();
        shadowOf(app).checkActivities(true);
        // Five stars try the store link, first with nothing to open it and then with a resolver,
        // and no feedback dialog follows.
        rate(5);
        assertNull(nextStarted());
        shadowOf(app).checkActivities(false);
        addBrowser(store);
        ExitScreen screen = rate(5);
        assertEquals(store, nextStarted().getDataString());
        assertNull(shown(screen, ExitHelper.FeedbackDlgFrag.class));
    }

    @Test
    public void cancelClosesEachDialogAndBackLeaves() {
        ExitScreen screen = rate(1);
        shown(screen, ExitHelper.FeedbackDlgFrag.class).getDialog().findViewById(R.id.mtxt_cancel).performClick();
        assertNull(shown(screen, ExitHelper.FeedbackDlgFrag.class));

        // A fresh exit screen shows the rating dialog; its cancel closes it without opening
        // feedback, and Back finishes the screen.
        screen = Robolectric.buildActivity(ExitScreen.class).setup().get();
        shown(screen, ExitHelper.RatingDlgFrag.class).getDialog().findViewById(R.id.cancel_text).performClick();
        assertNull(shown(screen, ExitHelper.RatingDlgFrag.class));
        assertNull(shown(screen, ExitHelper.FeedbackDlgFrag.class));
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void cleanDeletesEveryEmptyFolderNestedOnesIncluded() throws Exception {
        // The empty folders are a/b/c, a/b, a, d/e and d, five in all; k keeps its file and stays.
        make(root, "a/b/c", "d/e", "k/f");
        DemoActivity demo = Robolectric.buildActivity(DemoActivity.class).setup().get();
        // The walk waits for the background executor; nothing is deleted on the main thread.
        List<Runnable> background = new ArrayList<>();
        // Background tasks are captured instead of run, so the folders still exist right after the
        // click.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        demo.findViewById(R.id.cleanButton).performClick();
        assertTrue(new File(root, "a/b/c").exists());
        // Running the captured walk and then idling the main looper delivers its count to the
        // status text.
        background.get(0).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Deleted 5 empty folders.", ((TextView) demo.findViewById(R.id.statusTextView)).getText().toString());
        assertFalse(new File(root, "a").exists());
        assertFalse(new File(root, "d").exists());
        assertTrue(new File(root, "k/f").exists());

        // The lowest tier cleans in a background task and says so in a toast.
        make(root, "a/b/c", "d/e");
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Forcing SDK_INT to Android 10 selects the lowest tier for the second click.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
        demo.findViewById(R.id.cleanButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Empty folders deleted.", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(root, "a").exists());
        assertFalse(new File(root, "d").exists());
        assertTrue(new File(root, "k/f").exists());
    }
}
