package com.application.services.uikit.snippet

import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.TextData

/**
 * stepSize, isSelected and isEnabled have no defaults and must always be given; extraData and
 * clickAction default to null.
 */
data class StepItemData(
    val id: String?,
    val stepTextData: TextData?,
    val topIconData: IconData?,
    val stepBottomImageData: ImageData?,
    val leftSeparatorData: LineSeparatorData?,
    val rightSeparatorData: LineSeparatorData?,
    val stepSize: Int,
    val extraData: Any? = null,
    val isSelected: Boolean,
    val isEnabled: Boolean,
    override val clickAction: ClickAction? = null
) : ClickActionProvider {

    /**
     * The form the step configs build a step in (StepItemConfig): texts, icons and separators
     * under the config's names; a step is enabled while clickable and starts unselected. The
     * snippet config and the padding flag are not kept (the stepper row does not read them).
     */
    constructor(
        id: String?,
        title: TextData?,
        topIcon: IconData?,
        bottomImage: ImageData?,
        leftSeparator: LineSeparatorData?,
        rightSeparator: LineSeparatorData?,
        size: Int,
        verticalPadding: Boolean,
        clickable: Boolean,
        baseSnippetConfig: Any?,
        clickAction: ClickAction? = null,
    ) : this(id, title, topIcon, bottomImage, leftSeparator, rightSeparator, size, null, false, clickable, clickAction)
}
