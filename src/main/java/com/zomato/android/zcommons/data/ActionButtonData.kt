/*
 * Item model for a recycler list that reports a fixed type code and hands its spacing, background
 * color, click action, secondary click actions, id and identification data to list code through
 * the interfaces it implements. bgColor and identificationData are vars, so they can be reassigned
 * after construction, for example when a highlight or theme pass changes them; the other exposed
 * values are fixed.
 */
package com.zomato.android.zcommons.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.helper.Highlightable
import com.zomato.ui.atomiclib.utils.rv.mvvm.MvvmItem

class ActionButtonData(
    image: String? = null,
    ctaIcon: String? = null,
    title: String? = null,
    deeplink: String? = null,
    backgroundColor: String? = null,
    ctaIconColor: String? = null,
    trackingData: String? = null,
    private val spacingConfiguration: Spacing? = null,
    override var bgColor: ColorData? = null,
    override val clickAction: ActionItemData? = null,
    subtitle: String? = null,
    shouldShowCtaIcon: Boolean = true,
    override val id: String? = null,
    comparisonHash: String? = null,
    titleData: TextData3? = null,
    subtitleData: TextData3? = null,
    iconData: IconTextData? = null,
    override var identificationData: IdentificationData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(),
    MvvmItem,
    SnippetItem,
    SpacingWrapper,
    BackgroundColorProvider,
    Highlightable,
    Identifiable {

    /**
     * Returns the constant 1050 for every instance, so all ActionButtonData items share one type
     * code and are handled the same way by whatever code switches on getType; changing it changes
     * that grouping.
     */
    override fun getType(): Int
        = 1050
    /**
     * Returns the spacingConfiguration passed to the constructor unchanged, so it is null when the
     * caller gave none.
     */
    override fun getSpacingData(): Spacing?
        = spacingConfiguration
}
