/*
 * Shows each string of a fixed array as a text cell in a grid, reusing a recycled cell view when
 * the grid passes one in. No holder is kept in the view's tag, so the label is looked up and set
 * again on every call.
 */
package com.norvirel.river_crossing_puzzle.PaheliFramework.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvirel.river_crossing_puzzle.R;

public class TextGridAdapter extends BaseAdapter
{

   private Context context;
   private final String[] items;

   public TextGridAdapter(Context context, String[] items)
   {
      this.context = context;
      this.items = items;
   }

   @Override
   public int getCount()
   {
      // The cell count is the array length, and getView indexes the same array by position, so
      // positions always stay in range.
      return items.length;
   }

   /**
    * getItem and getItemId return null and 0 for every position, so a click listener must map the
    * clicked position to items itself.
    */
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
      TextCellHolder holder = new TextCellHolder();
      LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

      View view = null;

      if (convertView == null)
      {
         view = new View(context);
         view = inflater.inflate(R.layout.grid_single, null);
         
      }
      else
      {
         view = (View) convertView;
      }
      // A recycled cell still shows its last item, so the label is set for this position either
      // way.
      holder.label = (TextView) view.findViewById(R.id.grid_text);
      holder.label.setText(items[position]);
      

      return view;
   }

   /**
    * Holds the label only for the length of one getView call.
    */
   public class TextCellHolder
   {
      TextView label;
      
   }
}
