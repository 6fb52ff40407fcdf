/*
 * Opens an existing SQLite file through a process-wide helper and reads a story's page rows from a
 * named table as PageDetail objects. Storage location and the empty onCreate and onUpgrade match
 * the other database helpers, so the table must already exist in the file. getPageDetails filters
 * by story id and skips rows whose pagedetail_id is not positive.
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

public class GrammarDatabase extends SQLiteOpenHelper {
    private static GrammarDatabase instance;
    private SQLiteDatabase database;
    private final Context context;
    private static String databaseName = "DATATiengAnhTHPT.db";

    public static String getStoragePath(Context context) {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? ContextCompat.getExternalFilesDirs(context.getApplicationContext(), null)[0].getAbsolutePath() : context.getApplicationContext().getFilesDir().getAbsolutePath();
    }

    @SuppressLint("StaticFieldLeak")
    public static synchronized GrammarDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new GrammarDatabase(context);

        }
        return instance;
    }

    private GrammarDatabase(Context context) {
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
    public ArrayList<PageDetail> getPageDetails (String tableName, int storyId) {
        ArrayList<PageDetail> arrayList = new ArrayList<>();
        GrammarDatabase database = GrammarDatabase.getInstance(context);
        SQLiteDatabase db = database.getReadableDatabase();
        // Example: table "Page" and storyId 7 give "SELECT * FROM Page Where story_id=7 AND
        // pagedetail_id>0". There is no ORDER BY, so rows come in SQLite's order.
        String selectQuery = "SELECT * FROM " + tableName + " Where story_id=" + storyId + " AND pagedetail_id>0";
        Cursor cursor = db.rawQuery(selectQuery, null);
        // With no matching rows the list stays empty.
        if (cursor.moveToFirst())
        do{
            // Column 2 becomes the text and column 4 the translation; the id is always 0 and the
            // other fields are empty.
            arrayList.add(new PageDetail(0, cursor.getString(2), "", cursor.getString(4),""));
        }while(cursor.moveToNext());
        cursor.close();
        return arrayList;
    }
}
