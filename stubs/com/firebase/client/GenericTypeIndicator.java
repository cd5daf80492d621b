// Stand-in for the legacy Firebase client: a type token, as the app declares one.
package com.firebase.client;

public abstract class GenericTypeIndicator<T> {
}
