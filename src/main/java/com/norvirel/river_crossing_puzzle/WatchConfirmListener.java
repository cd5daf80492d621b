/*
 * Callback a host activity implements; WatchAnswerDialog calls it when Watch is tapped.
 */
package com.norvirel.river_crossing_puzzle;

public interface WatchConfirmListener {

    public void onWatchConfirmed();
}
