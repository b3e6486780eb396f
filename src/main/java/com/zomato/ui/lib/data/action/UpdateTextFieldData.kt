/*
 * Serializable model that Gson maps from JSON, carrying replacement input text field data read
 * from the updated_text_field key.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import java.io.Serializable

data class UpdateTextFieldData(
    @SerializedName("updated_text_field") @Expose val inputTextData: InputTextData? = null
): Serializable
