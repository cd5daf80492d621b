/*
 * Lists promoted apps read from a Firebase location and skips any that are already installed.
 * onCreate registers a child listener that collects each entry into links, then a single-value
 * listener that builds the list adapter once the initial load is done. onResume rechecks entries
 * flagged in prefs and drops the ones that are now installed. It pays 80 coins once per stored
 * "d_pkg" value and rebuilds the adapter.
 */
package com.norvirel.river_crossing_puzzle.PaheliFramework;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.firebase.client.ChildEventListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.GenericTypeIndicator;
import com.firebase.client.ValueEventListener;
import com.norvirel.river_crossing_puzzle.PaheliFramework.adapters.AppListAdapter;
import com.norvirel.river_crossing_puzzle.PaheliFramework.common.AppInfo;
import com.norvirel.river_crossing_puzzle.R;
import com.norvirel.river_crossing_puzzle.PrefsHelper;
import common.analytics.events.MessageHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class DownloadAppsList extends AppCompatActivity {
    Firebase linksRef = new Firebase("https://promo-links.example/hindi_links");
    ArrayList<AppInfo> links = new ArrayList<AppInfo>();
    PrefsHelper prefs;

    ListView listView;

    private AppListAdapter adapter;


    /**
     * Looks the package up through PackageManager. A NameNotFoundException means the package is
     * absent, so the result is false; a found package gives true.
     */
    private boolean isInstalled(String packageName) {
        PackageManager pm = getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_apps_list);
        listView = (ListView) findViewById(R.id.AppList);
        prefs = new PrefsHelper(this);

        linksRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
            }
        });

        linksRef.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot snapshot, String previousChildKey) {


                GenericTypeIndicator<HashMap<String, Object>> t = new GenericTypeIndicator<HashMap<String, Object>>() {
                };
                // Each child is read as a map that must carry "link", "img" and "name". If a key
                // is missing, get returns null and toString throws.
                HashMap<String, Object> map = snapshot.getValue(HashMap.class);
                String mLink = map.get("link").toString();
                String mImage = map.get("img").toString();
                String mName = map.get("name").toString();
                System.out.println("mLink : " + mLink.substring(mLink.indexOf("id=") + 3, mLink.length()));
                // The package name is everything after "id=" in the store link. For example,
                // "details?id=com.example.game" gives "com.example.game".
                String pkName = mLink.substring(mLink.indexOf("id=") + 3, mLink.length());
                Boolean installed = isInstalled(pkName);
                System.out.println("installed : " + installed + " " + pkName);
                // Apps already on the device never enter links, so the list only offers apps the
                // device lacks.
                if (!installed) {
                    links.add(new AppInfo(mLink, mImage, mName));
                }
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
            }
        });

        // Firebase raises value events after the child events for the same data. So when this
        // runs, links already holds every uninstalled entry from the initial load.
        linksRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {


                System.out.println("mvalues length : " + links.size());

                adapter = new AppListAdapter(DownloadAppsList.this, links);
                listView.setAdapter(adapter);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });


    }


    @Override
    protected void onResume() {
        super.onResume();

        // Walks backwards so that links.remove(i) shifts only entries already visited. Going
        // forward would skip the element after each removal.
        for (int i = links.size() - 1; i >= 0; i--) {

            // readIntOrMinusOne yields -1 for an unset key, so only an explicit 1 under
            // "install<i>" triggers a recheck of entry i.
            if (prefs.readIntOrMinusOne("install" + i) == 1) {
                String mLink = links.get(i).url;
                String mpackageName = mLink.substring(mLink.indexOf("id=") + 3, mLink.length());
                Boolean installed = isInstalled(mpackageName);
                System.out.println("installed resume: " + installed + " " + mpackageName);
                if (installed) {
                    links.remove(i);


                    String package_name = prefs.readString("d_pkg");
                    System.out.println("package name : " + package_name);
                    // A non-empty "d_pkg" gates the 80-coin reward, and clearing it afterwards
                    // stops a second installed entry in the same pass from earning again. For
                    // example, 100 coins become 180 and "d_pkg" becomes "".
                    if (!package_name.equals("")) {
                        MessageHelper.logEvent(getResources().getString(R.string.app_installed));
                        int mCoins = prefs.readInt("coins");
                        prefs.writeInt("coins", mCoins + 80);
                        prefs.writeString("d_pkg", "");
                    }
                }
                // The flag goes back to 0 whether or not the app turned out to be installed, so an
                // entry is rechecked only after it is flagged again.
                prefs.writeInt("install" + i, 0);
            }
        }
        // This also runs on the first resume, before Firebase has delivered data, when links is
        // still empty.
        AppListAdapter listAdapter = new AppListAdapter(DownloadAppsList.this, links);
        listView.setAdapter(listAdapter);
    }
}
