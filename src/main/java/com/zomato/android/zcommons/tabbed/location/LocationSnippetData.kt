/*
 * Immutable model of what a location snippet can show: action icons, a title, a subtitle and a
 * left image, an optional tag with a fade-out time, accessibility text, a profile animation and a
 * tooltip.
 */
package com.zomato.android.zcommons.tabbed.location

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData

/**
 * Only the first two icons and the image have no default and must be passed, even if null;
 * shouldHideBottomDashLine defaults to true, not null.
 */
data class LocationSnippetData(
    val firstActionIconFont : IconData?,
    val secondActionIconFont : IconData?,
    val image: ImageData2?,
    val leftActionIconFont: IconData?= null,
    val locationTitle: TextData2?= null,
    val locationSubtitle: TextData2?= null,
    val locationLeftImage: ImageData2?= null,
    val shouldHideBottomDashLine: Boolean? = true,
    val locationTag: TagSnippetData?= null,
    val tagFadeOutTime: Int?= null,
    val accessibilityText: AccessibilityVoiceOverData?= null,
    val profileAnimation: AnimationData?=  null,
    val toolTipDataContainer: ZTooltipDataContainer?= null

    ) {

}
