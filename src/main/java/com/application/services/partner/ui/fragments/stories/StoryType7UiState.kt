/*
 * Immutable UI state for a type-7 story: optional top and bottom images, a title, and a
 * DataContainer of center, left and right titles and subtitles.
 */
package com.application.services.partner.ui.fragments.stories

import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.TextData

data class StoryType7UiState(
    val topImage: ImageData?,
    val title: TextData?,
    val dataContainer: DataContainer?,
    val bottomImage: ImageData?,
) {
    data class DataContainer(
        val centerTitle: TextData?,
        val centerSubtitle: TextData?,
        val leftTitle: TextData?,
        val leftSubtitle: TextData?,
        val rightTitle: TextData?,
        val rightSubtitle: TextData?,
    )
}
