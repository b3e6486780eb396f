/*
 * Holds the optional "button" and "container" JSON objects of an expandable type-8 accordion
 * section. Both default to null, so either key may be missing.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class ExpandData(@SerializedName("button") @Expose val button: ButtonData? = null,
                      @SerializedName("container") @Expose val container: ExpandDataContainer? = null) : Serializable
