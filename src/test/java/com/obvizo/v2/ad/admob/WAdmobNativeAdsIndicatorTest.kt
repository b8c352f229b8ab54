/*
 * Checks how AdMob cells get ads from AdsNativeManager at start-up, from the pool, as waiting
 * consumers and on expiry, and how settings and ad fields shape each cell. Each test starts from
 * an empty pool and a fresh MainActivity.
 */
package com.obvizo.v2.ad.admob

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.obvizo.recyclerindicator.GBBaseRecyclerAdapter
import com.obvizo.v2.MainActivity
import com.obvizo.v2.ad.admob.core.AdmobNativeAdInfo
import com.obvizo.v2.ad.admob.core.widgets.WAdmobNativeAdsCommonCell
import com.obvizo.v2.ad.admob.core.widgets.indicators.WAdmobNativeAdsClassicIndicator
import com.obvizo.v2.ads.core.AdsNativeManager
import com.obvizo.v2.modules.ads.data.AbsNativeAdsInfo
import com.obvizo.v2.modules.ads.data.GBWidgetNativeAd
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WAdmobNativeAdsIndicatorTest {
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        // AdsNativeManager outlives a test: empty its pool.
        while (AdsNativeManager.getNativeAdFromPool() != null) continue
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun listCells() = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) as WAdmobNativeAdsCommonCell }
    }

    /**
     * Uses a fresh adapter for one item in section home; passing a cell reuses it and its holder,
     * so only refreshCell runs.
     */
    private fun bind(item: GBWidgetNativeAd, cell: View? = null) = GBBaseRecyclerAdapter(listOf(WAdmobNativeAdsClassicIndicator(item)), "home")
            .getView(0, cell, FrameLayout(activity)) as WAdmobNativeAdsCommonCell

    /**
     * Hands the ad to AdsNativeManager; the defaults give a store, an icon and a call to action,
     * but no advertiser.
     */
    private fun addAd(title: String, store: String? = "Store", advertiser: String? = null, icon: ColorDrawable? = ColorDrawable(), callToAction: String? = "Open") =
            AdmobNativeAdInfo(NativeAd(title, store, advertiser, NativeAd.Image(icon), callToAction)).also { AdsNativeManager.addNativeAd(it) }

    private fun WAdmobNativeAdsCommonCell.title() = mTitleView.text.toString()

    /**
     * Child 1 is the divider that WidgetCommonCell adds after its content.
     */
    private fun WAdmobNativeAdsCommonCell.bottomDivider() = getChildAt(1).visibility

    @Test
    fun adsLoadedAtStartAreBoundOnePerCell() {
        val cells = listCells()
        // Two widgets in the first section give two cells, each with its own ad, shown by two
        // distinct non-empty titles.
        assertEquals(2, cells.size)
        assertTrue(cells.all { it.visibility == View.VISIBLE })
        assertEquals(2, cells.map { it.title() }.filter { it.isNotEmpty() }.toSet().size)
    }

    @Test
    fun poolAdIsBoundKeptAndReplacedWhenExpired() {
        addAd("first")
        val second = addAd("second")
        val item = GBWidgetNativeAd("w2", false)
        // The pool holds first, then second; the inner bind takes first, and rebinding the same
        // item keeps it, so second stays pooled.
        val cell = bind(item, bind(item))
        assertEquals("first", cell.title())
        assertEquals(second.id, AdsNativeManager.getNativeAdFromPool())

        // isExpired uses >=, so exactly one hour expires first; the assertion above already took
        // second, leaving fresh as the only pooled ad.
        ShadowSystemClock.advanceBy(Duration.ofHours(1))
        addAd("fresh")
        assertEquals("fresh", bind(item, cell).title())
    }

    @Test
    fun cellWithoutAdWaitsAsOneConsumer() {
        val item = GBWidgetNativeAd("w2", false)
        // Recycled from another waiting item, whose ad must not fill it.
        val cell = bind(item, bind(GBWidgetNativeAd("w1", false)))
        // Both binds found the pool empty, so the w1 item and then this item wait as consumers,
        // with w1's consumer the older.
        val consumerId = item.consumerId
        bind(item, cell)
        // former goes to the older consumer, the w1 item's, so this cell stays hidden.
        addAd("former")
        assertEquals(View.GONE, cell.visibility)

        addAd("late")
        assertEquals(View.VISIBLE, cell.visibility)
        assertEquals("late", cell.title())
        assertNull(AdsNativeManager.getAdIdByConsumerId(consumerId))
        // With no consumer left, next is pooled, which shows the rebind queued no second consumer.
        val next = addAd("next")
        assertEquals(next.id, AdsNativeManager.getNativeAdFromPool())
    }

    @Test
    fun otherNetworkAdHidesCell() {
        // An ad that is not an AdmobNativeAdInfo hides the cell, whether it comes from the pool or
        // is looked up by the item's adId.
        val other = object : AbsNativeAdsInfo() {}
        AdsNativeManager.addNativeAd(other)
        val item = GBWidgetNativeAd("w2", false)
        assertEquals(View.GONE, bind(item).visibility)
        item.adId = other.id
        assertEquals(View.GONE, bind(item).visibility)
    }

    @Test
    fun lookFollowsSettings() {
        val (roundType7, sharp) = listCells()
        assertEquals(Color.parseColor("#2e7d32"), roundType7.mInfoView.currentTextColor)
        // textSize is in pixels, so 14 holds while the scaled density is 1.
        assertEquals(14f, roundType7.mInfoView.textSize)
        assertEquals(Color.parseColor("#757575"), sharp.mInfoView.currentTextColor)
        assertTrue(roundType7.mAdvertisingBadge.background is GradientDrawable)
        assertTrue(sharp.mAdvertisingBadge.background is ColorDrawable)
        assertEquals(activity.resources.getDimensionPixelSize(R.dimen.gbbutton_lvl2_min_width), sharp.mCallToActionButton.minimumWidth)
    }

    @Test
    fun fillFollowsTheAd() {
        val full = addAd("full", advertiser = "Advertiser")
        // Each bind here takes the one ad just pooled; with both a store and an advertiser the
        // store is shown, and the last w1 item hides its divider.
        val lastRounded = bind(GBWidgetNativeAd("w1", true))
        assertEquals("Store", lastRounded.mInfoView.text.toString())
        assertEquals(View.GONE, lastRounded.bottomDivider())
        with(lastRounded) {
            assertEquals(listOf(mTitleView, mAppIconView, mInfoView, mCallToActionButton, full.nativeAd),
                    with(mNativeAdView) { listOf(headlineView, iconView, storeView, callToActionView, nativeAd) })
        }

        // With no store the advertiser is shown; no icon hides the thumbnail, an empty call to
        // action hides the button, and w2 keeps its divider even when last.
        addAd("bare", store = null, advertiser = "Advertiser", icon = null, callToAction = "")
        val lastSharp = bind(GBWidgetNativeAd("w2", true))
        assertEquals("Advertiser", lastSharp.mInfoView.text.toString())
        assertEquals(View.GONE, lastSharp.mThumbBackgroundView.visibility)
        assertEquals(View.GONE, lastSharp.mCallToActionButton.visibility)
        assertEquals(View.VISIBLE, lastSharp.bottomDivider())

        addAd("anonymous", store = "")
        // An empty store with no advertiser leaves nothing to show, so the info line is hidden.
        val notLast = bind(GBWidgetNativeAd("w1", false))
        assertEquals(View.GONE, notLast.mInfoView.visibility)
        assertEquals(View.VISIBLE, notLast.bottomDivider())
    }
}
