/*
 * Holds a list item's widget id and whether it is the last in the list.
 */
package com.obvizo.v2.core.widgets

open class WidgetItem(val widgetId: String, val isLastItem: Boolean)
