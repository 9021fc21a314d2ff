/*
 * Builds AdMob ad requests that carry the configured request agent and an AdMob network-extras
 * bundle, then sets a query string as the ad string.
 */
package ads.admob;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import ads.config.AdSdkConfig;

public final class AdMobRequestFactory {
   public final AdSdkConfig adConfig;

   public AdMobRequestFactory(AdSdkConfig adConfig) {
      this.adConfig = adConfig;
   }

   public final AdRequest.Builder newRequestBuilder() {
      AdRequest.Builder builder = (new AdRequest.Builder()).setRequestAgent(adConfig.requestAgent);
      Bundle extras = new Bundle();
      // The value is "requester_type_5". A new Bundle is made on each call, so builders never
      // share their extras.
      extras.putString("query_info_type", "requester_type_" + 5);
      AdRequest.Builder result = builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
      return result;
   }

   /**
    * Each call starts from a new builder, so the request carries only this query plus the shared
    * agent and extras.
    */
   public final AdRequest buildRequest(String query) {
      AdRequest.Builder builder = this.newRequestBuilder();
      return builder.setAdString(query).build();
   }
}
