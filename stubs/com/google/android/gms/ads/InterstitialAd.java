// Stand-in for the Google Mobile Ads interstitial: it loads no ad, so its listener never hears of one.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
  public InterstitialAd(Context context) {}
  public void setAdUnitId(String adUnitId) {}
  public void loadAd(AdRequest request) {}
  public void setAdListener(AdListener listener) {}
  /**
   * Does nothing here; the library shows a loaded ad.
   */
  public void show() {}
}
