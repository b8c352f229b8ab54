/*
 * A plain ImageView subclass that can be inflated from XML.
 */
package com.obvizo.v2.core.common.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class GBImageView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs)
