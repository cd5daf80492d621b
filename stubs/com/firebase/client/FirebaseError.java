// Stand-in for the legacy Firebase client: the error type of onCancelled, never raised here.
package com.firebase.client;

/**
 * Holds no code or message, unlike the real error class.
 */
public class FirebaseError {
}
