// Stand-in for the Google Mobile Ads SDK (the ad service): the media of a native ad.
package com.google.android.gms.ads;

public interface MediaContent {
}
