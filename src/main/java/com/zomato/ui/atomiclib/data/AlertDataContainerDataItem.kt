/*
 * Wraps one optional title, which Gson reads from the JSON key title into the private field.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class AlertDataContainerDataItem(
        @field:Expose
        @field:SerializedName("title")
        private val title: TextData? = null
) : Serializable
