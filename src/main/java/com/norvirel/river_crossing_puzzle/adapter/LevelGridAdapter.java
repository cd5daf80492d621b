/*
 * Shows one page of 25 numbered level cells: page 0 covers levels 1 to 25 and any other page
 * covers levels 26 to 50. A cell is unlocked when the stored "position" progress value is at least
 * the cell's level number. Level 1 is also unlocked when that value reads -1. LevelPagerAdapter
 * uses the same rule to decide which clicks start a level, so the two must change together.
 */
package com.norvirel.river_crossing_puzzle.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvirel.river_crossing_puzzle.PrefsHelper;
import com.norvirel.river_crossing_puzzle.R;

public class LevelGridAdapter extends BaseAdapter
{

   Activity activity;
   PrefsHelper prefs;

   int pageIndex;

   /**
    * Level number of cell 0 on this page. It must match the offset LevelPagerAdapter uses when a
    * cell is clicked.
    */
   int firstLevel;

   public LevelGridAdapter(Activity activity, int pageIndex)
   {
      this.activity = activity;
      prefs = new PrefsHelper(this.activity);
      this.pageIndex = pageIndex;

      // first page starts at level 1, second page at level 26
      if (this.pageIndex == 0)
         firstLevel = 1;
      else
         firstLevel = 26;
   }

   @Override
   public int getCount()
   {
      // Fixed at 25, which matches the 25-level gap between the page offsets 1 and 26.
      return 25;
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
   public View getView(int position, View convertView, ViewGroup parent)
   {
      LevelCellHolder holder;

      if (convertView == null)
      {

         LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

         convertView = inflater.inflate(R.layout.grid_level, parent, false);
         holder = new LevelCellHolder();

         holder.label = (TextView) convertView.findViewById(R.id.level_text);
         holder.lockIcon = (ImageView) convertView.findViewById(R.id.level_layer);

         convertView.setTag(holder);
      } else {
         holder = (LevelCellHolder) convertView.getTag();
      }

      // Progress is read fresh on every bind, so a cell that scrolls back into view reflects newly
      // completed levels.
      prefs.openPrefs();

      System.out.println(prefs.readIntOrMinusOne("position") + " " + position);

      // Worked example: a stored value of 27 on page 1 gives firstLevel 26, so position 1 (level
      // 27) is open and position 2 (level 28) shows the lock.
      if (prefs.readIntOrMinusOne("position") >= (firstLevel + position))
      {
         holder.lockIcon.setVisibility(View.INVISIBLE);
      }
      else if (position == 0 && prefs.readIntOrMinusOne("position") == -1 && pageIndex == 0)
      {
         holder.lockIcon.setVisibility(View.INVISIBLE);
      }
      else
      {
         // Visibility is set in every branch because a recycled cell may still carry the previous
         // cell's lock state.
         holder.lockIcon.setVisibility(View.VISIBLE);
      }

      prefs.commitEdits();

      System.out.println("Grid adapter viewpager pos " + firstLevel);

      holder.label.setText(Integer.toString(position + firstLevel));

      return convertView;
   }

   class LevelCellHolder
   {
      TextView label;
      ImageView lockIcon;
   }
}
