/*
 * Wraps one cell view; the adapter keeps it in that view's tag.
 */
package com.obvizo.recyclerindicator

import android.view.View

class GBRecyclerViewHolder<T : View>(val view: T)
