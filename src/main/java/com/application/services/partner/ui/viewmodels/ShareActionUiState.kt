/*
 * Describes a share card: its size, background and top-right images, texts, the text and file name
 * to share, a grid of cells, a bottom image and a no-content state. Every field defaults to null,
 * so a partly filled state is valid.
 */
package com.application.services.partner.ui.viewmodels

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.TextData

data class ShareActionUiState(
    val width: Int? = null,
    val height: Int? = null,
    val bgImage: ImageData? = null,
    val topRightImage: ImageData? = null,
    val topLeftTitle: TextData? = null,
    val topLeftSubtitle: TextData? = null,
    val title: TextData? = null,
    val shareText: String? = null,
    val filename: String? = null,
    val gridData: List<ShareDataContainerGridData>? = null,
    val bottomImage: ImageData? = null,
    val ncv: NoContentViewStateData? = null,
) {
    /**
     * One grid cell, holding a title, a subtitle and an image, each optional.
     */
    data class ShareDataContainerGridData(
        val title: TextData? = null,
        val subtitle: TextData? = null,
        val bottomImage: ImageData? = null,
    )
}
