/*
 * Loads settings.json from the assets into json; load must run before any lookup.
 */
package com.obvizo.v2.data

import android.content.Context
import org.json.JSONObject

object Settings {
    lateinit var json: JSONObject
        private set

    fun load(context: Context) {
        json = JSONObject(context.assets.open("settings.json").bufferedReader().use { it.readText() })
    }

    fun getGbsettingsSection(name: String?): JSONObject = json.getJSONObject("sections").getJSONObject(name)

    /**
     * Level 2 reads the key "2" under buttons.
     */
    fun getGbsettingsButtonLevelObject(level: Int): JSONObject = json.getJSONObject("buttons").getJSONObject(level.toString())
}
