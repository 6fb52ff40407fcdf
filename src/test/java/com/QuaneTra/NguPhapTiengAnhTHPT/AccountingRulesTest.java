/*
 * Checks two accounting screens against the bundled data set. The first test reads table Hamexcel
 * straight from dbExcel.sqlite. It then checks that each of the seven groups on the spreadsheet
 * function screen lists a fixed run of row indices plus a few later rows, in that order. The
 * second test opens the account list for group "1" and checks that only top-level accounts appear.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.QuaneTra.NguPhapTiengAnhTHPT.NOZOZOZOZO.KyNangTinHocKeToan.ActivityKyNangSuDungBangTinhEx;
import com.QuaneTra.NguPhapTiengAnhTHPT.accounting.TaiKhoanKeToan.Activity_HeThongTaiKhoan2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The rules the accounting lists rest on. */
@RunWith(RobolectricTestRunner.class)
public class AccountingRulesTest {

    @Test
    public void hamexcelRowsFillTheSevenGroupsByIndex() throws Exception {
        // Returns the storage directory after the data set is placed in it.
        File storage = TestSupport.storageWithDataSet();
        List<String> rows = new ArrayList<>();
        // The query has no ORDER BY, so each index means the position of the row in the order
        // SQLite returns rows.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(storage, "dbExcel.sqlite").getPath(), null,
                SQLiteDatabase.OPEN_READONLY); Cursor c = db.rawQuery("SELECT tenham FROM Hamexcel", null)) {
            while (c.moveToNext()) {
                rows.add(c.getString(0));
            }
        }
        // Each group: a run of row indices (first..last), then the rows appended after it.
        int[][] groups = {{0, 6}, {7, 10}, {11, 17}, {18, 27, 51, 52}, {28, 39, 55, 56, 57}, {40, 45, 53}, {46, 50, 54}};
        Activity screen = TestSupport.open(new Intent(RuntimeEnvironment.getApplication(),
                ActivityKyNangSuDungBangTinhEx.class));
        ExpandableListAdapter adapter = ((ExpandableListView) screen.findViewById(R.id.expandableview))
                .getExpandableListAdapter();
        // The screen must show exactly as many groups as the table defines here.
        assertEquals(7, adapter.getGroupCount());
        for (int g = 0; g < groups.length; g++) {
            // subList excludes its end index, hence the +1. For {18, 27, 51, 52}, this takes rows
            // 18 through 27 (ten rows) and then adds rows 51 and 52, so twelve children are
            // expected.
            List<String> expected = new ArrayList<>(rows.subList(groups[g][0], groups[g][1] + 1));
            for (int k = 2; k < groups[g].length; k++) {
                expected.add(rows.get(groups[g][k]));
            }
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < adapter.getChildrenCount(g); i++) {
                shown.add((String) adapter.getChild(g, i));
            }
            // The message names the group, so a failure shows which of the seven groups differs.
            assertEquals("group " + g, expected, shown);
        }
    }

    @Test
    public void accountListKeepsOnlyTopLevelAccountsOfTheGroup() throws Exception {
        // The return value is not needed; the call only puts the data set in place.
        TestSupport.storageWithDataSet();
        // "tieude" becomes the screen title, and "noidung" selects which accounts are listed; "1"
        // here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_HeThongTaiKhoan2.class)
                .putExtra("tieude", "Tài khoản tài sản").putExtra("noidung", "1");
        Activity screen = TestSupport.open(intent);
        List<String> texts = TestSupport.visibleTexts(screen);
        // Header row + 111 and 112; the sub-account 1111 (parentcode "111") and other groups stay out.
        assertEquals(3, ((RecyclerView) screen.findViewById(R.id.rvdanhsach)).getAdapter().getItemCount());
        // The message prints every visible text, so a failure shows what the screen did show.
        assertTrue(texts.toString(), texts.contains("111 - Tiền mặt") && texts.contains("112 - Tiền gửi ngân hàng"));
        assertFalse(texts.contains("1111 - Tiền Việt Nam"));
    }
}
