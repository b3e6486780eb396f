/*
 * Extends ButtonData with a dismiss flag and the text read from dismiss_button_text;
 * ZTipInputTextData holds it as its right button.
 */
package com.zomato.ui.lib.data.ztiptagview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData

data class ZCustomTipButtonData(

    var dismiss: Boolean = false,

    @Expose
    @SerializedName("dismiss_button_text")
    var dismissText: String? = null

) : ButtonData() {


}
