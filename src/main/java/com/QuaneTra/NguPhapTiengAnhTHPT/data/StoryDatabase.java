/*
 * Opens an existing SQLite file through a process-wide helper and reads every row of a named table
 * into StoryItem objects. Like the other helpers, it places the file in the first external files
 * directory when storage is mounted and in internal files otherwise. onCreate and onUpgrade do
 * nothing, so the table must already exist.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class StoryDatabase extends SQLiteOpenHelper {
    private static StoryDatabase instance;
    private SQLiteDatabase database;
    private final Context context;
    private static String databaseName = "TruyenSongNgu.jpg";

    public static String getStoragePath(Context context) {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? ContextCompat.getExternalFilesDirs(context.getApplicationContext(), null)[0].getAbsolutePath() : context.getApplicationContext().getFilesDir().getAbsolutePath();
    }

    @SuppressLint("StaticFieldLeak")

    public static synchronized StoryDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new StoryDatabase(context);

        }
        return instance;
    }

    private StoryDatabase(Context context) {
        super(context, getStoragePath(context) + "/" + databaseName, null, 5);
        this.context = context;

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public synchronized void close() {
        if (database != null)
            database.close();
        super.close();
    }
    public ArrayList<StoryItem> getStories (String tableName) {
        ArrayList<StoryItem> arrayList = new ArrayList<>();
        StoryDatabase database = StoryDatabase.getInstance(context);
        SQLiteDatabase db = database.getReadableDatabase();
        // There is no WHERE or ORDER BY, so every row is read, in SQLite's order.
        String selectQuery = "SELECT * FROM " + tableName;
        Cursor cursor = db.rawQuery(selectQuery, null);
        // An empty table gives an empty list.
        if (cursor.moveToFirst())
        do{
            arrayList.add(new StoryItem(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5)));
        }while(cursor.moveToNext());
        cursor.close();
        return arrayList;
    }

}
