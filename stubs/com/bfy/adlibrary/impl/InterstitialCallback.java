// Stand-in for the maker's ad library (adlibrary): interstitial events.
package com.bfy.adlibrary.impl;

public interface InterstitialCallback {
    void onInterstitialSuccess();

    void onInterstitialClose();

    void onInterstitialError(int errorCode, String errorMessage);
}
