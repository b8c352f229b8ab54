/*
 * Shows one native-ad cell per widget of a section from settings.json, then requests as many ads,
 * each wrapped and handed to AdsNativeManager.
 */
package com.obvizo.v2

import android.app.Activity
import android.os.Bundle
import android.widget.ListView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ReportFragment
import com.google.android.gms.ads.AdLoader
import com.obvizo.recyclerindicator.GBBaseRecyclerAdapter
import com.obvizo.v2.ad.admob.core.AdmobNativeAdInfo
import com.obvizo.v2.ad.admob.core.widgets.indicators.WAdmobNativeAdsClassicIndicator
import com.obvizo.v2.ads.core.AdsNativeManager
import com.obvizo.v2.data.Settings
import com.obvizo.v2.modules.ads.data.GBWidgetNativeAd

class MainActivity : Activity(), LifecycleOwner {
    override val lifecycle = LifecycleRegistry(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes lifecycle events reach the LifecycleRegistry, which a plain Activity does not
        // drive, so observers bound to this owner become active.
        ReportFragment.injectIfNeededIn(this)
        Settings.load(this)
        // Settings must be loaded first; the section used is the one keys() yields first.
        val sectionId = Settings.json.getJSONObject("sections").keys().next()
        val widgetIds = Settings.getGbsettingsSection(sectionId).getJSONArray("widgets")
        val indicators = (0 until widgetIds.length()).map {
            // Only the last widget is flagged: with two ids, index 1 gets true.
            WAdmobNativeAdsClassicIndicator(GBWidgetNativeAd(widgetIds.getString(it), it == widgetIds.length() - 1))
        }
        setContentView(ListView(this).apply {
            divider = null
            adapter = GBBaseRecyclerAdapter(indicators, sectionId)
        })
        AdLoader { AdsNativeManager.addNativeAd(AdmobNativeAdInfo(it)) }.loadAds(indicators.size)
    }
}
