package com.zomato.commons.network.cronet

import com.zomato.commons.perftrack.NetworkMetricsLogger
import java.util.concurrent.Executor
import org.chromium.net.RequestFinishedInfo

/**
 * Sends the request metric of each finished Cronet request whose response the metrics logger
 * recorded, then forgets that response.
 */
class CronetRequestListener(
    private val metricsLogger: NetworkMetricsLogger?,
    executor: Executor
) : RequestFinishedInfo.Listener(executor) {

    override fun onRequestFinished(requestInfo: RequestFinishedInfo) {
        val logger = metricsLogger ?: return
        val wrapper = logger.responseCache.remove(requestInfo.url) ?: return
        logger.logRequestMetric(requestInfo, wrapper.request, wrapper.response, wrapper.failedResponseReason, null)
    }
}
