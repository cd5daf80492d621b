// Stand-in for the legacy Firebase client: its server can't be had here. It reads the node that the
// URL's path names from a local JSON file (system property "firebase.data", by default
// stubs/firebase-data.json) and posts its events to the main looper: onChildAdded for each child,
// then onDataChange.
package com.firebase.client;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;

public class Firebase {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String path;

    public Firebase(String url) {
        path = Uri.parse(url).getPath().replaceFirst("^/", "");
    }

    private DataSnapshot read() {
        try {
            String file = System.getProperty("firebase.data", "stubs/firebase-data.json");
            JSONObject root = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            for (String key : path.split("/")) {
                root = root.getJSONObject(key);
            }
            return new DataSnapshot(root);
        } catch (Exception e) {
            throw new IllegalStateException("no data for " + path, e);
        }
    }

    /**
     * Delivers the current children once and returns nothing; the real client returns the listener
     * and keeps reporting later changes.
     */
    public void addChildEventListener(final ChildEventListener listener) {
        final DataSnapshot node = read();
        handler.post(new Runnable() {
            @Override
            public void run() {
                String previous = null;
                for (Iterator<String> keys = node.json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    // A child that is not a JSON object gives a snapshot over null here, while the
                    // real client gives a snapshot for any child value.
                    listener.onChildAdded(new DataSnapshot(node.json.optJSONObject(key)), previous);
                    previous = key;
                }
            }
        });
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        final DataSnapshot node = read();
        // Posted twice so that it runs after the child events of listeners added in the same turn.
        handler.post(new Runnable() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onDataChange(node);
                    }
                });
            }
        });
    }
}
