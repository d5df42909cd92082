/*
 * Ad listener that shows its interstitial from onAdLoaded, so the ad appears as soon as loading
 * finishes.
 */
package com.gardavia.applockvault.activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows the interstitial once it has loaded.
 */
class InterstitialListener extends AdListener {
  final InterstitialAd interstitialAd;

  InterstitialListener(LockMainActivity activity, InterstitialAd interstitialAd) {
    this.interstitialAd = interstitialAd;
  }

  @Override
  public void onAdLoaded() {
    interstitialAd.show();
  }
}
