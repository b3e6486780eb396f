/*
 * Holds the display and input state for a text input snippet, including labels, placeholder,
 * prefix and suffix, the current text, an optional formatter and filter, and spacing. The
 * companion's create copies fields from an InputTextDataType3 and derives a hint color. Spacing is
 * exposed through a privately renamed getter.
 */
package com.zomato.ui.lib.organisms.snippets.inputtext

import android.text.InputFilter
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.lib.data.textfield.FormField
import java.text.DecimalFormat

/**
 * Only text and id are mutable, so the current input can be updated on the same instance.
 */
data class ZInputTextDataType3(
    val titleData: TextData? = null,
    val placeHolderData: TextData? = null,
    val subtitle2Data: TextData? = null,
    var text: String? = null,
    val prefixText: TextData? = null,
    val hintColor: ColorResolver? = null,
    val clickAction: ActionItemData? = null,
    val currencyFormatter: DecimalFormat? = null,
    val inputFilter: InputFilter? = null,
    val suffixTextData: TextData? = null,
    val disableGrouping: Boolean? = null,
    override var id: String? = null,
    override val identificationData: IdentificationData? = null,
    val spacingConfiguration: Spacing? = null
): SnippetItem, SpacingWrapper, FormField, IdentificationDataProvider {

    companion object {
        // Builds the snippet data from the input text configuration.
        fun create(data: InputTextDataType3): ZInputTextDataType3 {
            // The hint becomes the placeholder. text, currencyFormatter, inputFilter,
            // disableGrouping, id and spacingConfiguration stay null here.
            return ZInputTextDataType3(
                titleData = data.titleData,
                placeHolderData = data.hint,
                subtitle2Data = data.subtitle2Data,
                hintColor = ColorResolver.create(data.hint?.colorData, com.application.services.partner.R.color.sushi_grey_200),
                clickAction = data.clickAction,
                prefixText = data.prefixTextData,
                identificationData = data.identificationData,
                suffixTextData = data.suffixTextData,
            )
        }
    }

    /**
     * Without the renamed getter, spacingData would compile to getSpacingData() and clash on the
     * JVM with the overridden method below.
     */
    @get:JvmName("spacingDataValue")
    private val spacingData: Spacing?
        get() = spacingConfiguration
    /**
     * Returns spacingConfiguration, which is null for instances built by create.
     */
    override fun getSpacingData(): Spacing? = spacingData
}
