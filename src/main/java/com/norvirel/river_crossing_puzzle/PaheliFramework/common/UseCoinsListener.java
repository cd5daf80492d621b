/*
 * Callback that the activity hosting UseCoinsDialog implements to learn that the player confirmed;
 * it receives the dialog's title index.
 */
package com.norvirel.river_crossing_puzzle.PaheliFramework.common;

public interface UseCoinsListener
{
   public void onCoinsConfirmed(int index);
}
