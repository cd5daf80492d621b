// Stand-in for Firebase Analytics: the event logger only prints the events it is given.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public class FirebaseAnalytics {

    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        // Only prints the name; Firebase records the event with its params.
        System.out.println("analytics : " + name);
    }
}
