/*
 * Describes a list row with a text input and a selectable input type, carrying hint texts, an
 * entered value, enable and visibility flags, and an optional validator. Layout settings live in a
 * private config holder and are reached through the layoutConfigData property, which routes to the
 * getter and setter pair. Equality, hash and string forms cover every constructor field but leave
 * out the layout config.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.InputSelectionItem
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class TextInputWithRightTypeData(
    private val id: String?,
    val title: TextData?,
    val subTitle: TextData? = null,
    val inputText: String?,
    val inputTextHint: String?,
    var inputTypeDataList: List<InputSelectionItem>?,
    val inputTypeHint: String?,
    val isEnabled: Boolean = true,
    var newValue: String? = null,
    val showInputText: Boolean = true,
    val extraData: Any? = null,
    val sectionId: Int? = null,
    val inputTextValidator: InputValidator? = null
) : ListItem, LayoutConfigurable {
    /**
     * This holder is made per instance and left out of equals and hashCode, so two rows that
     * differ only in layout config compare equal.
     */
    private val configHolder = ConfigHolder()

    /**
     * The id falls back from the title text to the input text and then to the hash. The hash
     * includes the mutable newValue and inputTypeDataList, so a row without the first three gets a
     * new id once either of those changes.
     */
    fun getId() = id ?: title?.text?.toString() ?: inputText ?: hashCode().toString()
    override var layoutConfigData: LayoutConfigData
        get() = getLayoutConfig()
        set(value) = setLayoutConfig(value)

    fun getLayoutConfig(): LayoutConfigData {
        return configHolder.layoutConfig
    }

    fun setLayoutConfig(layoutConfig: LayoutConfigData) {
        configHolder.layoutConfig = layoutConfig
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextInputWithRightTypeData) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (subTitle != other.subTitle) return false
        if (inputText != other.inputText) return false
        if (inputTextHint != other.inputTextHint) return false
        if (inputTypeDataList != other.inputTypeDataList) return false
        if (inputTypeHint != other.inputTypeHint) return false
        if (isEnabled != other.isEnabled) return false
        // newValue is mutable, so equality and hash shift after it is set, which matters if the
        // row sits in a hash-based collection.
        if (newValue != other.newValue) return false
        if (showInputText != other.showInputText) return false
        if (extraData != other.extraData) return false
        if (sectionId != other.sectionId) return false
        if (inputTextValidator != other.inputTextValidator) return false

        return true
    }

    /**
     * Mirrors equals field by field with the multiplier 31, so equal rows hash alike. Null fields
     * add 0, and sectionId adds its own value.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        result = 31 * result + (inputText?.hashCode() ?: 0)
        result = 31 * result + (inputTextHint?.hashCode() ?: 0)
        result = 31 * result + (inputTypeDataList?.hashCode() ?: 0)
        result = 31 * result + (inputTypeHint?.hashCode() ?: 0)
        result = 31 * result + isEnabled.hashCode()
        result = 31 * result + (newValue?.hashCode() ?: 0)
        result = 31 * result + showInputText.hashCode()
        result = 31 * result + (extraData?.hashCode() ?: 0)
        result = 31 * result + (sectionId ?: 0)
        result = 31 * result + (inputTextValidator?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TextInputWithRightTypeData(id=$id, title=$title, subTitle=$subTitle, inputText=$inputText, inputTextHint=$inputTextHint, inputTypeDataList=$inputTypeDataList, inputTypeHint=$inputTypeHint, isEnabled=$isEnabled, newValue=$newValue, showInputText=$showInputText, extraData=$extraData, sectionId=$sectionId, inputTextValidator=$inputTextValidator)"
    }

}
