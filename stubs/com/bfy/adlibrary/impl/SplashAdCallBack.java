// Stand-in for the maker's ad library (adlibrary): splash-ad events.
package com.bfy.adlibrary.impl;

public interface SplashAdCallBack {
    void OnShow();

    /** The splash is over: go on to the next screen. */
    void skipNextPager();
}
