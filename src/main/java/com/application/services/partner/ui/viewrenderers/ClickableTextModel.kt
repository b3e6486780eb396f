package com.application.services.partner.ui.viewrenderers

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class ClickableTextModel(
    val title: String?,
    var showSeparator: Boolean = true,
    val tagText: String? = null,
    var showCount: Boolean = false,
    var itemCount: String = "",
    val type : Int? = null,
    val showIcon : Boolean = true,
    val promoFaq : Boolean = false,
    val viewPromo : Boolean = false,
    val hideArrow : Boolean? = false,
    val actionString: String? = null ,
    val horizontalMarginDimen: Int = R.dimen.sushi_spacing_base,
    val iconUrl: String? = null,
    val tagColor: Int? = null,
    val endTitleText: String? = null,
    val endTitleColor: Int? = null,
    val separatorConfigData: LayoutConfigData? = LayoutConfigData(
        marginStart = R.dimen.sushi_spacing_base,
        marginEnd = R.dimen.sushi_spacing_base
    )
) : ListItem, ActionableVRModel {
    /**
     * A null title yields the key "null", so all untitled items share one stable key.
     */
    override fun getStableKey(): String = title.toString()

    /**
     * Mutates this instance in place; because showSeparator is part of equals, the item then
     * compares unequal to an earlier copy.
     */
    override fun hideSeparator() {
        showSeparator = false
    }

    /** A support option row: the arrow shown unless [showArrow] is false, [contact] the email or number it acts on. */
    constructor(title: String?, showArrow: Boolean, type: Int?, contact: String?) :
        this(title = title, type = type, hideArrow = !showArrow, actionString = contact)

    /** A fixed support row with its arrow and separator flags. */
    constructor(title: String?, showArrow: Boolean, type: Int?, showSeparator: Boolean) :
        this(title = title, showSeparator = showSeparator, type = type, hideArrow = !showArrow)

    /**
     * A drawer option row: [subText] shown at the end in [textColor], [extras] the option's action
     * (JSON) and [iconString] its icon url. [textStyle] and [isShowPrimaryText] are accepted for the
     * callers' form; the row has one text style.
     */
    constructor(
        title: String?,
        subText: String?,
        textStyle: Int,
        isShowPrimaryText: Boolean,
        extras: String?,
        iconString: String?,
        textColor: Int,
    ) : this(
        title = title,
        endTitleText = subText,
        endTitleColor = textColor,
        actionString = extras,
        iconUrl = iconString,
    )

    /** The email address or phone number of a support option row. */
    val contact: String?
        get() = actionString
}
