// Stand-in for the ad library's exit screen: shows no ad, only the app's rating dialog.
package demo.ads;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.foldercleanerempty.utils.ExitHelper;

public class ExitScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExitHelper.getSharedInstance().getContextFromActivity(this, getSupportFragmentManager());
        if (savedInstanceState == null) {
            new ExitHelper.RatingDlgFrag().show(getSupportFragmentManager(), null);
        }
    }

    @Override
    public void onBackPressed() {
        finishAffinity();
    }
}
