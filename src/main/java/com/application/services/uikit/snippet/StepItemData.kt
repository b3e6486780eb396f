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
) : ClickActionProvider
