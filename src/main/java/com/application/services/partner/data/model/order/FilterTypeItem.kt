/*
 * Models one selectable row of a filter sheet as a sealed class with two concrete forms, radio and
 * checkbox, that share title, type, value and selection state. Callers read a row's selection
 * through getSelectionPairs or getSelectionPairsWithTitle, and both return nothing for an
 * unselected row. Selection changes either by mutating isSelected or through withSelected copies.
 * filterType decides how a tap is treated, and resolveKey gives the row's request key.
 */
package com.application.services.partner.data.model.order

import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.TextSource
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.value
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.KeyedListItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Neither subclass passes key to this constructor, so radio and checkbox rows keep key null, and
 * resolveKey and the selection pairs fall back to identityConfig.key.
 */
sealed class FilterTypeItem(
    val title: CharSequence? = null,
    val type: String,
    val filterValue: String,
    var isSelected: Boolean = false,
    var subtitle: TextData? = null,
    var subtitle2: TextData? = null,
    var extraData: Any? = null,
    override var bgConfigData: BgConfigData = BgConfigData(),
    val clickActionData: ClickActionData? = null,
    override val key: String? = null,
    val identityConfig: IdentityConfig? = null,
    private val query: String,
    var isEnabled: Boolean = true
) : BackgroundConfigurable by BgConfigHolder(), KeyedListItem, TextSource, ClickActionProvider, ListItem {

    /**
     * getConfig and setConfig work on the bgConfigData declared in the constructor; because it is
     * an explicit override, it takes precedence over the one BgConfigHolder would supply by
     * delegation.
     */
    fun getConfig(): BgConfigData? = bgConfigData

    fun setConfig(bgConfigData: BgConfigData) {
        this.bgConfigData = bgConfigData
    }

    override val isKeyed: Boolean = true
    override val isChosen: Boolean
        get() = isSelected
    /**
     * Falls back to type when there is no title, so a row with a null title and type "veg" reads
     * as "veg".
     */
    override val text: String get() {
        return title?.toString() ?: type
    }

    /**
     * Yields up to two pairs: (key, filterValue) when key is set, then (identityConfig.key,
     * identityConfig.value passed through ListUtils2.nullToEmpty) when that key is set; an
     * unselected row yields an empty list whatever its keys.
     */
    override fun getSelectionPairs(): List<Pair<String, String>> {
        val result = mutableListOf<Pair<String, String>>()
        if (!isSelected) return result
        key?.let {
            result.add(Pair(it, filterValue))
        }
        identityConfig?.key?.let {
            result.add(Pair(it, ListUtils2.nullToEmpty(identityConfig.value)))
        }
        return result
    }

    open fun getQuery(): String = query

    override val clickAction: ClickAction?
        get() = clickActionData

    /**
     * Prefers key, then identityConfig.key, and otherwise gives the empty string, so a row with
     * neither key yields "" rather than null.
     */
    fun resolveKey(): String = key ?: identityConfig?.key ?: ""

    /** The kinds of filter row; a row carrying a click action works as an action button. */
    enum class FilterTypeClass { RadioButton, CheckBox, ActionButton }

    /** An action-button row runs its click action; a tap does not select it. */
    val filterType: FilterTypeClass
        get() = when {
            // Checked before the subclass test, so a checkbox row with a click action counts as
            // ActionButton, not CheckBox.
            clickActionData != null -> FilterTypeClass.ActionButton
            this is FilterCheckBoxItem -> FilterTypeClass.CheckBox
            else -> FilterTypeClass.RadioButton
        }

    /** The request key of the row (= resolveKey()). */
    internal val itemKey: String
        get() = resolveKey()

    /**
     * Pairs the key with the title text rather than with filterValue, adds at most one pair, and
     * returns empty when neither key nor identityConfig.key is set.
     */
    override fun getSelectionPairsWithTitle(): List<Pair<String, String>> {
        val result = mutableListOf<Pair<String, String>>()
        if (!isSelected) return result
        val itemKey = key ?: identityConfig?.key ?: return result
        val itemKeyValue = ListUtils2.nullToEmpty(title?.toString())
        result.add(Pair(itemKey, itemKeyValue))
        return result
    }

    /**
     * Sums the hashes of title, subtitle and subtitle2, then adds 1231 if selected or 1237 if not,
     * so a row with no title or subtitles hashes to 1231 or 1237; type, filterValue and the keys
     * do not affect the hash.
     */
    override fun hashCode(): Int {
        var sum = 0
        sum += title?.hashCode() ?: 0
        sum += subtitle?.hashCode() ?: 0
        sum += subtitle2?.hashCode() ?: 0
        sum += if (isSelected) 1231 else 1237
        return sum
    }

    /**
     * Radio row that adds extraText; query defaults to title.toString(), which gives the string
     * "null" when title is null.
     */
    class FilterRadioItem(
        title: CharSequence? = null,
        type: String,
        filterValue: String,
        isSelected: Boolean = false,
        subtitle: TextData? = null,
        subtitle2: TextData? = null,
        extraData: Any? = null,
        val extraText: String? = null,
        clickAction: ClickActionData? = null,
        identityConfig: IdentityConfig? = null,
        private val query: String = title.toString(),
        isEnabled: Boolean = true
    ) : FilterTypeItem(
        title,
        type,
        filterValue,
        isSelected,
        subtitle,
        subtitle2,
        extraData,
        identityConfig = identityConfig,
        clickActionData = clickAction,
        query = query,
        isEnabled = isEnabled
    ) {

        override fun getQuery(): String = query

        /**
         * A radio row of the value selection sheet: [key] is its type, [checked] its selection,
         * [titleExtraText] the text beside the title. [itemIdentityConfig] is the row's payload
         * (extraData, which the screens' radio callbacks read); [identityConfig] is its identity.
         */
        constructor(
            title: CharSequence?,
            key: String,
            filterValue: String,
            checked: Boolean,
            subTitle: TextData?,
            identityConfig: IdentityConfig?,
            itemIdentityConfig: IdentityConfig?,
            titleExtraText: String?,
            clickAction: ClickActionData?,
        ) : this(
            title = title,
            type = key,
            filterValue = filterValue,
            isSelected = checked,
            subtitle = subTitle,
            extraData = itemIdentityConfig,
            extraText = titleExtraText,
            clickAction = clickAction,
            identityConfig = identityConfig,
        )

        /**
         * Builds a new item rather than mutating isSelected. extraText is carried over to the
         * copy.
         */
        fun withSelected(selected: Boolean): FilterRadioItem {
            // The copy keeps every constructor field but gets a fresh BgConfigData(), so a
            // background set through setConfig is not carried over.
            return FilterRadioItem(
                title,
                type,
                filterValue,
                selected,
                subtitle,
                subtitle2,
                extraData,
                extraText,
                clickActionData,
                identityConfig,
                query,
                isEnabled
            )
        }
    }

    /**
     * Checkbox row that takes no subtitle2, so that field starts null; query defaults to
     * title.toString() as in the radio row.
     */
    class FilterCheckBoxItem(
        title: CharSequence? = null,
        type: String,
        filterValue: String,
        isSelected: Boolean = false,
        identityConfig: IdentityConfig? = null,
        subtitle: TextData? = null,
        extraData: Any? = null,
        clickAction: ClickActionData? = null,
        private val query: String = title.toString(),
        isEnabled: Boolean = true
    ) : FilterTypeItem(
        title,
        type,
        filterValue,
        isSelected,
        subtitle,
        extraData = extraData,
        identityConfig = identityConfig,
        clickActionData = clickAction,
        query = query,
        isEnabled = isEnabled
    ) {

        override fun getQuery(): String = query

        /** A checkbox row of the value selection sheet: [key] is its type, [checked] its selection. */
        constructor(
            title: CharSequence?,
            key: String,
            filterValue: String,
            checked: Boolean,
            identityConfig: IdentityConfig?,
            subTitle: TextData?,
        ) : this(
            title = title,
            type = key,
            filterValue = filterValue,
            isSelected = checked,
            identityConfig = identityConfig,
            subtitle = subTitle,
        )

        /**
         * Like the radio copy, this drops bgConfigData, and it also drops any subtitle2 assigned
         * after construction, since the constructor has no slot for it.
         */
        fun withSelected(selected: Boolean): FilterCheckBoxItem {
            return FilterCheckBoxItem(
                title = title,
                type = type,
                filterValue = filterValue,
                isSelected = selected,
                identityConfig = identityConfig,
                subtitle = subtitle,
                extraData = extraData,
                clickAction = clickActionData,
                query = query, isEnabled = isEnabled
            )
        }
    }

    companion object {
        /**
         * Selection-type strings for multi- and single-select filters, plus an action name for a
         * subtitle click.
         */
        const val FILTER_SELECTION_TYPE_MULTI = "multi"
        const val FILTER_SELECTION_TYPE_SINGLE = "single"
        const val ACTION_SUBTITLE_CLICK = "subtitle_click"
    }
}
