// Stand-in for the AdMob SDK (play-services-ads is not served): a loaded native ad's assets.
package com.google.android.gms.ads.nativead

import android.graphics.drawable.Drawable

class NativeAd(val headline: String?, val store: String?, val advertiser: String?, val icon: Image?, val callToAction: String?) {

    class Image(val drawable: Drawable?)
}
