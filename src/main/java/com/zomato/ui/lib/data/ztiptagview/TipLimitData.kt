/*
 * Describes one tip bound parsed by Gson from the keys amount, error_text and
 * max_value_char_limit. ZTipInputTextData uses it for both its minimum and its maximum, and each
 * field stays null when its key is absent.
 */
package com.zomato.ui.lib.data.ztiptagview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

data class TipLimitData(
    @Expose
    @SerializedName("amount")
    val amount: Int? = null,

    @Expose
    @SerializedName("error_text")
    val errorText: TextData? = null,

    @Expose
    @SerializedName("max_value_char_limit")
    val maxValueCharLimit: Int? = null

) : BaseTrackingData(), Serializable {

}
