/*
 * A frame whose background is replaced by a light gray fill, with corners taken from a settings
 * shape.
 */
package com.obvizo.v2.core.common.views.background

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import com.obvizo.gbuikit.styles.GBUIShape
import com.obvizo.v2.core.common.utils.ui.getPx
import com.obvizo.v2.core.data.models.settings.GBSettingsShape

class GBBackgroundViewV2(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    fun setSettingsShape(shape: GBSettingsShape) {
        background = GradientDrawable().apply {
            setColor(Color.LTGRAY)
            // SHARP keeps square corners, ROUNDED uses 8 dp (16 px at density 2), and ROUND turns
            // the whole fill into an oval.
            when (shape.type) {
                GBUIShape.ShapeType.SHARP -> {}
                GBUIShape.ShapeType.ROUNDED -> cornerRadius = 8.getPx().toFloat()
                GBUIShape.ShapeType.ROUND -> this.shape = GradientDrawable.OVAL
            }
        }
    }
}
