/*
 * Holds three fixed lists of item codes and returns one by number: 0 gives the static items, 1 and
 * 3 the people, 2 the objects, and any other number the static items.
 */
package com.norvirel.river_crossing_puzzle;

import java.util.ArrayList;
import java.util.Arrays;

public class PuzzleItems {

	public ArrayList staticItems;
	public ArrayList people;
	public ArrayList objects;

	public PuzzleItems() {
		
		this.staticItems = new ArrayList<String>(Arrays.asList("C", "S", "L"));
		this.people = new ArrayList<String>(Arrays.asList("M1", "M2", "M3", "D1", "D2", "D3"));
		this.objects = new ArrayList<String>(Arrays.asList("R1", "R2", "B1", "B2","Y1", "Y2"));			

	}

	/**
	 * Returns the live lists, so a caller's changes stay in this object.
	 */
	public ArrayList<String> getItemList(int listNo) {
		if (listNo == 0)
			return this.staticItems;
		else if (listNo == 1)
			return this.people;
		else if (listNo == 2)
			return this.objects;
		else if (listNo == 3)
			return this.people;
		else
			return this.staticItems;
	}

}
