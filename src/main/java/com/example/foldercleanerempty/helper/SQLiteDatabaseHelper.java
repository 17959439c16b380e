/*
 * Stores one row per cleanup run in a local SQLite table and reads all the rows back as
 * HistoryData objects. insert_data writes the date, time, total and path as text, and getinfo maps
 * every row back by column name. The constants tie both methods to the schema that onCreate
 * creates.
 */
package com.example.foldercleanerempty.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.foldercleanerempty.Model.HistoryData;

import java.util.ArrayList;

public class SQLiteDatabaseHelper extends SQLiteOpenHelper {

    private static final String DATBASE_NAME = "allhistory.db";
    private static final String TABLE_NAME = "fullhistory";
    public static final String KEY_ID = "id";
    public static final String KEY_DATE = "date";
    public static final String KEY_TIME = "time";
    public static final String KEY_TOTAL = "total";
    public static final String KEY_PATH = "path";


    public SQLiteDatabaseHelper(Context context) {
        // This is schema version 1, and raising the number triggers onUpgrade.
        super(context, DATBASE_NAME, null, 1);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // id is an INTEGER PRIMARY KEY, so SQLite assigns it when insert_data leaves it out.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (" + KEY_ID + " INTEGER PRIMARY KEY , " + KEY_DATE + " TEXT, "
                + KEY_TIME + " TEXT, "
                + KEY_TOTAL + " TEXT, "
                + KEY_PATH + " TEXT" +

                ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading drops the table, so all stored history is lost before the empty table is
        // recreated.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public boolean insert_data(String date, String time, String total, String path) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put(KEY_DATE, date);
        contentValues.put(KEY_TIME, time);
        contentValues.put(KEY_TOTAL, total);
        contentValues.put(KEY_PATH, path);

        long result = db.insert(TABLE_NAME, null, contentValues);

        // SQLiteDatabase.insert returns -1 when the row could not be written, and otherwise
        // returns the new row id.
        return result != -1;
    }

    public ArrayList<HistoryData> getinfo() {
        SQLiteDatabase db = this.getWritableDatabase();
        // The query has no ORDER BY, so rows come back in whatever order SQLite scans them.
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME, null);
        ArrayList<HistoryData> arrayList = new ArrayList<>();
        // An empty table gives back an empty list, never null.
        if (cursor.getCount() == 0) {
            cursor.close();
            return arrayList;
        }
        while (cursor.moveToNext()) {
            HistoryData model = new HistoryData();

            model.setId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
            model.setDate(cursor.getString(cursor.getColumnIndex(KEY_DATE)));
            model.setTime(cursor.getString(cursor.getColumnIndex(KEY_TIME)));
            model.setTotal(cursor.getString(cursor.getColumnIndex(KEY_TOTAL)));
            model.setPath(cursor.getString(cursor.getColumnIndex(KEY_PATH)));

            arrayList.add(model);
        }
        cursor.close();
        return arrayList;
    }
}
