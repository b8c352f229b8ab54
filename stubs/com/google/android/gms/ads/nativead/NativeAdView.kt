// Stand-in for the AdMob SDK (play-services-ads is not served): the frame an ad is shown in.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class NativeAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var headlineView: View? = null
    var iconView: View? = null
    var storeView: View? = null
    var callToActionView: View? = null

    var nativeAd: NativeAd? = null
        private set

    /**
     * Only stores; AdMob also tracks impressions.
     */
    fun setNativeAd(nativeAd: NativeAd) {
        this.nativeAd = nativeAd
    }
}
