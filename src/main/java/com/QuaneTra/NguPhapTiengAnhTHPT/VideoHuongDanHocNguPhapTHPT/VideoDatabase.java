/*
 * Opens an existing SQLite file through a process-wide helper and reads video rows from a named
 * table into VideoItem objects. The file lives in the app's first external files directory when
 * external storage is mounted, and in internal files otherwise. No schema is created or migrated
 * here, so the tables read by getVideos must already be in that file. Each row's link is rewritten
 * into a URL on the host given by the host_video string resource.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT.VideoHuongDanHocNguPhapTHPT;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import com.QuaneTra.NguPhapTiengAnhTHPT.R;

import java.util.ArrayList;

public class VideoDatabase extends SQLiteOpenHelper {
    private static VideoDatabase instance;
    private SQLiteDatabase database;
    private final Context context;
    private static String databaseName = "HCDV_QuaneTraTiengAnh_CoBanToiNangCao.jpg";

    public static String getStoragePath(Context context) {
        // Index 0 of getExternalFilesDirs is the primary external files directory.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? ContextCompat.getExternalFilesDirs(context.getApplicationContext(), null)[0].getAbsolutePath() : context.getApplicationContext().getFilesDir().getAbsolutePath();
    }

    @SuppressLint("StaticFieldLeak")

    public static synchronized VideoDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new VideoDatabase(context);

        }
        return instance;
    }

    private VideoDatabase(Context context) {
        // Version 1 with an empty onUpgrade means a version change only records the new number in
        // the file.
        super(context, getStoragePath(context) + "/" + databaseName, null, 1);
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
    public ArrayList<VideoItem> getVideos (String tableName) {
        ArrayList<VideoItem> arrayList = new ArrayList<>();
        VideoDatabase database = VideoDatabase.getInstance(context);
        SQLiteDatabase db = database.getReadableDatabase();
        String selectQuery = "SELECT * FROM " + tableName;
        Cursor cursor = db.rawQuery(selectQuery, null);
        // An empty table gives an empty list.
        if (cursor.moveToFirst())
        do{
            arrayList.add(new VideoItem(cursor.getInt(0), cursor.getString(1), context.getString(R.string.host_video) + "/Home/GetVideoYoutube?v=" + cursor.getString(2).replace("https://youtu.be/",""),""));
        }while(cursor.moveToNext());
        cursor.close();
        return arrayList;
    }
}
