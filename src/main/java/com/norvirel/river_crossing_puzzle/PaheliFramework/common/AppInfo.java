/*
 * Plain value holding one listed app's store url, icon url and display title, which AppListAdapter
 * reads field by field.
 */
package com.norvirel.river_crossing_puzzle.PaheliFramework.common;

public class AppInfo
{

   public String url;
   public String iconUrl;
   public String title;

   public AppInfo(String url, String iconUrl, String title)
   {
      this.url = url;
      this.iconUrl = iconUrl;
      this.title = title;
   }
}
