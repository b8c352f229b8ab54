/*
 * Builds the classic native ad cell by filling the shared base cell with its own layout and
 * styling it from widget UI parameters. The constructors inflate the layout into the inherited
 * mContent container and hide the cell. findViews binds the layout's views to the inherited
 * fields, and initUI then applies padding, RTL, fonts, button sizing and thumb shape to those
 * fields. The nested parameters class builds the values initUI reads and swaps in a different
 * subtitle font for one widget type.
 */
package com.obvizo.v2.ad.admob.core.widgets.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import com.obvizo.gbuikit.styles.GBUIShape
import com.obvizo.v2.R.dimen
import com.obvizo.v2.ad.admob.R
import com.obvizo.v2.ad.admob.R.layout
import com.obvizo.v2.ad.admob.core.widgets.WAdmobNativeAdsCommonCell
import com.obvizo.v2.core.common.utils.ui.UiUtils
import com.obvizo.v2.core.common.utils.ui.getPx
import com.obvizo.v2.core.common.viewgroups.GBLinearLayout
import com.obvizo.v2.core.common.views.buttons.GBButtonGlobalStyleHelper
import com.obvizo.v2.core.data.models.settings.GBSettingsFont
import com.obvizo.v2.core.widgets.WidgetCommonBaseUIParameters
import com.obvizo.v2.core.widgets.WidgetsSettings
import com.obvizo.v2.data.Settings

class WAdmobNativeAdsClassicCell : WAdmobNativeAdsCommonCell {

    /**
     * Inflates with attachToRoot true into mContent, so mContent must already be set once the
     * super call returns; the cell starts GONE.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        LayoutInflater.from(context).inflate(layout.widget_admob_nativeads_classic_cell, mContent, true)
        visibility = View.GONE
    }

    /**
     * The shorter constructors chain here with defStyle 0 and null attrs, so every path inflates
     * the same layout.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    /**
     * initUI dereferences each field assigned here, so all seven ids must exist in the classic
     * layout.
     */
    override fun findViews() {
        mNativeAdView = findViewById(R.id.native_ad_root)
        mTitleView = findViewById(R.id.native_ad_title)
        mThumbBackgroundView = findViewById(R.id.native_ad_app_icon_background)
        mAppIconView = findViewById(R.id.native_ad_app_icon)
        mAdvertisingBadge = findViewById(R.id.native_ad_advertising_badge)
        mInfoView = findViewById(R.id.native_ad_advertising_text)
        mCallToActionButton = findViewById(R.id.native_ad_call_to_action)
    }

    override fun initUI(uiParameters: WidgetCommonBaseUIParameters) {
        // padding all around the cell
        super.initUI(uiParameters)
        // The padding is set on the inner content container, not on the cell view itself.
        val padding = resources.getDimensionPixelSize(dimen.widget_common_padding)
        mContent.setPadding(padding, padding, padding, padding)

        val titleContainer = findViewById<GBLinearLayout>(R.id.native_ad_info_container)
        titleContainer.setIsRtl(uiParameters.mIsRtl)
        mTitleView.setGBSettingsFont(uiParameters.mTitleFont)
        mInfoView.setGBSettingsFont(uiParameters.mSubtitleFont)
        GBButtonGlobalStyleHelper
                .startHelperButton(mCallToActionButton)
                .styleButtonWithLevel(1, Settings.getGbsettingsButtonLevelObject(1))
        mCallToActionButton.setIsRTL(uiParameters.mIsRtl)
        // These run after the level-1 style call, so the level-2 sizes set here are the ones left
        // in place.
        mCallToActionButton.minimumWidth = mCallToActionButton.resources.getDimensionPixelSize(dimen.gbbutton_lvl2_min_width)
        mCallToActionButton.minimumHeight = mCallToActionButton.resources.getDimensionPixelSize(dimen.gbbutton_lvl2_min_height)
        // getDimension already returns pixels, so the unit is PX to avoid scaling the text a
        // second time.
        mCallToActionButton.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mCallToActionButton.resources.getDimension(dimen.gbbutton_lvl2_font_size))
        mThumbBackgroundView.setSettingsShape(uiParameters.mThumbShape)
        // Only ROUND and ROUNDED thumbs give the badge a generated rectangle background; other
        // shapes leave the badge background from the layout untouched.
        when (uiParameters.mThumbShape.type) {
            GBUIShape.ShapeType.ROUND, GBUIShape.ShapeType.ROUNDED -> mAdvertisingBadge.background = UiUtils.createRectangleBackground(DEFAULT_BADGE_BG_COLOR, 2.getPx())
            else -> {}
        }
    }

    class WAdmobNativeAdsClassicCellUIParams : WidgetCommonBaseUIParameters() {
        override fun generateWidgetParameters(name: String?, idWidget: String?): WidgetCommonBaseUIParameters {
            // The base values are generated first, so only the subtitle font can differ from them.
            super.generateWidgetParameters(name, idWidget)

            // for widget type 7 the subtitle uses the widget's play color
            if (WidgetsSettings.getGbsettingsWidgetsType(idWidget) == 7) {
                // For example, a widget of type 7 gets a size-14 subtitle in its play color with
                // no font URL, while any other type keeps the base subtitle font.
                mSubtitleFont = GBSettingsFont.Builder()
                        .setDefaultColor(WidgetsSettings.getGbsettingsWidgetsPlayColor(idWidget))
                        .setDefaultSize(14)
                        .setDefaultUrlFont(null)
                        .build()
            }
            // Returns the same instance after changing it, not a copy.
            return this
        }
    }
}
