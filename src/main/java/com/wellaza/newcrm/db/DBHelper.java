/*
 * Loads provinces, or the cities of one province, from the database that CreateDb copies, and
 * hands the rows to a callback. Each method wraps the query in an Observable that opens a fresh
 * connection, turns every row into an entity, closes the cursor and database, and emits the list
 * once. The Observable is composed with RxUtil.rxSchedulerHelper and subscribed with a
 * SimpSubscriber. Its onNext calls DbCallback.success and its onError calls DbCallback.error, so
 * failures inside the query reach the caller as error callbacks rather than thrown exceptions.
 */
package com.wellaza.newcrm.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.wellaza.newcrm.entity.CityInfo;
import com.wellaza.newcrm.entity.ProvinceInfo;
import com.wellaza.newcrm.other.SimpSubscriber;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取城市和省份
 */
public class DBHelper {
    public static final String T_PROVINCE = "T_Province";
    public static final String T_CITY = "T_City";

    public void getProvince(DbCallback dbCallback) {
        rx.Observable.create((rx.Observable.OnSubscribe<List<ProvinceInfo>>) subscriber -> {
            try {
                SQLiteDatabase sqLiteDatabase = new CreateDb().openDatabase();
                // Column indexes follow this projection, so getString(0) is ProName and
                // getString(1) is ProSort; a table with no rows yields an empty list, not an
                // error. If the file lacks this table, for instance because the copy has not
                // finished, query throws and the catch reports it.
                Cursor cursor = sqLiteDatabase.query(T_PROVINCE, new String[]{"ProName", "ProSort"}, null, null, null,
                        null, null);
                List<ProvinceInfo> infos = new ArrayList<>();
                while (cursor.moveToNext()) {
                    String name = cursor.getString(0);
                    String sort = cursor.getString(1);
                    infos.add(new ProvinceInfo(name, sort));
                }
                cursor.close();
                sqLiteDatabase.close();
                subscriber.onNext(infos);
            } catch (Exception e) {
                e.printStackTrace();
                subscriber.onError(e);
            }
        }).compose(RxUtil.<List<ProvinceInfo>>rxSchedulerHelper())
                .subscribe(new SimpSubscriber<List<ProvinceInfo>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dbCallback.error(e);
                    }

                    @Override
                    public void onNext(List<ProvinceInfo> info) {
                        dbCallback.success(info);
                    }
                });
    }

    public void getCity(DbCallback dbCallback, String province_id) {
        rx.Observable.create((rx.Observable.OnSubscribe<List<CityInfo>>) subscriber -> {
            try {
                SQLiteDatabase sqLiteDatabase = new CreateDb().openDatabase();
                // The id is bound as a string argument for ProID; a null province_id makes
                // Android's argument binding throw, which the catch turns into an error callback.
                Cursor cursor = sqLiteDatabase.query(T_CITY, new String[]{"CityName", "CitySort"}, "ProID = ?",
                        new String[]{province_id}, null,
                        null, null);
                List<CityInfo> infos = new ArrayList<>();
                while (cursor.moveToNext()) {
                    String name = cursor.getString(0);
                    String sort = cursor.getString(1);
                    infos.add(new CityInfo(name, sort));
                }
                cursor.close();
                sqLiteDatabase.close();
                subscriber.onNext(infos);
            } catch (Exception e) {
                e.printStackTrace();
                subscriber.onError(e);
            }
        }).compose(RxUtil.<List<CityInfo>>rxSchedulerHelper())
                .subscribe(new SimpSubscriber<List<CityInfo>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dbCallback.error(e);
                    }

                    @Override
                    public void onNext(List<CityInfo> info) {
                        dbCallback.success(info);
                    }
                });
    }

    /**
     * getProvince and getCity take this interface raw, so success receives a List of ProvinceInfo
     * or CityInfo with no compile-time check against T.
     */
    public interface DbCallback<T> {
        void error(Throwable e);

        void success(List<T> info);
    }
}
