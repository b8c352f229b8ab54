/*
 * Binds a native-ad widget cell in a recycler list to an AdMob ad. It tries three sources in
 * order: the ad already assigned to this item, then a fresh ad from a shared pool, then waiting as
 * a registered consumer until the manager delivers one. refreshCell first removes whatever queue
 * observer the cell still holds, so a recycled cell stops acting for an earlier binding.
 * Subclasses fill the views in bindViewWithAd. The base hides the cell whenever no AdMob ad can be
 * bound right away, and the waiting observer shows it again once an ad arrives.
 */
package com.obvizo.v2.ad.admob.core.widgets

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.obvizo.gbuikit.utils.Utils
import com.obvizo.recyclerindicator.GBBaseRecyclerAdapter
import com.obvizo.recyclerindicator.GBRecyclerViewHolder
import com.obvizo.v2.ad.admob.core.AdmobNativeAdInfo
import com.obvizo.v2.ads.core.AdsNativeManager
import com.obvizo.v2.core.common.cell_parameters.CommonListCellBaseUIParameters
import com.obvizo.v2.core.widgets.WidgetBaseIndicator
import com.obvizo.v2.modules.ads.data.AbsNativeAdsInfo
import com.obvizo.v2.modules.ads.data.GBWidgetNativeAd

abstract class WAdmobNativeAdsBaseIndicator(widgetItem: GBWidgetNativeAd) : WidgetBaseIndicator(widgetItem){

    /**
     * The constructor only takes a GBWidgetNativeAd, and this cast relies on that.
     */
    override fun getObjectData(): GBWidgetNativeAd {
        return super.getObjectData() as GBWidgetNativeAd
    }

    override fun refreshCell(viewHolder: GBRecyclerViewHolder<*>, adapter: GBBaseRecyclerAdapter<*>, uiParameters: CommonListCellBaseUIParameters, itemPosition: Int, dataItemViewType: Int) {
        super.refreshCell(viewHolder, adapter, uiParameters, itemPosition, dataItemViewType)

        // The holder's view must be the cell that a subclass creates in getViewCell, or this cast
        // throws.
        val cell = viewHolder.view as WAdmobNativeAdsCommonCell
        // Without this, an observer from an earlier bind could later push an ad into a cell that
        // now shows another item.
        cell.mAdObserver?.let { AdsNativeManager.consumerQueueLiveData.removeObserver(it) }

        // Stays true only when an AdMob ad is bound during this call, and it sets the cell's
        // visibility at the end.
        var validAd = true

        // First choice is the ad already stored on the item, reused while it is not expired.
        val nativeAdInfo: AbsNativeAdsInfo? = AdsNativeManager.getAdById(objectData.adId)

        if(nativeAdInfo != null && !nativeAdInfo.isExpired){
            if(nativeAdInfo is AdmobNativeAdInfo){
                bindViewWithAd(cell, uiParameters, nativeAdInfo)
            } else {
                // A live ad of another network cannot be drawn by this cell, so the cell is
                // hidden.
                validAd = false
            }
        } else {
            //Get next ad from native ad pool
            val adId = AdsNativeManager.getNativeAdFromPool() ?: ""

            val poolAdInfo: AbsNativeAdsInfo? = AdsNativeManager.getAdById(adId)

            if(poolAdInfo != null && !poolAdInfo.isExpired){
                if(poolAdInfo is AdmobNativeAdInfo){
                    // The pool ad's id is stored on the item, so the next refresh finds it at the
                    // first step instead of taking another ad from the pool.
                    objectData.adId = poolAdInfo.id
                    bindViewWithAd(cell, uiParameters, poolAdInfo)
                } else {
                    validAd = false
                }
            } else {
                // A consumer is registered only once per wait; later refreshes reuse the same id
                // instead of queueing again.
                if(!Utils.isStringValid(objectData.consumerId)){
                    objectData.consumerId = AdsNativeManager.registerConsumer()
                }

                (cell.context as LifecycleOwner).let {
                    // The cast assumes the cell's context is a LifecycleOwner, such as an
                    // activity. LiveData calls onChanged on every queue change while that owner is
                    // active, and also right away if the queue already holds a value.
                    AdsNativeManager.consumerQueueLiveData.observe(it, object : Observer<HashMap<String, String>> {
                        override fun onChanged(value: HashMap<String, String>) {
                            // Each change checks whether the manager has assigned an ad to this
                            // item's consumer id yet.
                            val adId = AdsNativeManager.getAdIdByConsumerId(objectData.consumerId)
                            if (adId != null) {
                                val nativeAdInfo = AdsNativeManager.getAdById(adId)
                                if (nativeAdInfo != null) {
                                    if (nativeAdInfo is AdmobNativeAdInfo) {
                                        // The consumer is released only after an AdMob ad is
                                        // bound; other updates leave the observer waiting.
                                        AdsNativeManager.unregisterConsumer(objectData.consumerId)
                                        objectData.consumerId = ""

                                        AdsNativeManager.consumerQueueLiveData.removeObserver(this)

                                        objectData.adId = nativeAdInfo.id
                                        bindViewWithAd(cell, uiParameters, nativeAdInfo)
                                        // Shows the cell that was hidden when the wait began.
                                        cell.setCellVisible(true)
                                    }
                                }
                            }
                        }
                    }.also { observer -> cell.mAdObserver = observer })
                }
                // The cell stays hidden while it waits, and the observer reveals it.
                validAd = false
            }
        }

        cell.setCellVisible(validAd)
    }

    /**
     * Called from all three paths with the chosen AdMob ad. Implementations fill the cell's views
     * and pass the ad to the cell.
     */
    abstract fun bindViewWithAd(cell: WAdmobNativeAdsCommonCell, uiParameters: CommonListCellBaseUIParameters, nativeAdInfo: AdmobNativeAdInfo)
}
