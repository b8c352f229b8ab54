/*
 * A widget item that also records its ad id and consumer id.
 */
package com.obvizo.v2.modules.ads.data

import com.obvizo.v2.core.widgets.WidgetItem

class GBWidgetNativeAd(widgetId: String, isLastItem: Boolean) : WidgetItem(widgetId, isLastItem) {
    var adId = ""
    var consumerId = ""
}
