package com.application.services.uikit.snippet

import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.KeyedListItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * The default stroke color is resolved from AppContextHolder.mContext each time an instance is
 * built without one, so that context must be set before any instance is created.
 */
data class FormElementSelectorData(
    @JvmField val id: String? = null,
    val title: TextData? = null,
    val placeholder: CharSequence? = null,
    val displayText: CharSequence? = null,
    val icon: IconData? = null,
    val value: String? = null,
    val infoText: TextData? = null,
    val isInfoTextVisible: Boolean = true,
    val bottomText: TextData? = null,
    val extraData: Any? = null,
    val type: Int = 0,
    @JvmField
    val valueList: List<Pair<String, String>>? = null,
    val selectorStrokeColor: Int = AppContextHolder.mContext.resources.getColor(
        R.color.colorTertiaryVariant,
        AppContextHolder.mContext.theme
    ),
    override val key: String? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgConfigData: BgConfigData = BgConfigData(),
    override val clickAction: ClickAction? = null,
    override val isMandatory: Boolean = true,
) : ListItem,
    LayoutConfigurable,
    BackgroundConfigurable,
    KeyedListItem,
    ClickActionProvider {
    /**
     * Without an id the hash code stands in, so two instances with equal fields share an id, and
     * changing any field changes it.
     */
    fun getId() = if (this.id != null) this.id else this.hashCode().toString()

    fun buildValuePairs(): List<Pair<String, String>> {
        // A null key or display text becomes an empty string, so the result always holds exactly
        // one pair.
        val val_ = this.displayText?.toString() ?: ""
        val key_ = key ?: ""
        return listOf(key_ to val_)
    }

    fun getValueList(): List<Pair<String, String>> {
        // Return list of key-value pairs
        // If empty then return pairs of [{key,value}]
        val realList = valueList.orEmpty()
        // An empty valueList counts the same as a null one and falls back to a single key-to-value
        // pair.
        val nonEmpty = realList.isNotEmpty()
        return when (nonEmpty) {
            true -> realList
            else -> {
                // If nothing is present in valueList then complete list should be created from key and value as a list
                listOf((key ?: "") to (value ?: ""))
            }
        }
    }

    /**
     * A copy showing [text] in the selector, holding [subText] as its value, with the selector's
     * stroke in [colorTint].
     */
    fun copyWith(
        text: CharSequence? = displayText,
        subText: String? = value,
        colorTint: Int = selectorStrokeColor
    ): FormElementSelectorData = copy(displayText = text, value = subText, selectorStrokeColor = colorTint)

    /** The row's values as the form collects them (getValueList), those without a key left out. */
    override fun getKeyValuePairs(): List<Pair<String, String>> = getValueList().filter { it.first.isNotBlank() }

    fun hasValue(): Boolean {
        // True if value has non-blank text or any pair in valueList has a non-blank second
        // element; blank keys are ignored.
        return value.isNullOrBlank().not() || valueList.orEmpty().any { it.second.isNotBlank() }
    }

    companion object
}
