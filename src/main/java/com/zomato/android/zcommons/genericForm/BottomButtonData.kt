/*
 * Gson-mapped, Serializable holder for a bottom button's type and button data, with the button
 * read through getButton.
 */
package com.zomato.android.zcommons.genericForm

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

class BottomButtonData(
    @field:Expose @field:SerializedName("type") private val type: String? = null,
    @field:Expose @field:SerializedName("button") private val buttonData: ButtonData? = null
) : Serializable {
    /**
     * Only the button is readable from outside, because type is private and has no accessor.
     */
    fun getButton(): ButtonData? {
        return buttonData
    }
}
