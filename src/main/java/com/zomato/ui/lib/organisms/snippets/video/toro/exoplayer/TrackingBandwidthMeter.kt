/*
 * Wraps a DefaultBandwidthMeter and, after each transfer, folds its current bitrate estimate into
 * a running average kept in BandwidthState under the current key. getTransferListener returns this
 * wrapper so that transfer ends pass through onTransferEnd. reset switches the key and restarts
 * the count.
 */
package com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer

import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.TransferListener
import androidx.media3.exoplayer.upstream.BandwidthMeter
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter

class TrackingBandwidthMeter(
    private val bandwidthMeter: DefaultBandwidthMeter,
    initialBitrateEstimate: Long? = null,
) : BandwidthMeter by bandwidthMeter, TransferListener by bandwidthMeter.transferListener {

    /**
     * Overwrites two private fields of the wrapped meter by reflection; if either field name is
     * missing, construction throws.
     */
    init {
        val tempBandwidth = DefaultBandwidthMeter::class.java.getDeclaredField("u")
        tempBandwidth.isAccessible = true
        tempBandwidth.set(bandwidthMeter, 1500)

        val tempBytesAccumulator = DefaultBandwidthMeter::class.java.getDeclaredField("v")
        tempBytesAccumulator.isAccessible = true
        tempBytesAccumulator.set(bandwidthMeter, 256 * 1024) // 256 * 1024
    }

    override fun getTransferListener(): TransferListener = this

    override fun onTransferEnd(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
        bandwidthMeter.onTransferEnd(source, dataSpec, isNetwork)
        val key = BandwidthState.currentKey

        @Suppress("DEPRECATION")
        val bandwidth = synchronized(bandwidthMeter) {
            bandwidthMeter.bitrateEstimate
        }

        // Running average of the bitrate estimate per key
        synchronized(BandwidthState) {
            BandwidthState.requestCount++
            val oldBandwidth = BandwidthState.bandwidthByKey[key] ?: 0
            // With a prior count n = 1, an old average of 800 and a new estimate of 1200, the
            // average becomes (800 + 1200) / 2 = 1000, truncated by Long division. The count is
            // shared by all keys, so reset must run on each key change.
            val requestCount = BandwidthState.requestCount - 1
            BandwidthState.bandwidthByKey[key] =
                ((requestCount * oldBandwidth) + bandwidth) / (requestCount + 1)
        }
    }

    /**
     * Starts the running average again, under the key of the video playing now.
     */
    fun reset() {
        BandwidthState.currentKey = PlaybackCache.currentKey.orEmpty()
        BandwidthState.requestCount = 0L
    }

    companion object
}
