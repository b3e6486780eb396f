/*
 * Download retry state for one model: an attempt count and the first attempt's timestamp.
 */
package com.application.services.partner.utils.machinelearning.models

data class MLModelDownloadRetryData(
    val modelName: String,
    var modelRetryCount: Int,
    var firstDownloadTryTimestamp: Long
)
