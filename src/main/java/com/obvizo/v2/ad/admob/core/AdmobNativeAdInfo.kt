/*
 * Wraps an AdMob native ad so AdsNativeManager can store it by id.
 */
package com.obvizo.v2.ad.admob.core

import com.google.android.gms.ads.nativead.NativeAd
import com.obvizo.v2.modules.ads.data.AbsNativeAdsInfo

class AdmobNativeAdInfo(val nativeAd: NativeAd) : AbsNativeAdsInfo()
