package com.facebook.ads;

/** Stand-in for the Audience Network SDK's ad: what the listeners are handed back. */
public interface Ad {
}
