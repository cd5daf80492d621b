/*
 * Serves as the entry screen. Its pulsing title leads on to OptionsActivity, by way of an
 * interstitial ad when one is ready. It also shows a grid of promoted apps read from a Firebase
 * location. Child events fill three parallel lists (image, link, name), keeping only apps that are
 * not installed. A single-value event binds those lists to the grid, and a tap opens the matching
 * link through the static openLink. Back asks for confirmation before finishing.
 */
package com.norvirel.river_crossing_puzzle;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.firebase.client.ChildEventListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;

public class LauncherActivity extends Activity {


    private GridView gridView;

    ArrayList<String> titles = new ArrayList<>();

    ArrayList<String> images = new ArrayList<>();
    /**
     * Static so that openLink can index it without an instance. Its index i lines up with titles
     * and images, because all three are appended together.
     */
    static ArrayList<String> links = new ArrayList<>();
    /**
     * Appended to every opened link as the utm_source value of the referrer parameter.
     */
    public static String referrer = "RiverCrossing";

    private InterstitialAd interstitialAd;

    TextView titleText;

    Firebase firebase;
    private Animation animation;

    @Override
    public void onBackPressed() {

        // super.onBackPressed is never called, so the activity closes only through the positive
        // button's finish(). The negative button just lets the dialog dismiss.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.icon); // current icon
        builder.setTitle(R.string.app_name); //current title

        builder.setMessage("तुम्हाला अॅप बंद करायचे आहे का ?");

        builder.setPositiveButton("हो", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        builder.setNegativeButton("नाही", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.show();//show dialog
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.launcher_activity);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        // The ad is loaded at startup so that it may be ready by the time the title is tapped.
        interstitialAd.loadAd(new AdRequest.Builder().build());


        ImageView btn = (ImageView)findViewById(R.id.btn);
        titleText = (TextView) findViewById(R.id.text);
        gridView = (GridView) findViewById(R.id.grid_view);

        // The static list outlives the activity, so it is emptied here so that a recreated screen
        // does not keep the earlier entries ahead of new ones.
        links.clear();
        firebase = new Firebase("https://promo-links.example/links");


        animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.btn_animation);
        titleText.startAnimation(animation);

        titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With an ad loaded, OptionsActivity opens from onAdClosed after the user
                // dismisses the ad. Otherwise it opens at once.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }else {
                    Intent intent = new Intent(LauncherActivity.this, OptionsActivity.class);
                    startActivity(intent);
                }
                // The listener is set again on every tap, replacing the one before. On close it
                // also loads a fresh request, because an interstitial can be shown only once per
                // load.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(LauncherActivity.this, OptionsActivity.class);
                        startActivity(intent);

                        AdRequest adRequest = new AdRequest.Builder().build();
                        interstitialAd.loadAd(adRequest);
                    }
                });
            }
        });

        // The adapter wraps the same list objects that onChildAdded fills, and it is built once,
        // when this single value read arrives. If the read is cancelled, no adapter is ever set
        // and the grid stays empty.
        firebase.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                ImageTitleAdapter adapter = new ImageTitleAdapter(LauncherActivity.this, titles, links, images);
                gridView.setAdapter(adapter);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });

        firebase.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                // Each child is expected to hold "link", "img" and "name". If one of them is
                // absent, get returns null and toString throws.
                HashMap<String, String> map = dataSnapshot.getValue(HashMap.class);
                String link = map.get("link").toString();

                // The package name is everything after the first "id=", so
                // ".../details?id=com.example.app" gives "com.example.app". When "id=" is absent,
                // indexOf returns -1, and the substring starts at index 2.
                String packageName = link.substring(link.indexOf("id=")+3, link.length());
                Boolean installed = isAppInstalled(packageName);
                System.out.println("installed : "+installed+" "+packageName);
                // Installed apps are skipped, so grid positions index this filtered list, not the
                // Firebase children.
                if (!installed) {
                    System.out.println("mLink *: " + link.substring(link.indexOf("id=") + 3, link.length()));
                    images.add(map.get("img").toString());
                    links.add(map.get("link").toString());
                    titles.add(map.get("name").toString());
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

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                openLink(LauncherActivity.this, position);
            }
        });
    }

    /**
     * Returns true when getPackageInfo finds the package and false when it throws
     * NameNotFoundException.
     */
    private boolean isAppInstalled(String packageName) {
        PackageManager pm = getPackageManager();
        boolean installed = false;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * position must be a valid index into links, or get throws. With referrer "RiverCrossing", a
     * link gets "&referrer=utm_source%3DRiverCrossing" added, where %3D is an encoded "=". When no
     * app can handle the view intent, a toast is shown instead of a crash.
     */
    public static void openLink(Context context, int position){

        String linkAppend = "&referrer=utm_source%3D"+referrer;
        Uri uri = Uri.parse(links.get(position)+linkAppend);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, " Sorry, Not able to open!", Toast.LENGTH_SHORT).show();
        }
    }
}
