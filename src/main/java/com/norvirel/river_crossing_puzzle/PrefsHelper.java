package com.norvirel.river_crossing_puzzle;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Handles all the SHared preference operations for reading and writing the ints, long, boolean and strings to shared prefs
 *
 */
public class PrefsHelper {

    private Context context;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public PrefsHelper(Context context) {
        this.context = context;
    }

    /**
     * Commit the edits to prefs
     */
    public void commitEdits() {
        // Applies the pending edits synchronously. The editor is set only by openPrefs, so
        // openPrefs must run before this.
        editor.commit();
    }

    /**
     * Open prefs
     */
    public void openPrefs() {
        // Every read and write reopens the same private "RiverCrossing" file and takes a
        // fresh editor, so each call stands alone.
        prefs = context.getSharedPreferences("RiverCrossing", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * @param key The key for the int value
     * @return the int value. Returns 0 if not found
     */
    public int readInt(String key) {
        openPrefs();
        int result = prefs.getInt(key, 0);
        commitEdits();
        return result;
    }

    /**
     * @param key The key for long value
     * @return long value
     */
    public long readLong(String key) {
        openPrefs();
        // Nothing is edited in a read, so skipping the commit here loses no data.
        long result = prefs.getLong(key, 0);
        return result;
    }

    /**
     * @param key The key for the String
     * @return String value
     */
    public String readString(String key) {
        openPrefs();
        // A missing key reads as "" rather than null, so callers can compare with "" directly.
        String result = prefs.getString(key, "");
        commitEdits();
        return result;
    }

    /**
     * Write int value
     *
     * @param key   the key
     * @param value the value
     */
    public void writeInt(String key, int value) {
        openPrefs();
        editor.putInt(key, value);
        commitEdits();
    }

    /**
     * @param key The key for the int value
     * @return the int value. Returns -1 if not found
     */
    public int readIntOrMinusOne(String key) {
        openPrefs();
        // The -1 default lets callers tell an unset key from a stored 0.
        int result = prefs.getInt(key, -1);
        commitEdits();
        return result;
    }

    /**
     * Write boolean value
     *
     * @param key   the key
     * @param value the value
     */
    public void writeBoolean(String key, boolean value) {
        openPrefs();
        editor.putBoolean(key, value);
        commitEdits();
    }

    /**
     * Read boolean value
     *
     * @param key the key
     * @return boolean value
     */
    public boolean readBoolean(String key) {
        openPrefs();
        // A missing key reads as false.
        boolean result = prefs.getBoolean(key, false);
        commitEdits();
        return result;
    }

    /**
     * Write String value
     *
     * @param key   the key
     * @param value the value
     */
    public void writeString(String key, String value) {
        openPrefs();
        editor.putString(key, value);
        commitEdits();
    }

    /**
     * Write Long value
     *
     * @param key   the key
     * @param value the value
     */
    public void writeLong(String key, long value) {
        openPrefs();
        editor.putLong(key, value);
        commitEdits();
    }
}
