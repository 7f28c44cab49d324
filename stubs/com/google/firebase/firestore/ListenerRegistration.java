package com.google.firebase.firestore;

/** Replacement for Firestore's listener registration: removing it stops the listener's events. */
public interface ListenerRegistration {
    void remove();
}
