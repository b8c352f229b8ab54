/*
 * Classic layout for an AdMob native-ad widget. It creates the cell and its UI parameters, then
 * fills the headline, the store or advertiser line, the icon and the call-to-action button from
 * the ad. The view for each optional asset is hidden when that asset is missing. The ad is handed
 * to the cell only after all texts are set.
 */
package com.obvizo.v2.ad.admob.core.widgets.indicators

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.obvizo.gbuikit.styles.GBUIShape
import com.obvizo.recyclerindicator.GBRecyclerViewHolder
import com.obvizo.v2.ad.admob.core.AdmobNativeAdInfo
import com.obvizo.v2.ad.admob.core.widgets.WAdmobNativeAdsBaseIndicator
import com.obvizo.v2.ad.admob.core.widgets.WAdmobNativeAdsCommonCell
import com.obvizo.v2.ad.admob.core.widgets.views.WAdmobNativeAdsClassicCell
import com.obvizo.v2.core.common.cell_parameters.CommonListCellBaseUIParameters
import com.obvizo.v2.core.widgets.WidgetCommonBaseUIParameters
import com.obvizo.v2.modules.ads.data.GBWidgetNativeAd

class WAdmobNativeAdsClassicIndicator(widgetItem: GBWidgetNativeAd) : WAdmobNativeAdsBaseIndicator(widgetItem) {

    override fun bindViewWithAd(cell: WAdmobNativeAdsCommonCell, uiParameters: CommonListCellBaseUIParameters, nativeAdInfo : AdmobNativeAdInfo) {
        manageBorders(cell, uiParameters)
        manageMargins(cell, uiParameters)
        manageWidgetCorners(cell, uiParameters)

        // The divider is hidden only for the widget's last item with a non-SHARP shape. A last
        // item with a SHARP shape, or any item that is not last, keeps its divider.
        if (widgetItem.isLastItem && uiParameters.mBackgroundShape.type !== GBUIShape.ShapeType.SHARP) {
            cell.showBottomDivider(false)
        } else {
            cell.showBottomDivider(true)
        }

        val nativeAd = nativeAdInfo.nativeAd

        cell.mTitleView.text = nativeAd.headline


        // The store name wins. The advertiser is used only when the store is empty, and the line
        // is removed when both are empty.
        val storeText = nativeAd.store
        if (!TextUtils.isEmpty(storeText)) {
            cell.mInfoView.text = storeText
            cell.mInfoView.visibility = View.VISIBLE
        } else if (!TextUtils.isEmpty(nativeAd.advertiser)) {
            cell.mInfoView.text = nativeAd.advertiser
            cell.mInfoView.visibility = View.VISIBLE
        } else {
            cell.mInfoView.visibility = View.GONE
        }

        // The drawable is null when the ad has no icon or the icon has no drawable, and the
        // thumbnail container is then hidden.
        val icon = nativeAd.icon?.drawable

        val showIcon = if (icon != null) {
            cell.mAppIconView.setImageDrawable(icon)
            true
        } else {
            false
        }

        cell.mThumbBackgroundView.visibility = if (showIcon) View.VISIBLE else View.GONE


        val callToAction = nativeAd.callToAction
        // TextUtils.isEmpty treats null as empty, so a missing call to action hides the button.
        val showCta = if (TextUtils.isEmpty(callToAction)) {
            false
        } else {
            cell.mCallToActionButton.text = callToAction
            true

        }

        cell.mCallToActionButton.visibility = if (showCta) View.VISIBLE else View.GONE
        // Called last so the cell registers views that already hold this ad's content.
        cell.setNativeAd(nativeAd)
    }

    override fun getViewCell(context: Context, parent: ViewGroup): WAdmobNativeAdsCommonCell {
        // Always a classic cell; the parent is not used.
        return WAdmobNativeAdsClassicCell(context)
    }

    override fun initCell(holder: GBRecyclerViewHolder<View>?, parameters: CommonListCellBaseUIParameters?) {
        (holder?.view as WAdmobNativeAdsClassicCell?)?.initUI(parameters as WidgetCommonBaseUIParameters)
    }

    override fun getUIParameters(sectionId: String): CommonListCellBaseUIParameters {
        // The parameters are generated per section and widget id.
        return WAdmobNativeAdsClassicCell.WAdmobNativeAdsClassicCellUIParams().generateWidgetParameters(sectionId, widgetItem.widgetId)
    }

}
