package com.norvirel.river_crossing_puzzle.database;

import android.content.Context;

public class DataStoreHelper extends b.d.a.a_2 {
    public DataStoreHelper(Context context) {
        // Database file kode_data.db, version 1, holding both tables DataStore reads.
        super(context, "kode_data.db", null, 1);
        a(1);

    }
}
