/*
 * Base view for a native-ad list cell. It holds the asset views that a layout subclass creates and
 * registers them with the AdMob NativeAdView. The lateinit view fields must be assigned before
 * setNativeAd runs, or reading them throws. mAdObserver lets the indicator find and remove the
 * queue observer attached to this cell on the next refresh.
 */
package com.obvizo.v2.ad.admob.core.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.Observer
import com.obvizo.v2.core.common.views.GBImageView
import com.obvizo.v2.core.common.views.GBTextView
import com.obvizo.v2.core.common.views.background.GBBackgroundViewV2
import com.obvizo.v2.core.common.views.buttons.GBButtonIcon
import com.obvizo.v2.core.widgets.common.views.WidgetCommonCell
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

abstract class WAdmobNativeAdsCommonCell : WidgetCommonCell{
    companion object{
        /**
         * Parsed once, when the companion object is first used.
         */
        val DEFAULT_BADGE_BG_COLOR = Color.parseColor("#ffcc67")
    }

    /**
     * Assigned by a subclass. Reading any of these lateinit views before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mNativeAdView: NativeAdView

    lateinit var mTitleView: GBTextView

    lateinit var mAppIconView: GBImageView

    lateinit var mCallToActionButton: GBButtonIcon

    lateinit var mInfoView: GBTextView

    lateinit var mAdvertisingBadge: GBTextView

    lateinit var mThumbBackgroundView: GBBackgroundViewV2

    /**
     * Null until the cell first waits for an ad. After that it keeps the last observer, even one
     * that has already removed itself, which is harmless to remove again.
     */
    var mAdObserver: Observer<HashMap<String, String>>? = null

    /**
     * The shorter constructors pass null attributes and a default style of 0.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    @SuppressLint("MissingPermission")
    open fun setNativeAd(nativeAd: NativeAd) {
        // Set other ad assets.
        mNativeAdView.headlineView = mTitleView
        mNativeAdView.iconView = mAppIconView

        mNativeAdView.storeView = mInfoView
        mNativeAdView.callToActionView = mCallToActionButton

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        mNativeAdView.setNativeAd(nativeAd)
    }

    fun setCellVisible(visible: Boolean){
        // GONE removes the cell from layout, so a hidden ad slot takes no space in the list.
        this.visibility = if(visible) View.VISIBLE else View.GONE
        this.content.visibility = if(visible) View.VISIBLE else View.GONE
    }
}
