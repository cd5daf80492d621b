/*
 * Lists PuzzleData entries as text rows showing each entry's question. It uses the view-holder
 * pattern, so recycled rows skip the view lookup.
 */
package com.norvirel.river_crossing_puzzle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvirel.river_crossing_puzzle.R;
import com.norvirel.river_crossing_puzzle.model.PuzzleData;

import java.util.ArrayList;

public class CategoryListAdapter extends BaseAdapter
{

   Context context;
   /**
    * The constructor replaces this empty initial list, so the list passed in is the one counted
    * and displayed.
    */
   ArrayList<PuzzleData> categories = new ArrayList<PuzzleData>();


   public CategoryListAdapter(Context context, ArrayList<PuzzleData> categories)
   {
      this.context = context;
      this.categories = categories;
   }

   @Override
   public int getCount()
   {
      return categories.size();
   }

   @Override
   public Object getItem(int position)
   {
      // Returns the position, not the PuzzleData.
      return position;
   }

   @Override
   public long getItemId(int position)
   {
      return position;
   }

   @Override
   public View getView(final int position, View convertView, ViewGroup parent)
   {
      final CategoryRowHolder holder;

      LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

      if (convertView == null)
      {

         // Inflating with the parent and false applies the parent's layout params without
         // attaching the row; the list attaches it itself.
         convertView = inflater.inflate(R.layout.list_row, parent, false);
         holder = new CategoryRowHolder();

         holder.codeText = (TextView) convertView.findViewById(R.id.txt_kode);
         convertView.setTag(holder);

      }
      else
      {
         holder = (CategoryRowHolder) convertView.getTag();
      }

      // The row text is set on every call, so a recycled row never shows a stale question.
      holder.codeText.setText(categories.get(position).getQuestion());

      return convertView;
   }

   static class CategoryRowHolder
   {
      TextView codeText;
   }
}
