// Stand-in for the ad library's ad id loader: loads no ad ids and reports failure.
package demo.ads;

import android.content.Context;

public class GetSmartAdmob {
    private final Listener listener;

    public interface Listener {
        void onFinished(boolean success);
    }

    public GetSmartAdmob(Context context, String[] adUnitIds, Listener listener) {
        this.listener = listener;
    }

    public void execute() {
        listener.onFinished(false);
    }
}
