package com.application.services.partner.ui.viewrenderers

import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** Which side of a positive/negative snippet was tapped; NONE until a tap happens. */
enum class PositiveNegativeTapType {
    NONE,
    POSITIVE_TAPPED,
    NEGATIVE_TAPPED
}

/**
 * Row data for the "form_element_positive_negative" snippet. rightIcon holds the positive option
 * and crossIcon the negative one; positiveIcon/negativeIcon and the *IconData names read the same
 * two fields.
 */
data class PositiveNegativeSnippetData(
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val prefixIcon: IconData? = null,
    val rightIcon: TwoStateIconData? = null,
    val crossIcon: TwoStateIconData? = null,
    val bgColorData: BgConfigData? = null,
    val insetSpacing: LayoutConfigData? = null,
    val identity: IdentityConfig? = null,
    val isMandatory: Boolean = false,
    val tapType: PositiveNegativeTapType = PositiveNegativeTapType.NONE,
    val isNegativeFooterEnabled: Boolean = false,
    val clickData: ListItem? = null
) : ListItem {

    /** Same value as rightIcon. */
    val positiveIcon: TwoStateIconData? get() = rightIcon

    /** Same value as crossIcon. */
    val negativeIcon: TwoStateIconData? get() = crossIcon

    val positiveIconData: TwoStateIconData? get() = rightIcon

    val negativeIconData: TwoStateIconData? get() = crossIcon

    val identityConfig: IdentityConfig? get() = identity

    /** The identity id; null when there is no identity. */
    fun getId(): String? = identity?.id

    /** copy() that takes the positive/negative names in place of rightIcon/crossIcon. */
    fun copy(
        positiveIcon: TwoStateIconData?,
        negativeIcon: TwoStateIconData?
    ): PositiveNegativeSnippetData = copy(rightIcon = positiveIcon, crossIcon = negativeIcon)
}
