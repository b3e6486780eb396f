/*
 * Immutable holder for a story overlay's optional center and top images, title and subtitle.
 */
package com.application.services.partner.ui.fragments.stories

import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.TextData

data class StoryOverlayUiState(
    val centerImage: ImageData?,
    val topImage: ImageData?,
    val title: TextData?,
    val subtitle: TextData?,
)
