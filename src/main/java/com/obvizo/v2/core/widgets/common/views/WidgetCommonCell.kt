/*
 * A vertical cell: a content frame on a white rectangle GradientDrawable, then a light gray
 * divider. The indicator's manage helpers cast that background to GradientDrawable, so replacing
 * it with another drawable type makes their cast fail.
 */
package com.obvizo.v2.core.widgets.common.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.obvizo.v2.core.common.utils.ui.UiUtils
import com.obvizo.v2.core.widgets.WidgetCommonBaseUIParameters

abstract class WidgetCommonCell(context: Context, attrs: AttributeSet?, defStyle: Int) : LinearLayout(context, attrs, defStyle) {
    val mContent = FrameLayout(context)

    val content: View
        get() = mContent

    private val mBottomDivider = View(context)

    init {
        orientation = VERTICAL
        mContent.background = UiUtils.createRectangleBackground(Color.WHITE, 0)
        addView(mContent, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        mBottomDivider.setBackgroundColor(Color.LTGRAY)
        // The divider is 1 raw pixel high, not 1 dp.
        addView(mBottomDivider, LayoutParams(LayoutParams.MATCH_PARENT, 1))
    }

    abstract fun findViews()

    open fun initUI(uiParameters: WidgetCommonBaseUIParameters) {
        // Overrides must call super for findViews to run.
        findViews()
    }

    fun showBottomDivider(show: Boolean) {
        // GONE also frees the divider's row of space.
        mBottomDivider.visibility = if (show) VISIBLE else GONE
    }
}
