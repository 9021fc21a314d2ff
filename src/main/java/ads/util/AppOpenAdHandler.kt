package ads.util

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.appopen.AppOpenAd

class AppOpenAdHandler : u4.b_2(4) {
    @JvmField
    var adHolder: d7.a_2<AppOpenAd>? = null


    override fun onAdLoaded(holder: d7.a_2<AppOpenAd>) {
        // The holder is kept, so the listener below can read the latest one.
        adHolder = holder
        holder.a?.run {
            setOnPaidEventListener { value: AdValue ->
                // The paid event is received but not reported anywhere.
                val adSource = z4.d_2.a
                val currentHolder = this@AppOpenAdHandler.adHolder
            }
        }
    }

    override fun onMuteChanged(muted: Boolean) {
    }
}
