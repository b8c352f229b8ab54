/*
 * A LinearLayout whose layout direction can be switched between right-to-left and left-to-right.
 */
package com.obvizo.v2.core.common.viewgroups

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class GBLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    fun setIsRtl(isRtl: Boolean) {
        layoutDirection = if (isRtl) LAYOUT_DIRECTION_RTL else LAYOUT_DIRECTION_LTR
    }
}
