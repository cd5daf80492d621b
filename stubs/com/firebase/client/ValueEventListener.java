// Stand-in for the legacy Firebase client: the value event of a node.
package com.firebase.client;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(FirebaseError error);
}
