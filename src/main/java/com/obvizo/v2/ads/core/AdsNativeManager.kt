/*
 * Keeps ad ids in a pool and consumer ids in a queue, and publishes every consumer-to-ad
 * assignment through LiveData.
 */
package com.obvizo.v2.ads.core

import androidx.lifecycle.MutableLiveData
import com.obvizo.v2.modules.ads.data.AbsNativeAdsInfo
import java.util.UUID

/**
 * The loaded native ads: an ad handed in goes to the oldest waiting consumer, else to the pool.
 */
object AdsNativeManager {
    /**
     * Nothing removes entries here, so ids from the pool or from an assignment always resolve.
     */
    private val ads = HashMap<String, AbsNativeAdsInfo>()
    private val pool = ArrayDeque<String>()
    private val consumers = ArrayDeque<String>()
    private val adIdsByConsumer = HashMap<String, String>()

    val consumerQueueLiveData = MutableLiveData<HashMap<String, String>>()

    fun addNativeAd(nativeAdInfo: AbsNativeAdsInfo) {
        ads[nativeAdInfo.id] = nativeAdInfo
        val consumerId = consumers.removeFirstOrNull()
        if (consumerId == null) {
            pool.addLast(nativeAdInfo.id)
        } else {
            adIdsByConsumer[consumerId] = nativeAdInfo.id
            // setValue needs the main thread; the copy holds every assignment not yet
            // unregistered, so with consumers A and B waiting, ads x then y publish {A=x} and then
            // {A=x, B=y}.
            consumerQueueLiveData.value = HashMap(adIdsByConsumer)
        }
    }

    fun getAdById(id: String?) = ads[id]

    fun getNativeAdFromPool() = pool.removeFirstOrNull()

    fun registerConsumer() = UUID.randomUUID().toString().also { consumers.addLast(it) }

    fun unregisterConsumer(consumerId: String) {
        consumers.remove(consumerId)
        adIdsByConsumer.remove(consumerId)
    }

    fun getAdIdByConsumerId(consumerId: String) = adIdsByConsumer[consumerId]
}
