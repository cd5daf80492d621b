/*
 * Shows a grid of images named by drawable resource name. At bind time each name is turned into a
 * resource id and loaded with Picasso into the cell's ImageView. Cells are recycled through a
 * holder stored in the view's tag.
 */
package com.norvirel.river_crossing_puzzle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.norvirel.river_crossing_puzzle.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ImageGridAdapter extends BaseAdapter
{

   private LayoutInflater inflater;
   Context context;
   ArrayList<String> imageNames;

   public ImageGridAdapter(Context context, ArrayList<String> imageNames)
   {
      this.context = context;
      this.imageNames = imageNames;

      // The inflater is fetched once here and reused for every new cell.
      inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
   }

   @Override
   public int getCount()
   {
      return imageNames.size();
   }

   @Override
   public Object getItem(int position)
   {
      return position;
   }

   @Override
   public long getItemId(int position)
   {
      return position;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup v)
   {
      ImageCellHolder holder;

      if (convertView == null)
      {
         holder = new ImageCellHolder();
         convertView = inflater.inflate(R.layout.grid_item_layout, null);
         holder.image = (ImageView) convertView.findViewById(R.id.puzzle_img);
         convertView.setTag(holder);
      }
      else
      {
         holder = (ImageCellHolder) convertView.getTag();
      }

      int id;
      // Any failure while looking up the name or starting the load is caught here, so a bad name
      // affects only that one cell instead of stopping the grid.
      try
      {
         // image names are drawable resource names
         id = context.getResources().getIdentifier(imageNames.get(position), "drawable", context.getPackageName());

         // fit() scales the image to the ImageView's measured size, so Picasso waits for layout
         // before decoding.
         Picasso.with(context).load(id).fit().into(holder.image);
      }
      catch (Exception e)
      {

      }

      return convertView;
   }

   class ImageCellHolder
   {

      ImageView image;

   }
}
