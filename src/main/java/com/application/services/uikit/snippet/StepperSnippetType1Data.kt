package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.HasPairs
import com.application.services.uikit.utils.recyclerview.data.list.KeyedListItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItemGroup

/**
 * Data for the type 1 stepper snippet.
 */

data class StepperSnippetType1Data(
    val id: String? = null,
    val title: TextData? = null,
    val stepperText: TextData? = null,
    val stepperDetail: StepperType1Config = StepperType1Config(),

    // Icons
    val increaseIcon: IconData? = null,
    val decreaseIcon: IconData? = null,
    val positiveIcon: IconData? = null,
    val negativeIcon: IconData? = null,
    val positiveIconDisabled: IconData? = null,
    val negativeIconDisabled: IconData? = null,

    // Identity / behavior
    val tapIdentity: TapIdentity = TapIdentity.DEFAULT,

    // Shared item configs
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgConfigData: BgConfigData = BgConfigData(),

    // Keyed list metadata
    override val key: String? = null,

    // Grouping / payload
    override var parentId: String? = null,
    override var payload: Any? = null,
) : ListItem, LayoutConfigurable, BackgroundConfigurable, KeyedListItem, ListItemGroup, HasPairs {

    /**
     * The stepper row as the stepper snippet config builds it: [timeText] is the stepper text,
     * [limits] its bounds and value, [uniqueId] its id and key.
     */
    constructor(
        title: TextData?,
        timeText: TextData?,
        limits: StepperType1Config,
        positiveIconData: IconData?,
        negativeIconData: IconData?,
        positiveDisabledIconData: IconData?,
        negativeDisabledIconData: IconData?,
        layoutConfigData: LayoutConfigData,
        bgConfigData: BgConfigData,
        uniqueId: String?,
    ) : this(
        id = uniqueId,
        title = title,
        stepperText = timeText,
        stepperDetail = limits,
        positiveIcon = positiveIconData,
        negativeIcon = negativeIconData,
        positiveIconDisabled = positiveDisabledIconData,
        negativeIconDisabled = negativeDisabledIconData,
        layoutConfigData = layoutConfigData,
        bgConfigData = bgConfigData,
        key = uniqueId,
    )

    /**
     * Resolve stable id for diffing/keys.
     * Priority:
     * 1. explicit [id]
     * 2. [title] text
     * 3. object hashCode
     */
    override fun getStableId(): String = id ?: title?.text?.toString() ?: hashCode().toString()

    /**
     * A single pair of [key] to the current stepper value.
     */
    override fun getMetaData(): List<Pair<String, String>> = listOf(
        key.toString() to stepperDetail.currentValue.toString()
    )

    /**
     * No extra pairs; only the metadata pair from getMetaData is reported.
     */
    override fun getExtras(): List<Pair<String, String>> = emptyList()

    // Payload / consume pattern
    override fun consumePayload(): Any? {
        // Read-then-clear makes the payload one-shot: a second call returns null until a new
        // payload is set.
        val p = payload
        payload = null
        return p
    }

    /**
     * Always tappable.
     */
    override fun isTappable(): Boolean = true

    // Valid while the current value lies within [min, max]
    override fun isValid(): Boolean {
        // Bounds are inclusive on both ends; with min 0, max 5, current 5 is valid and 6 is not.
        // If min exceeds max no value is valid.
        return stepperDetail.min <= stepperDetail.currentValue && stepperDetail.currentValue <= stepperDetail.max
    }
}
