// Stand-in for the legacy Firebase client: child events of a node.
package com.firebase.client;

public interface ChildEventListener {

    void onChildAdded(DataSnapshot snapshot, String previousChildKey);

    void onChildChanged(DataSnapshot snapshot, String previousChildKey);

    void onChildRemoved(DataSnapshot snapshot);

    void onChildMoved(DataSnapshot snapshot, String previousChildKey);

    void onCancelled(FirebaseError error);
}
