/*
 * Extends the input-field model with prefix and suffix texts and a minimum and maximum number,
 * read by Gson from the JSON keys below.
 */
package com.zomato.ui.atomiclib.data.inputtext

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2

open class InputText2Data : InputTextData() {

    @SerializedName("prefix")
    @Expose
    private var prefix: TextData2? = null

    @SerializedName("suffix")
    @Expose
    private var suffix: TextData2? = null

    /**
     * Gson writes these private fields by reflection; nothing in this class sets or reads them.
     */
    @SerializedName("max_value")
    @Expose
    private var maxValue: Float? = null

    @SerializedName("min_value")
    @Expose
    private var minValue: Float? = null
}
