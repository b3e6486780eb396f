/*
 * Data for a type 3 input text field, adding prefix, suffix, a second subtitle and a click action
 * to InputTextData. It also implements BorderHolder. As a data class, its equality, hashing and
 * copy use these four constructor fields.
 */
package com.zomato.ui.lib.organisms.snippets.inputtext

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import com.zomato.ui.atomiclib.data.interfaces.BorderHolder
import com.zomato.ui.atomiclib.data.text.TextData

data class InputTextDataType3(
    @Expose
    @SerializedName("prefix")
    val prefixTextData: TextData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("subtitle2")
    val subtitle2Data: TextData? = null,
    @Expose
    @SerializedName("suffix")
    val suffixTextData: TextData? = null,
) : InputTextData(), BorderHolder
