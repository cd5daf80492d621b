/*
 * Opens the kode_data.db database supplied as an app asset, at version 1, through
 * SQLiteAssetHelper.
 */
package com.norvirel.river_crossing_puzzle.database;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DataStoreHelper extends SQLiteAssetHelper {
    public DataStoreHelper(Context context) {
        super(context, "kode_data.db", null, 1);
        setForcedUpgrade(1);

    }
}
