/*
 * Loads ads for an activity. loadBanner sends a plain AdRequest to the AdView given at
 * construction. loadInterstitial builds a new interstitial with the unit id from a string
 * resource, loads it and shows it from its onAdLoaded callback.
 */
package com.code.search.helper;

import android.content.Context;

import com.code.search.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdHelper {


  private Context context;
  private AdView adView;

  public AdHelper(Context context, AdView adView) {
    this.context = context;
    this.adView = adView;
  }


  public void loadBanner() {
    AdRequest adRequest = new AdRequest.Builder().build();
    adView.loadAd(adRequest);

  }

  /**
   * Each call creates a separate interstitial, which appears on its own once loaded without any
   * further call.
   */
  public void loadInterstitial() {

    final InterstitialAd interstitial = new InterstitialAd(context);
    interstitial.setAdUnitId(context.getString(R.string.interstitial_unit_id));

    AdRequest adRequest = new AdRequest.Builder().build();
    interstitial.loadAd(adRequest);

    interstitial.setAdListener(new AdListener() {
      @Override
      public void onAdLoaded() {
        if (interstitial.isLoaded()) {
          interstitial.show();
        }
      }
    });

  }
}
