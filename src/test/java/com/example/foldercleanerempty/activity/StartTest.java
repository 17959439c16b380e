/*
 * Drives the app's first-run screens under Robolectric and checks where each one leads. Activities
 * are built and set up directly, and started intents are read back one at a time through
 * nextStarted(), so each assertion consumes the intent it checks. Preference flags written along
 * the way carry state from one step to the next inside a test, so the steps within each test must
 * keep their order.
 */
package com.example.foldercleanerempty.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.foldercleanerempty.R;
import com.example.foldercleanerempty.utils.Constants;
import com.example.foldercleanerempty.utils.SharePrferenceHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** Jobs 1 to 3: launch and routing, privacy policy, onboarding. */
public class StartTest extends AppTest {

    /**
     * Builds a fresh splash screen and steps the main looper by hand. Nothing may start by 900 ms,
     * yet something must start by 1100 ms, which pins the splash delay between those bounds.
     * Returns the class name of the started screen.
     */
    private String routeFromSplash() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void splashRoutesByTheStoredFlags() {
        // With no flags stored yet, the splash sends a first-run user to the privacy policy. Each
        // flag cleared after that moves the route one screen further.
        assertEquals(PrivacyPolicyActivity.class.getName(), routeFromSplash());
        new SharePrferenceHelper(app).setBoolean(Constants.IS_PRICAVYPOLICY, false);
        assertEquals(OnBoardingActivity.class.getName(), routeFromSplash());
        new SharePrferenceHelper(app).setBoolean(Constants.IS_ONBOARDING, false);
        assertEquals(MainActivity.class.getName(), routeFromSplash());
    }

    @Test
    public void privacyPolicyOpensTheLinkAndGetStartedOpensOnboarding() {
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        activity.findViewById(R.id.mTv_pricacy_policy).performClick();
        // Until a browser is registered, the link click must start nothing, since no activity can
        // handle the URL.
        assertNull("no browser, no start", nextStarted());
        addBrowser("https://policy.example/home");
        activity.findViewById(R.id.mTv_pricacy_policy).performClick();
        assertEquals("https://policy.example/home", nextStarted().getDataString());

        activity.findViewById(R.id.mCv_get_started).performClick();
        // Reading with a default of true means this passes only if the click actually stored
        // false.
        assertFalse(prefs().getBoolean(Constants.IS_PRICAVYPOLICY, true));
        assertEquals(OnBoardingActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onboardingSwapsToPageTwoThenOpensMain() {
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.mIv_get_start).getVisibility());
        // The first Next changes the page in place instead of starting anything, and the second
        // one finishes onboarding.
        activity.findViewById(R.id.mBtn_Next).performClick();
        assertNull(nextStarted());
        ImageView image = activity.findViewById(R.id.mIv_intro_img);
        assertEquals(R.drawable.img_onboarding2, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertTrue(image.getAnimation() != null);
        assertEquals(activity.getString(R.string.bording_title2), ((TextView) activity.findViewById(R.id.mTxtTitle)).getText().toString());
        assertEquals(activity.getString(R.string.bording_caption3), ((TextView) activity.findViewById(R.id.mTxtCaption1)).getText().toString());
        assertEquals(activity.getString(R.string.bording_caption4), ((TextView) activity.findViewById(R.id.mTxtCaption2)).getText().toString());
        assertEquals("Get Started", ((TextView) activity.findViewById(R.id.get_start)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mIv_get_start).getVisibility());

        activity.findViewById(R.id.mBtn_Next).performClick();
        // Clearing this flag is what lets a later splash route straight to main.
        assertFalse(prefs().getBoolean(Constants.IS_ONBOARDING, true));
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
