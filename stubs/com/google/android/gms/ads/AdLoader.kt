// Stand-in for the AdMob SDK (play-services-ads is not served): serves plain test ads, as the
// SDK's test ad unit does, each handed to the callback on the main thread.
package com.google.android.gms.ads

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.nativead.NativeAd

class AdLoader(private val onNativeAdLoaded: (NativeAd) -> Unit) {

    fun loadAds(count: Int) {
        // Makes ads locally; AdMob fetches them remotely.
        for (i in 1..count) {
            val ad = NativeAd("Test ad $i", if (i % 2 == 1) "Google Play" else null, "Test advertiser",
                    NativeAd.Image(ColorDrawable(Color.rgb(70 * i, 160, 220))), "Install")
            Handler(Looper.getMainLooper()).post { onNativeAdLoaded(ad) }
        }
    }
}
