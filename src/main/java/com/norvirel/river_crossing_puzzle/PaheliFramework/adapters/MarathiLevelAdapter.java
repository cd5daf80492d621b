/*
 * Fills a level grid with count cells numbered from 1. Numbers use Western digits when numberMode
 * is 0 and Marathi digits when it is 1, and a lock label shows on cells past the player's
 * progress. Progress is read once in the constructor from PrefsHelper under levelKey, so a new
 * adapter is needed to reflect newly completed levels. toMarathiNumber converts a number digit by
 * digit through two parallel string-array resources.
 */
package com.norvirel.river_crossing_puzzle.PaheliFramework.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvirel.river_crossing_puzzle.PrefsHelper;
import com.norvirel.river_crossing_puzzle.R;

import java.util.Arrays;

public class MarathiLevelAdapter extends BaseAdapter
{

   private Context context;

   int count;
   String levelKey;
   PrefsHelper prefs;
   int completedLevels;
   LayoutInflater inflater;
   int numberMode;

   public MarathiLevelAdapter(Context context, int count, String levelKey, int numberCode)
   {
      this.context = context;
      this.count = count;
      this.levelKey = levelKey;
      this.numberMode = numberCode;
      prefs = new PrefsHelper(this.context);

      // completedLevels is read only here. getView compares positions against this stored value,
      // not a fresh read.
      completedLevels = prefs.readInt(this.levelKey);

      inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

      System.out.println("Count : " + count + " " + levelKey);
   }

   // maps each digit through the english_numbers / marathi_numbers arrays
   private String toMarathiNumber(int number)
   {
      System.out.println("number : " + number);
      // Example: 12 becomes the strings "1" and "2". Each is found in english_numbers, and the
      // entry at the same index of marathi_numbers is appended. Both arrays must list the same
      // digits in the same order, and english_numbers must contain every digit character, because
      // an index of -1 would throw.
      char[] myChars = Integer.toString(number).toCharArray();

      String[] myArray = new String[myChars.length];

      for (int i = 0; i < myChars.length; i++)
      {
         myArray[i] = String.valueOf(myChars[i]);
      }

      String[] englishNumbers = context.getResources().getStringArray(R.array.english_numbers);
      String[] marathiNumbers = context.getResources().getStringArray(R.array.marathi_numbers);

      String myNumber = "";

      for (int i = 0; i < myArray.length; i++)
      {
         String ch = myArray[i];

         int englishIndex = Arrays.asList(englishNumbers).indexOf(ch);

         String marathiChar = marathiNumbers[englishIndex];

         myNumber = myNumber + marathiChar;
      }
      return myNumber;
   }

   @Override
   public int getCount()
   {
      return count;
   }

   @Override
   public Object getItem(int position)
   {
      return null;
   }

   @Override
   public long getItemId(int position)
   {
      return 0;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup v)
   {
      // A new cell is inflated on every call and convertView is not used. The lock label therefore
      // starts with the layout's visibility each time and only has to be changed for locked cells.
      MarathiCellHolder holder = new MarathiCellHolder();

      View view = null;

      view = inflater.inflate(R.layout.level_grid_single, null);

      holder.label = (TextView) view.findViewById(R.id.grid_text);
      holder.lockText = (TextView) view.findViewById(R.id.grid_text_lock);

      System.out.println("position : " + position);

      // A numberMode other than 0 or 1 leaves the label with the text from its layout.
      if (numberMode == 0)
      {
         holder.label.setText(String.valueOf(position + 1));
      }
      else if (numberMode == 1)
      {
         holder.label.setText(toMarathiNumber(position + 1));
      }

      System.out.println("CustomLevelsGrid moviecompleted : " + completedLevels);

      // Worked example: with completedLevels 3, positions 0 to 3 (levels 1 to 4) stay open and
      // position 4 (level 5) onward shows the lock. The cell just after the last completed level
      // is therefore open.
      if (position > completedLevels)
      {
         holder.lockText.setVisibility(View.VISIBLE);
      }

      return view;
   }

   public class MarathiCellHolder
   {
      TextView label;
      TextView lockText;
   }
}
