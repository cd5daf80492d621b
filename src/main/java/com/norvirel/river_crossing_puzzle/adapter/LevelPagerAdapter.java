/*
 * Pages level selection in a ViewPager with two pages. Each page inflates a layout holding a
 * GridView backed by a LevelGridAdapter for that page. A grid click opens PuzzleActivity with the
 * "position" extra set to the clicked level number, but only when that level is unlocked under the
 * rule LevelGridAdapter uses to hide the lock. Clicks on locked cells do nothing.
 */
package com.norvirel.river_crossing_puzzle.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norvirel.river_crossing_puzzle.PrefsHelper;
import com.norvirel.river_crossing_puzzle.PuzzleActivity;
import com.norvirel.river_crossing_puzzle.R;

public class LevelPagerAdapter extends PagerAdapter
{

   Activity activity;
   PrefsHelper prefs;

   GridView gridView;
   private LevelGridAdapter gridAdapter;
   private LayoutInflater inflater;

   /**
    * Shared by both pages and recomputed at the start of each click, so it always matches the page
    * that was clicked.
    */
   int pageOffset;

   public LevelPagerAdapter(Activity activity)
   {
      this.activity = activity;
      prefs = new PrefsHelper(this.activity);

      DisplayMetrics metrics = new DisplayMetrics();
      activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

   }

   /**
    * If the view and objects match, then this returns true
    */
   @Override
   public boolean isViewFromObject(View view, Object object)
   {
      // The page root inflated in instantiateItem must be a LinearLayout, because this check and
      // destroyItem both cast to it.
      return view == ((LinearLayout) object);
   }

   /**
    * Inflates a page holding a grid of levels and adds it to the viewpager.
    */
   @Override
   public Object instantiateItem(ViewGroup container, final int pageIndex)
   {

      inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

      View view;

      view = inflater.inflate(R.layout.matchstick_viewpager_item, container, false);
      Handler handler = new Handler();

      gridView = (GridView) view.findViewById(R.id.gridview);

      // Each page gets its own LevelGridAdapter. The gridView and gridAdapter fields keep only the
      // most recently created page's.
      gridAdapter = new LevelGridAdapter(activity, pageIndex);
      gridView.setAdapter(gridAdapter);

      gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
      {

         @Override
         public void onItemClick(AdapterView<?> parent, View itemView, final int position, long id)
         {
            prefs.openPrefs();

            if (pageIndex == 0)
               pageOffset = 1;
            else
               pageOffset = 26;

            System.out.println("Viewpager position " + pageIndex + " Grid Position " + position);

            // Example: on page 0, position 4 is level 5 and opens only when the stored progress is
            // 5 or more. On page 1, position 0 is level 26.
            if (prefs.readIntOrMinusOne("position") >= (pageOffset + position))
            {

               Intent quizActivity = new Intent(activity, PuzzleActivity.class);
               // The extra carries the one-based level number, not the grid position.
               quizActivity.putExtra("position", position + pageOffset);
               activity.startActivity(quizActivity);

            }
            else if (prefs.readIntOrMinusOne("position") == -1 && position == 0 && pageIndex == 0)
            {
               // With no stored progress, only level 1 on page 0 can be started.
               Intent intent = new Intent(activity, PuzzleActivity.class);
               intent.putExtra("position", position + pageOffset);
               activity.startActivity(intent);
            }

         }
      });

      ((ViewPager) container).addView(view);
      // The returned view is the key object the ViewPager passes back to isViewFromObject and
      // destroyItem.
      return view;
   }

   /**
    * Return the number of views available.
    */
   @Override
   public int getCount()
   {
      // Two pages of 25 cells give levels 1 to 50.
      return 2;
   }

   /**
    * Removes the page's layout from the container.
    */
   @Override
   public void destroyItem(ViewGroup container, int position, Object object)
   {
      ((ViewPager) container).removeView((LinearLayout) object);
   }
}
