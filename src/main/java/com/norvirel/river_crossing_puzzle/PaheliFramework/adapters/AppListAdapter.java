/*
 * Binds a list of AppInfo entries to rows that show a title and an icon loaded by Picasso, and
 * wires each row to open that app's store page. Both the row and its install button take the
 * package name from the text after "id=" in the entry's url and pass it to openAppPage. They also
 * record a flag in PrefsHelper under "install" plus the row position. A click on the row also logs
 * an analytics event and saves the package name under "d_pkg". openAppPage tries the store app's
 * market: link first and falls back to the Play Store web address.
 */
package com.norvirel.river_crossing_puzzle.PaheliFramework.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvirel.river_crossing_puzzle.PaheliFramework.common.AppInfo;
import com.norvirel.river_crossing_puzzle.PrefsHelper;
import com.norvirel.river_crossing_puzzle.R;
import com.squareup.picasso.Picasso;

import common.analytics.events.MessageHelper;

import java.util.ArrayList;

public class AppListAdapter extends BaseAdapter
{

   Context context;
   /**
    * Backing list for the rows. The click handlers call apps.get(position) when clicked, not when
    * bound, so the entry at that position must still exist then.
    */
   ArrayList<AppInfo> apps;
   PrefsHelper prefs;

   public AppListAdapter(Context context, ArrayList<AppInfo> urls)
   {
      this.apps = urls;
      this.context = context;

      prefs = new PrefsHelper(context);
   }

   @Override
   public int getCount()
   {
      return apps.size();
   }

   @Override
   public Object getItem(int position)
   {
      // Returns the position itself, not the AppInfo, so callers that want the entry must read
      // apps.
      return position;
   }

   @Override
   public long getItemId(int position)
   {
      return position;
   }

   @Override
   public View getView(final int position, View view, ViewGroup v)
   {
      final AppRowHolder holder;

      LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

      // A fresh row caches its child views in an AppRowHolder stored as its tag, and a recycled
      // row reads that holder back. The text, icon and listeners below are set on every call, so a
      // recycled row shows its new entry.
      if (view == null)
      {

         holder = new AppRowHolder();

         view = inflater.inflate(R.layout.applist_row, null);

         holder.title = (TextView) view.findViewById(R.id.app_name);
         holder.icon = (ImageView) view.findViewById(R.id.app_icon);
         holder.rowLayout = (LinearLayout) view.findViewById(R.id.LL1);
         LinearLayout innerLayout = (LinearLayout) view.findViewById(R.id.LL2);
         holder.installButton = (Button) view.findViewById(R.id.install_app);

         view.setTag(holder);

      }
      else
      {
         holder = (AppRowHolder) view.getTag();
      }

      AppInfo app = apps.get(position);
      holder.title.setText(app.title);
      Picasso.with(context).load(app.iconUrl).into(holder.icon);

      // New listeners replace the old ones on every bind, so the final position each one captures
      // always matches the entry the row currently shows.
      holder.rowLayout.setOnClickListener(new View.OnClickListener()
      {

         @Override
         public void onClick(View clicked)
         {
            MessageHelper.logEvent(context.getString(R.string.app_clicked));
            String url = apps.get(position).url;
            // Worked example: for the url "details?id=com.example.game", indexOf finds "id=" and
            // adding 3 skips those three characters, leaving "com.example.game" as the package
            // name.
            int index = url.indexOf("id=") + 3;

            String appName = url.substring(index, url.length());
            openAppPage(context, appName);

            // Stores 1 under keys such as "install0" and "install1", so the flag is kept per row
            // position, not per package.
            prefs.writeInt("install" + position, 1);
            prefs.writeString("d_pkg", appName);
         }
      });

      holder.installButton.setOnClickListener(new View.OnClickListener()
      {

         @Override
         public void onClick(View v)
         {
            String url = apps.get(position).url;
            int index = url.indexOf("id=") + 3;

            String appName = url.substring(index, url.length());
            openAppPage(context, appName);
            prefs.writeInt("install" + position, 1);
         }
      });

      return view;
   }

   /**
    * Static, so code outside the adapter can open a store page from a package name. When no
    * activity handles the market: intent, startActivity throws ActivityNotFoundException and the
    * catch retries with the https address.
    */
   public static void openAppPage(Context context, String appName)
   {
      Uri uri = Uri.parse(appName);

      try
      {
         context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName)));
      }
      catch (ActivityNotFoundException anfe)
      {
         // no store app installed, fall back to the web page
         context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appName)));
      }
   }

   /**
    * Caches a row's views so a recycled row needs no findViewById.
    */
   public class AppRowHolder
   {
      TextView title;
      ImageView icon;
      LinearLayout rowLayout;
      Button installButton;
   }
}
