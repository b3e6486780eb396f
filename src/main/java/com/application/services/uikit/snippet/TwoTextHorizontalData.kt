/*
 * Holds the data for a row with a left text and an optional right text, each with an optional
 * horizontal bias, plus layout config, search data and a one-shot payload. Background config lives
 * in a separate holder object. layoutConfig and bgConfig are alias names for the two configs.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.ImpressionData2
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.SearchData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.HasPairs
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class TwoTextHorizontalData(
    val leftText: TextData?,
    val rightText: TextData? = null,
    val extraData: Any? = null,
    val type: String? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var payload: Any? = null,
    @get:JvmName("idValue")
    val id: String? = null,
    val leftTextHorizontalBias: Float? = null,
    val rightTextHorizontalBias: Float? = null,
    override var searchData: SearchData? = null
) : ListItem, LayoutConfigurable, BackgroundConfigurable, HasPairs, ImpressionData2 {

    /**
     * As a body property, the holder, and with it bgConfigData, stays out of equals and hashCode.
     */
    val bgConfigHolder: BgConfigHolder = BgConfigHolder()
    override var bgConfigData: BgConfigData
        get() = bgConfigHolder.config
        set(value) {
            bgConfigHolder.config = value
        }

    /**
     * The id getter is renamed idValue on the JVM so it does not clash with this getId. A null id
     * falls back to hashCode, which covers payload, so taking the payload changes that fallback
     * id.
     */
    fun getId() = id ?: hashCode().toString()

    /**
     * Returns the current payload and clears it, so a second call returns null until a new payload
     * is set.
     */
    override fun takePayload() = payload.also { clearPayload(null) }

    // The argument is ignored; the payload is always cleared.
    override fun clearPayload(payload: Any?) {
        this.payload = null
    }

    /** The row's click action, when its extra data is one. */
    val clickAction: com.application.services.uikit.utils.ClickAction?
        get() = extraData as? com.application.services.uikit.utils.ClickAction

    /** The layout config under the name the list builders use. */
    var layoutConfig: LayoutConfigData
        get() = layoutConfigData
        set(value) {
            layoutConfigData = value
        }

    /** The background config under the name the list builders use. */
    var bgConfig: BgConfigData
        get() = bgConfigData
        set(value) {
            bgConfigData = value
        }
}
