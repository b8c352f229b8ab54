/*
 * Fills a cell's look from settings.json: right-to-left comes from the section, while fonts,
 * shapes, border color and margin come from the widget.
 */
package com.obvizo.v2.core.widgets

import android.graphics.Color
import com.obvizo.gbuikit.styles.GBUIShape
import com.obvizo.v2.core.common.cell_parameters.CommonListCellBaseUIParameters
import com.obvizo.v2.core.data.models.settings.GBSettingsFont
import com.obvizo.v2.core.data.models.settings.GBSettingsShape
import com.obvizo.v2.data.Settings
import org.json.JSONObject

open class WidgetCommonBaseUIParameters : CommonListCellBaseUIParameters() {
    var mIsRtl = false
    lateinit var mTitleFont: GBSettingsFont
    lateinit var mSubtitleFont: GBSettingsFont
    lateinit var mThumbShape: GBSettingsShape

    /**
     * Returns this for chaining; a missing key throws JSONException, and a shape name other than
     * SHARP, ROUNDED or ROUND in exact case throws IllegalArgumentException.
     */
    open fun generateWidgetParameters(name: String?, idWidget: String?): WidgetCommonBaseUIParameters {
        val widget = WidgetsSettings.getGbsettingsWidget(idWidget)
        mIsRtl = Settings.getGbsettingsSection(name).getBoolean("rtl")
        mTitleFont = font(widget.getJSONObject("titleFont"))
        mSubtitleFont = font(widget.getJSONObject("subtitleFont"))
        mThumbShape = GBSettingsShape(GBUIShape.ShapeType.valueOf(widget.getString("thumbShape")))
        mBackgroundShape = GBSettingsShape(GBUIShape.ShapeType.valueOf(widget.getString("backgroundShape")))
        // Color.parseColor takes forms such as #RRGGBB or #AARRGGBB.
        mBorderColor = Color.parseColor(widget.getString("borderColor"))
        mMargin = widget.getInt("margin")
        return this
    }

    /**
     * The font key is optional: optString gives null when it is absent, and GBTextView turns that
     * into the default typeface.
     */
    private fun font(font: JSONObject) = GBSettingsFont.Builder()
            .setDefaultColor(Color.parseColor(font.getString("color")))
            .setDefaultSize(font.getInt("size"))
            .setDefaultUrlFont(font.optString("font", null))
            .build()
}
