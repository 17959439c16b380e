/*
 * Robolectric tests for the main screen's storage prompt, its permission callbacks, the all-files
 * access request, and the internal, SD card and whole-device scans, plus the MainActivity
 * collectors those scans use. Each scan is started by clicking its card. Then settle lets the scan
 * and its animation finish, and the preview intent is read with its type label and pathlist extra.
 * Paths are compared as sets, so order does not matter. An SD card is simulated by adding a
 * removable, mounted volume next to the storage root.
 */
package com.example.foldercleanerempty.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.foldercleanerempty.R;
import com.example.foldercleanerempty.permissionhelper.PermissionHelperActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Jobs 4 to 8: the permission prompt, all-files access, and the three scans; their collectors. */
public class ScanTest extends AppTest {

    /**
     * Builds, creates, starts and resumes a fresh MainActivity on each call.
     */
    private MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private File addSdCard() {
        // The card folder sits beside the storage root, and the volume is marked removable and
        // mounted so it counts as removable storage.
        File card = new File(root.getParentFile(), "sdcard1");
        card.mkdirs();
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder(
                "sd", card, "SD card", Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsRemovable(true).build());
        return card;
    }

    /**
     * Turns names into full paths below base, collected as a set for order-free comparison.
     */
    private Set<String> paths(File base, String... names) {
        Set<String> paths = new HashSet<>();
        for (String name : names) {
            paths.add(new File(base, name).getPath());
        }
        return paths;
    }

    /** Taps a card, lets the scan and its animation end, and returns the preview intent. */
    private Intent scan(MainActivity main, int card) {
        main.findViewById(card).performClick();
        settle();
        Intent preview = nextStarted();
        assertEquals(TotalEmptyfolderPreviewActivity.class.getName(), preview.getComponent().getClassName());
        return preview;
    }

    @Test
    public void storagePromptCancelClosesAndOkAsksForTheTiersPermissions() {
        // Refusing the media-images permission makes the main screen show its storage prompt on
        // start.
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        main();
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.mtxt_cancel).performClick();
        assertFalse(prompt.isShowing());

        MainActivity main = main();
        prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.mBtn_okay).performClick();
        assertFalse(prompt.isShowing());
        // Okay requests the two permissions of the Android 13 tier, in this order.
        assertEquals(Arrays.asList(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS),
                Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions));
    }

    @Test
    public void noPromptWhenTheTiersPermissionsAreGranted() {
        main();
        // No dialog at all is shown when both permissions are already granted.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void permissionAnswersGoToTheirResultMethods() {
        MainActivity main = main();
        StringBuilder answers = new StringBuilder();
        PermissionHelperActivity.PermissionResult result = new PermissionHelperActivity.PermissionResult() {
            public void permissionGranted() { answers.append("granted "); }
            public void permissionDenied() { answers.append("denied "); }
            public void permissionForeverDenied() { answers.append("forever "); }
        };
        String[] asked = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS};
        int granted = android.content.pm.PackageManager.PERMISSION_GRANTED;
        int refused = android.content.pm.PackageManager.PERMISSION_DENIED;
        main.askCompactPermissions(asked, result);
        // The code the request was sent with, so the simulated answers are accepted.
        int code = shadowOf(main).getLastRequestedPermission().requestCode;
        // Three answers in turn: all granted, then the second refused with a rationale, then
        // refused without one, giving granted, denied and forever.
        main.onRequestPermissionsResult(code, asked, new int[]{granted, granted});
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(asked[1], true);
        main.onRequestPermissionsResult(code, asked, new int[]{granted, refused});
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(asked[1], false);
        main.onRequestPermissionsResult(code, asked, new int[]{granted, refused});
        assertEquals("granted denied forever ", answers.toString());
    }

    @Test
    public void allFilesAccessIsAskedForAndTheTappedScanRunsOnceGranted() throws Exception {
        make(root, "a/empty1");
        // Without all-files access, a scan card opens the system settings page for this package
        // with request code 23 instead of scanning.
        setStorageAccess(false);
        MainActivity main = main();
        main.findViewById(R.id.mCv_whole_device).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, request.intent.getAction());
        assertEquals("package:" + app.getPackageName(), request.intent.getDataString());
        assertEquals(23, request.requestCode);

        // A cancelled return with access still off shows a toast and runs no scan.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Allow permission for storage access!", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.mCv_whole_device).performClick();
        request = shadowOf(main).getNextStartedActivityForResult();
        // Access is switched on before the result returns, so the whole-device scan that was
        // tapped runs then.
        setStorageAccess(true);
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null);
        settle();
        Intent preview = nextStarted();
        assertEquals("Whole device", preview.getStringExtra("type"));
        assertEquals(paths(root, "a/empty1"), new HashSet<>(preview.getStringArrayListExtra("pathlist")));
    }

    @Test
    public void internalScanListsTheInnermostEmptyFoldersByName() throws Exception {
        // Only a/empty1 and b/c/empty2 qualify: d has a file, a and b hold folders, and
        // Android/data/x and the top-level LOST.DIR are passed over.
        make(root, "a/empty1", "b/c/empty2", "d/f", "Android/data/x", "LOST.DIR");
        Intent preview = scan(main(), R.id.mCv_internal);
        assertEquals("Internal", preview.getStringExtra("type"));
        ArrayList<String> found = preview.getStringArrayListExtra("pathlist");
        assertEquals(paths(root, "a/empty1", "b/c/empty2"), new HashSet<>(found));

        TotalEmptyfolderPreviewActivity shown = Robolectric.buildActivity(TotalEmptyfolderPreviewActivity.class, preview).setup().get();
        assertEquals("Internal", ((TextView) shown.findViewById(R.id.mTv_title)).getText().toString());
        // The title echoes the type extra and the button counts the listed folders: two here.
        assertEquals("Delete 2 Folders", ((TextView) shown.findViewById(R.id.mTv_delete_folders)).getText().toString());
        RecyclerView rows = shown.findViewById(R.id.mRv_empty_folder_data);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        Set<String> names = new HashSet<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Rows show only the last path segment, not the full path.
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.mTv_foldername)).getText().toString());
        }
        assertEquals(new HashSet<>(Arrays.asList("empty1", "empty2")), names);
        shown.findViewById(R.id.mIv_history).performClick();
        assertEquals(HistoryActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void internalScanWithNothingEmptySaysSo() throws Exception {
        make(root, "d/f");
        main().findViewById(R.id.mCv_internal).performClick();
        settle();
        // A tree with no empty folder starts no preview and shows a toast instead.
        assertNull(nextStarted());
        assertEquals("Empty folder not found!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sdCardScanNeedsACardThenScansItsRoot() throws Exception {
        make(root, "a/empty1");
        MainActivity main = main();
        main.findViewById(R.id.mCv_sd_card).performClick();
        // Without a removable volume, the SD card scan shows a toast and starts nothing.
        assertEquals("Sorry.!! sd card is not present in your phone.!!!!", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        File card = addSdCard();
        // On the card only x/empty qualifies; y holds a file, and LOST.DIR and Android/obb/p are
        // skipped.
        make(card, "x/empty", "y/f", "LOST.DIR", "Android/obb/p");
        Intent preview = scan(main, R.id.mCv_sd_card);
        assertEquals("SD card", preview.getStringExtra("type"));
        assertEquals(paths(card, "x/empty"), new HashSet<>(preview.getStringArrayListExtra("pathlist")));
    }

    @Test
    public void wholeDeviceScanCoversInternalStorageAndTheCard() throws Exception {
        make(root, "a/empty1", "d/f");
        File card = addSdCard();
        make(card, "x/empty", "y/f");
        // The whole-device scan merges the empty folders found on internal storage and on the
        // card.
        Intent preview = scan(main(), R.id.mCv_whole_device);
        assertEquals("Whole device", preview.getStringExtra("type"));
        Set<String> expected = paths(root, "a/empty1");
        expected.addAll(paths(card, "x/empty"));
        assertEquals(expected, new HashSet<>(preview.getStringArrayListExtra("pathlist")));
    }

    @Test
    public void collectorsKeepOnlyInnermostEmptyFoldersOutsideTheSystemOnes() throws Exception {
        // A tree that mixes system folders, LOST.DIR both at the root and nested, a folder with a
        // file, and a nested empty chain.
        make(root, "Android/media/com.x", "Android/media/foo", "Android/data/p", "Android/obb/q", "LOST.DIR",
                "x/LOST.DIR/sub", "keep/f", "nest/a/b");
        MainActivity main = main();
        main.collectInternalEmptyFolders(root.getPath());
        // collectInternalEmptyFolders skips Android/media/com.x, Android/data, Android/obb and the
        // root LOST.DIR, but keeps Android/media/foo and a LOST.DIR further down.
        assertEquals(paths(root, "Android/media/foo", "x/LOST.DIR/sub", "nest/a/b"), new HashSet<>(main.pathList));

        main.pathList = new ArrayList<>();
        main.collectInternalEmptyFolders2(root);
        // collectInternalEmptyFolders2 is stricter on the same tree: nest/a/b is its only result.
        assertEquals(paths(root, "nest/a/b"), new HashSet<>(main.pathList));

        main.pathList = new ArrayList<>();
        List<File> candidates = main.getEmptyFolders(root.getPath());
        // getEmptyFolders returns seven candidates for this tree, before any filtering by
        // collectEmptyFolder.
        assertEquals(7, candidates.size());
        // Filling nest/a/b after the candidates were listed checks that collectEmptyFolder
        // re-tests each folder at call time.
        make(root, "nest/a/b/f");
        for (File folder : candidates) {
            main.collectEmptyFolder(folder);
        }
        assertEquals("a folder no longer empty is dropped", paths(root, "x/LOST.DIR/sub"), new HashSet<>(main.pathList));
    }
}
