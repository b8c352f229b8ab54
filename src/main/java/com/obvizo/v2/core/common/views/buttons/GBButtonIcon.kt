/*
 * A clickable frame holding one centered TextView, whose text the text property reads and writes.
 */
package com.obvizo.v2.core.common.views.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

class GBButtonIcon(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val textView = TextView(context)

    var text: CharSequence? by textView::text

    init {
        // Being clickable lets the view reach the pressed state that a state-list background
        // reacts to.
        isClickable = true
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setIsRTL(isRtl: Boolean) {
        layoutDirection = if (isRtl) LAYOUT_DIRECTION_RTL else LAYOUT_DIRECTION_LTR
    }
}
