/*
 * Helpers for solid rectangle backgrounds and dp-to-pixel conversion.
 */
package com.obvizo.v2.core.common.utils.ui

import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import kotlin.math.roundToInt

object UiUtils {
    fun createRectangleBackground(color: Int, radius: Int) = GradientDrawable().apply {
        setColor(color)
        cornerRadius = radius.toFloat()
    }
}

/**
 * Uses the system density and rounds, so at density 1.5, 1 dp gives 2 px.
 */
fun Int.getPx() = (this * Resources.getSystem().displayMetrics.density).roundToInt()
