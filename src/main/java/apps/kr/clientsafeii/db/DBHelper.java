package apps.kr.clientsafeii.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

    /*
    카트 테이블 : cart
    컬럼 : _id INTEGER PRIMARY KEY AUTOINCREMENT, 장바구니만 사용//
    count TEXT, 수량  //
    menu_code TEXT ,메뉴코드 //
    menu_name TEXT ,메뉴명 //
    amount TEXT ,금액 //
    options TEXT ,옵션내용 //
    shop_cd TEXT , 매장코드//
    shop_name TEXT ,매장명//
    menu_price_cd TEXT ,메뉴 옵션가격 코드//
    menu_price_name TEXT ,메뉴 옵션내용//
    menu_price_amount TEXT ,메뉴 옵션가격//
    menus TEXT ,JSON형태의 메뉴 내용//
    orders TEXT , 서버에 저장할 JSON정보//
    mem_id TEXT, 회원아이디//
    memu_img TEXT, 메뉴이미지 //

    결재테이블  pay_list //
    */

    public DBHelper(Context context) {
        // Raising this version makes existing databases run onUpgrade.
        super(context, "DELEVERY.db", null, 2);
    }

    /**
     * Runs only when the file is new, and again from onUpgrade.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        //cart 테이블
        String sqlCreate = "create table cart(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "count TEXT, " +
                " menu_code TEXT , menu_name TEXT , amount TEXT , options TEXT , shop_cd TEXT , shop_name TEXT , " +
                "menu_price_cd TEXT , menu_price_name TEXT , menu_price_amount TEXT , menus TEXT ," +
                "orders TEXT , mem_id TEXT, memu_img TEXT)";

        // Every column but _id is TEXT, so counts and amounts are read back as strings.
        db.execSQL(sqlCreate);


        //order_list 테이블
        sqlCreate = "create table order_list(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "reg_date TEXT, " +
                " menus TEXT , tot_price TEXT )";

        db.execSQL(sqlCreate);


        //결제테이블용
        sqlCreate = "create table pay_list(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "count TEXT, " +
                " menus TEXT , good_price TEXT , order_price TEXT )";

        db.execSQL(sqlCreate);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Any version change drops all three tables, losing stored rows; the drops must precede
        // onCreate, whose plain create statements fail on an existing table.
        db.execSQL("DROP TABLE   IF EXISTS  pay_list");
        db.execSQL("DROP TABLE IF EXISTS cart");
        db.execSQL("DROP TABLE IF EXISTS order_list");
        onCreate(db);

    }
}
