/*
 * Reports an ML model download as a state string and progress, with optional support data or error
 * text.
 */
package com.application.services.partner.menu.home.models.menu

import com.application.services.partner.utils.machinelearning.models.MLSupportData

data class MLModelDownloadStatusData(
    val state: String,
    val progress: Int,
    val mlSupportData: MLSupportData? = null,
    val errorMsg : String? = null
)
