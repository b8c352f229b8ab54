package com.obvizo.v2.modules.ads.data

import android.os.SystemClock
import android.text.format.DateUtils
import java.util.UUID

// A native ad of any network; it expires one hour after it was made.
abstract class AbsNativeAdsInfo {
    val id: String = UUID.randomUUID().toString()

    /**
     * Elapsed realtime keeps counting in deep sleep and ignores wall-clock changes.
     */
    private val loadedAt = SystemClock.elapsedRealtime()

    val isExpired: Boolean
        get() = SystemClock.elapsedRealtime() - loadedAt >= DateUtils.HOUR_IN_MILLIS
}
