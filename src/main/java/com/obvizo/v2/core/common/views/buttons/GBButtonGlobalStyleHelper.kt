/*
 * Styles a GBButtonIcon from one button level's JSON colors: pressed and normal fills with 4 dp
 * corners, plus the text color.
 */
package com.obvizo.v2.core.common.views.buttons

import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import com.obvizo.v2.core.common.utils.ui.UiUtils
import com.obvizo.v2.core.common.utils.ui.getPx
import org.json.JSONObject

class GBButtonGlobalStyleHelper private constructor(private val button: GBButtonIcon) {

    companion object {
        fun startHelperButton(button: GBButtonIcon) = GBButtonGlobalStyleHelper(button)
    }

    fun styleButtonWithLevel(level: Int, levelObject: JSONObject) {
        // Each name must hold a color that Color.parseColor accepts, or this throws.
        fun color(name: String) = Color.parseColor(levelObject.getString(name))
        button.background = StateListDrawable().apply {
            // StateListDrawable takes the first matching state, so the empty catch-all set has to
            // come after pressed.
            addState(intArrayOf(android.R.attr.state_pressed), UiUtils.createRectangleBackground(color("pressed"), 4.getPx()))
            addState(intArrayOf(), UiUtils.createRectangleBackground(color("background"), 4.getPx()))
        }
        button.textView.setTextColor(color("text"))
    }
}
