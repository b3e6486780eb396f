/*
 * Describes a list text-input field: its display options, length limits and the value the user has
 * entered. key names the field and newValue holds the edit; together they form the submitted pair,
 * and only a non-blank newValue counts. The text property reads and writes initialValue, and
 * payload is stored in a separate PayloadHolder.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.HasPairs
import com.application.services.uikit.utils.recyclerview.data.list.KeyedListItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.data.list.PayloadHolder

data class TextInputData(
    val id: String?,
    val title: String? = null,
    val titleTextData: TextData? = null,
    val placeholder: String?,
    var initialValue: String? = null,
    val type: TextInputType = TextInputType.Text(null),
    override val key: String? = null,
    var newValue: String? = null,
    val extraData: Any? = null,
    val minLines: Int = 1,
    val shouldAnimateHint: Boolean = true,
    val maxLength: Int = Integer.MAX_VALUE,
    val minLength: Int = 0,
    val showMinCharCount: Boolean = false,
    val showCharCounter: Boolean = false,
    val isEditable: Boolean = true,
    val shouldHaveStroke:Boolean? = false,
    override val isMandatory: Boolean = true,
    val enableSingleLine : Boolean = false,
    val overrideInputTextLayoutConfig: Boolean = false,
    val overrideToDefaultValue: Boolean = true,
    val overrideToNewValue: Boolean = false,
    val inputTextLayoutConfig: LayoutConfigData = LayoutConfigData(),
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgConfigData: BgConfigData = BgConfigData()
) : ListItem, LayoutConfigurable, HasPairs, BackgroundConfigurable, KeyedListItem {

    /**
     * The form elements' field: [typeToEmit] is the key its value is sent under, [singleLine]
     * keeps it on one line. The keyboard ([imeOptions], [isPassword], [clearFocusOnDone],
     * [allowNavigation]) and [maxLines] are the view's own defaults here.
     */
    constructor(
        id: String?,
        title: String?,
        titleTextData: TextData?,
        placeholder: String?,
        typeToEmit: String?,
        imeOptions: Int,
        isPassword: Boolean,
        maxLines: Int,
        minLines: Int,
        isEditable: Boolean,
        singleLine: Boolean,
        clearFocusOnDone: Boolean,
        allowNavigation: Boolean
    ) : this(
        id = id,
        title = title,
        titleTextData = titleTextData,
        placeholder = placeholder,
        key = typeToEmit,
        minLines = minLines,
        isEditable = isEditable,
        enableSingleLine = singleLine
    )

    /**
     * Without an id, the hash code is used. Since this is a data class, that hash covers all
     * primary-constructor properties, so it changes whenever initialValue or newValue change.
     */
    override fun getUniqueId(): String
        = id ?: hashCode().toString()

    override fun getKeyValuePairs(): List<Pair<String, String>>
        {
            // Yields at most one pair. It returns none when newValue is blank, and none when key
            // is null or blank. E.g. key "name" with newValue "Ann" gives [("name", "Ann")], while
            // newValue " " gives an empty list.
            return if (!hasNewValue()) {
                listOf()
            } else {
                val pairs: ArrayList<Pair<String, String>> = arrayListOf()
                if (!key.isNullOrBlank() && !newValue.isNullOrBlank()) pairs.add(
                    Pair(
                        key,
                        newValue.orEmpty()
                    )
                )
                pairs
            }
        }
    /**
     * The getter returns an empty list, so it adds nothing beyond getKeyValuePairs.
     */
    val extraKeyValuePairs: List<Pair<String, String>>
        get() = emptyList()

    /**
     * The holder is not a constructor property, so copy() builds a new holder and equals ignores
     * it.
     */
    val payloadHolder: PayloadHolder = PayloadHolder()

    /** The field's text: the value it shows ([initialValue]). */
    var text: String?
        get() = initialValue
        set(value) {
            initialValue = value
        }

    /** The pending change payload, kept in [payloadHolder]. */
    override var payload: Any?
        get() = payloadHolder.payload
        set(value) {
            payloadHolder.payload = value
        }


    /**
     * Whitespace-only input counts as no new value.
     */
    fun hasNewValue(): Boolean = !newValue.isNullOrBlank()
}
