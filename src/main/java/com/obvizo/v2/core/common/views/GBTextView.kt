/*
 * A TextView that takes its color, size and typeface from one GBSettingsFont.
 */
package com.obvizo.v2.core.common.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import com.obvizo.gbuikit.utils.Utils
import com.obvizo.v2.core.data.models.settings.GBSettingsFont

class GBTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {

    fun setGBSettingsFont(font: GBSettingsFont) {
        setTextColor(font.color)
        // The size counts as sp.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, font.size.toFloat())
        // urlFont names a file in the app's assets; null or blank falls back to the default
        // typeface.
        typeface = if (Utils.isStringValid(font.urlFont)) Typeface.createFromAsset(context.assets, font.urlFont) else Typeface.DEFAULT
    }
}
