/*
 * Opens an existing SQLite file named dbExcel.sqlite through a process-wide helper and reads one
 * text column of the Hamexcel table. The path is chosen like the other database helpers: the first
 * external files directory when external storage is mounted, and internal files otherwise.
 * onCreate and onUpgrade do nothing, so the table must already exist in the file.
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

public class ExcelDatabase extends SQLiteOpenHelper {
    private static ExcelDatabase instance;
    private SQLiteDatabase database;
    private final Context context;
    private static String databaseName = "dbExcel.sqlite";

    public static String getStoragePath(Context context) {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? ContextCompat.getExternalFilesDirs(context.getApplicationContext(), null)[0].getAbsolutePath() : context.getApplicationContext().getFilesDir().getAbsolutePath();
    }

    @SuppressLint("StaticFieldLeak")

    public static synchronized ExcelDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new ExcelDatabase(context);

        }
        return instance;
    }

    private ExcelDatabase(Context context) {
        // Version 5 with an empty onUpgrade: opening an older file only records version 5 and
        // leaves its tables as they are.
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
    public ArrayList<String> getExcelEntries() {
        ArrayList<String> arrayList = new ArrayList<>();
        ExcelDatabase database = ExcelDatabase.getInstance(context);
        SQLiteDatabase db = database.getReadableDatabase();
        String selectQuery = "SELECT * FROM Hamexcel";
        // There is no ORDER BY, so entries come in the order SQLite returns them.
        Cursor cursor = db.rawQuery(selectQuery, null);
        // An empty table gives an empty list.
        if (cursor.moveToFirst())
        {
            do {
                // Index 1 is the table's second column; the other columns are ignored.
                arrayList.add(cursor.getString(1));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return arrayList;
    }
}
