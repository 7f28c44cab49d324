package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the Audience Network SDK's media view: an empty view, as nothing is downloaded. */
public class MediaView extends View {
    /**
     * Stays empty here, unlike the SDK's view, which shows the ad's image or video.
     */
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
