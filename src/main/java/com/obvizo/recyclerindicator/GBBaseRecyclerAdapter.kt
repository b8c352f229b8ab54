/*
 * Feeds a list view from indicators, each building and refreshing its own cell with one section's
 * settings.
 */
package com.obvizo.recyclerindicator

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.obvizo.v2.core.widgets.WidgetBaseIndicator

class GBBaseRecyclerAdapter<T : WidgetBaseIndicator>(private val indicators: List<T>, private val sectionId: String) : BaseAdapter() {

    override fun getCount() = indicators.size

    override fun getItem(position: Int) = indicators[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val indicator = indicators[position]
        val parameters = indicator.getUIParameters(sectionId)
        // A recycled view carries its holder in its tag, so only new views get initCell; whatever
        // differs between items has to be set again in refreshCell.
        @Suppress("UNCHECKED_CAST")
        val holder = convertView?.tag as GBRecyclerViewHolder<View>? ?: GBRecyclerViewHolder(indicator.getViewCell(parent.context, parent)).also {
            it.view.tag = it
            indicator.initCell(it, parameters)
        }
        // getItemViewType is BaseAdapter's default, 0 for every row.
        indicator.refreshCell(holder, this, parameters, position, getItemViewType(position))
        return holder.view
    }
}
