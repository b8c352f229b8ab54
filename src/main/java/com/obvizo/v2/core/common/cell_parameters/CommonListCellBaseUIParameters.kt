package com.obvizo.v2.core.common.cell_parameters

import com.obvizo.v2.core.data.models.settings.GBSettingsShape

open class CommonListCellBaseUIParameters {
    /**
     * Must be set before manageWidgetCorners reads it, or that throws.
     */
    lateinit var mBackgroundShape: GBSettingsShape

    @JvmField
    var mBorderColor = 0

    /** Space around the cell, in dp. */
    @JvmField
    var mMargin = 0
}
