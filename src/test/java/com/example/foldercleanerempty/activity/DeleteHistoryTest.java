/*
 * Robolectric tests for deleting the folders listed on the preview screen, and for the history
 * list and its detail screen. The delete helper drives the preview's confirm dialog through cancel
 * and then okay, and returns the intent for the result screen. The tests then check the files on
 * disk, the row saved by SQLiteDatabaseHelper and the text that the result and history screens
 * show. History rows are inserted straight into the database before the main screen opens.
 */
package com.example.foldercleanerempty.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.foldercleanerempty.Model.HistoryData;
import com.example.foldercleanerempty.R;
import com.example.foldercleanerempty.helper.SQLiteDatabaseHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Jobs 9 and 10: deleting the listed folders, and the history. */
public class DeleteHistoryTest extends AppTest {

    /**
     * Reads the text of a TextView found by id on the given activity.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the preview of these folders, confirms the delete and returns what it opens. */
    private Intent delete(String... names) {
        // Paths are built under the test storage root, in the same form the preview receives them
        // from a scan.
        ArrayList<String> listed = new ArrayList<>();
        for (String name : names) {
            listed.add(new File(root, name).getPath());
        }
        Intent intent = new Intent(app, TotalEmptyfolderPreviewActivity.class)
                .putStringArrayListExtra("pathlist", listed).putExtra("type", "Internal");
        TotalEmptyfolderPreviewActivity preview = Robolectric.buildActivity(TotalEmptyfolderPreviewActivity.class, intent).setup().get();
        // The first confirm is cancelled: the dialog closes and the first folder must still exist,
        // so nothing is deleted before okay.
        preview.findViewById(R.id.mCv_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.mtxt_cancel).performClick();
        assertFalse(confirm.isShowing());
        assertTrue(new File(root, names[0]).exists());

        preview.findViewById(R.id.mCv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mBtn_okay).performClick();
        // Lets the deletion and the animation that follows finish before the started activity is
        // read.
        settle();
        Intent result = nextStarted();
        assertEquals(HistoryPreviewActivity.class.getName(), result.getComponent().getClassName());
        return result;
    }

    @Test
    public void deleteRemovesTheFoldersStillEmptyAndRecordsThem() throws Exception {
        // Tree: a/e1 and b/e2 are empty, c/e3 holds a file, and gone is never made.
        make(root, "a/e1", "b/e2", "c/e3/f");
        Intent result = delete("a/e1", "b/e2", "c/e3", "gone");
        // Expected: the two empty folders, their paths joined by one blank line; c/e3 and gone are
        // neither deleted nor counted, so total is 2.
        String deleted = new File(root, "a/e1").getPath() + "\n\n" + new File(root, "b/e2").getPath();
        assertEquals("2", result.getStringExtra("total"));
        assertEquals(deleted, result.getStringExtra("deleted_path"));
        assertFalse(new File(root, "a/e1").exists());
        assertFalse(new File(root, "b/e2").exists());
        assertTrue(new File(root, "c/e3").exists());
        assertFalse(new File(root, "gone").exists());

        // A single history row records the same count and path text as the intent.
        List<HistoryData> rows = new SQLiteDatabaseHelper(app).getinfo();
        assertEquals(1, rows.size());
        assertEquals("2", rows.get(0).getTotal());
        assertEquals(deleted, rows.get(0).getPath());

        // The result screen titles itself from total and shows deleted_path as given.
        HistoryPreviewActivity shown = Robolectric.buildActivity(HistoryPreviewActivity.class, result).setup().get();
        assertEquals("2 Items Deleted", text(shown, R.id.mTv_title));
        assertEquals(deleted, text(shown, R.id.mTv_deleted_path));
    }

    @Test
    public void deleteWithNothingDeletableStillOpensTheResultAndRecordsNothing() throws Exception {
        make(root, "c/e3/f");
        Intent result = delete("c/e3", "gone");
        // With nothing deleted, the result intent carries no total, a not-found toast shows, and
        // no history row is written.
        assertNull(result.getStringExtra("total"));
        assertEquals("Empty folder not found!", ShadowToast.getTextOfLatestToast());
        assertTrue(new SQLiteDatabaseHelper(app).getinfo().isEmpty());
    }

    @Test
    public void historyListsEveryRowAndOpensOne() {
        SQLiteDatabaseHelper db = new SQLiteDatabaseHelper(app);
        // Two rows written directly; the second has total 1 and a single path.
        db.insert_data("2026-12-01", "10:00:00", "3", "/a\n\n/b\n\n/c");
        db.insert_data("2026-12-02", "11:30:00", "1", "/d");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mIv_history).performClick();
        Intent open = nextStarted();
        assertEquals(HistoryActivity.class.getName(), open.getComponent().getClassName());

        ActivityController<HistoryActivity> controller = Robolectric.buildActivity(HistoryActivity.class, open).setup();
        HistoryActivity history = controller.get();
        // Coming back to the list before any row was tapped reopens nothing.
        controller.pause().stop().restart();
        assertNull(nextStarted());
        RecyclerView rows = history.findViewById(R.id.mRcv_historydata);
        // A detached RecyclerView lays out no rows until it is measured and laid out by hand.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        assertEquals(2, rows.getChildCount());
        // Child 1 is the second inserted row, so rows show in insertion order.
        TextView total = rows.getChildAt(1).findViewById(R.id.mTv_total_item);
        assertEquals("1 Items Deleted", total.getText().toString());
        assertEquals("2026-12-02", ((TextView) rows.getChildAt(1).findViewById(R.id.mTv_date)).getText().toString());
        assertEquals("11:30:00", ((TextView) rows.getChildAt(1).findViewById(R.id.mTv_time)).getText().toString());

        // Tapping the first row's card opens its detail, with total 3 and three paths.
        rows.getChildAt(0).findViewById(R.id.mMcv_history_time).performClick();
        Intent row = nextStarted();
        assertEquals(HistoryPreviewActivity.class.getName(), row.getComponent().getClassName());
        HistoryPreviewActivity preview = Robolectric.buildActivity(HistoryPreviewActivity.class, row).setup().get();
        assertEquals("3 Items Deleted", text(preview, R.id.mTv_title));
        assertEquals("/a\n\n/b\n\n/c", text(preview, R.id.mTv_deleted_path));

        // While the list activity is alive, Finished goes to the main screen and closes the
        // preview.
        preview.findViewById(R.id.mMcv_finished).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(preview.isFinishing());

        // Once the list is destroyed, Finished only closes the preview; Back closes it for the list.
        controller.stop().destroy();
        preview = Robolectric.buildActivity(HistoryPreviewActivity.class, row).setup().get();
        preview.findViewById(R.id.mMcv_finished).performClick();
        assertNull(nextStarted());
        assertTrue(preview.isFinishing());
        preview = Robolectric.buildActivity(HistoryPreviewActivity.class, row).setup().get();
        preview.onBackPressed();
        assertEquals(HistoryActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(preview.isFinishing());
    }
}
