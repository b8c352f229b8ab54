/*
 * Reads one widget's object by id from the widgets table of settings.json, plus its type and play
 * color; Settings.load must have run.
 */
package com.obvizo.v2.core.widgets

import android.graphics.Color
import com.obvizo.v2.data.Settings
import org.json.JSONObject

object WidgetsSettings {
    fun getGbsettingsWidget(idWidget: String?): JSONObject = Settings.json.getJSONObject("widgets").getJSONObject(idWidget)

    fun getGbsettingsWidgetsType(idWidget: String?) = getGbsettingsWidget(idWidget).getInt("type")

    fun getGbsettingsWidgetsPlayColor(idWidget: String?) = Color.parseColor(getGbsettingsWidget(idWidget).getString("playColor"))
}
