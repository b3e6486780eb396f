/*
 * Holds the data for one stepper snippet row: an optional title, a nested stepper config and an
 * identity, plus the layout and background settings applied to the row root. The payload is a
 * one-shot slot that consumePayload hands out and then clears.
 */
package com.application.services.partner.ui.viewrenderers

import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.HasPairs
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class StepperSnippetType2Data(
    val title: TextData? = null,
    val stepper: StepperType2Data? = null,
    val identity: IdentityConfig? = null,
    override var bgConfigData: BgConfigData = BgConfigData.createDefault(),
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var payload: Any? = null
) : ListItem, LayoutConfigurable, BackgroundConfigurable, HasPairs {

    /**
     * Returns the pending payload and clears it, so a second call yields null until payload is set
     * again.
     */
    override fun consumePayload(): Any? {
        val p = payload
        payload = null
        return p
    }

    /**
     * Uses the title's text as the id and falls back to the data-class hash, which changes
     * whenever any field changes; two rows with the same title text share an id.
     */
    override fun getStableId(): String = title?.text?.toString() ?: hashCode().toString()
}
