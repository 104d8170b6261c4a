// Stand-in for the Google Mobile Ads SDK (the ad service): the view of a native ad's media, empty
// here.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MediaContent;

public final class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The content is ignored here, whereas the SDK's view displays it.
     */
    public void setMediaContent(MediaContent mediaContent) {
    }
}
