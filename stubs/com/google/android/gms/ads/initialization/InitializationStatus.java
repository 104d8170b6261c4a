// Stand-in for the Google Mobile Ads SDK (the ad service): the state of the SDK after initialize.
package com.google.android.gms.ads.initialization;

/**
 * Declares no methods, unlike the real interface, which has getAdapterStatusMap().
 */
public interface InitializationStatus {
}
