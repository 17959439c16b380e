// Stand-in for the ad library's banner and native ads: loads nothing and leaves the container empty.
package demo.ads;

import android.app.Activity;
import android.view.View;

public class GoogleAds {
    private static final GoogleAds instance = new GoogleAds();

    public static GoogleAds getInstance() {
        return instance;
    }

    public void admobBanner(Activity activity, View container) {
    }

    public void addBigNativeView(Activity activity, View container) {
    }
}
