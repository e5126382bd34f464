/*
 * Checks, under Robolectric, that DBHelper creates a version-2 database with exact column lists
 * for cart, order_list and pay_list, that rows survive closing and reopening, and that a version-1
 * file gets rebuilt. Both tests go through open(), which runs the schema checks before handing
 * back the database, and read(), which flattens a query result into one comparable string.
 */
package apps.kr.clientsafeii.db;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

    /**
     * Builds the bracketed column-name list, then appends each cell of every row after a space, so
     * an empty table yields only the brackets, e.g. "[_id, count]".
     */
    private static String read(SQLiteDatabase db, String sql) {
        try (Cursor c = db.rawQuery(sql, null)) {
            String s = Arrays.toString(c.getColumnNames());
            while (c.moveToNext()) for (int i = 0; i < c.getColumnCount(); i++) s += " " + c.getString(i);
            return s;
        }
    }

    private static SQLiteDatabase open() {
        SQLiteDatabase db = new DBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        assertEquals(2, db.getVersion());
        // The expected strings hold no values, so each table must also be empty at this point.
        assertEquals("[_id, count, menu_code, menu_name, amount, options, shop_cd, shop_name, menu_price_cd, "
                + "menu_price_name, menu_price_amount, menus, orders, mem_id, memu_img]", read(db, "select * from cart"));
        assertEquals("[_id, reg_date, menus, tot_price]", read(db, "select * from order_list"));
        assertEquals("[_id, count, menus, good_price, order_price]", read(db, "select * from pay_list"));
        return db;
    }

    @Test
    public void opensTablesAndKeepsRows() {
        SQLiteDatabase db = open();
        Object[] row = {2, 12000};
        db.execSQL("insert into cart(count, amount) values (?, ?)", row);
        db.execSQL("insert into order_list(menus, tot_price) values (?, ?)", row);
        db.execSQL("insert into pay_list(count, order_price) values (?, ?)", row);
        db.close();
        db = new DBHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        // The cross join of three one-row tables gives a single row, and typeof reports text, so
        // cart.amount holds the bound 12000 as text.
        assertEquals("[count, amount, typeof(c.amount), menus, tot_price, count, order_price] 2 12000 text 2 12000 2 12000",
                read(db, "select c.count, c.amount, typeof(c.amount), o.menus, tot_price, p.count, order_price"
                        + " from cart c, order_list o, pay_list p"));
    }

    @Test
    public void upgradeFromVersionOneRecreatesTables() {
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("DELEVERY.db"), null);
        old.execSQL("create table cart(_id INTEGER PRIMARY KEY, count TEXT)");
        old.execSQL("insert into cart(count) values ('3')");
        old.setVersion(1);
        old.close();
        // open() expects an empty cart with all fifteen columns, so it passes only if the upgrade
        // dropped the old two-column table and its '3' row.
        open().close();
    }
}
