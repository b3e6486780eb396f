/*
 * Describes a toast action read by Gson from the "title", "bg_color" and "ttl" keys, with tracking
 * data inherited from BaseTrackingData.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Title and ttl are private, so only bgColor is readable from outside; it is a var to meet
 * BackgroundColorProvider, and every field defaults to null.
 */
data class ToastType3ActionData(@SerializedName("title") @Expose private val title: TextData2? = null,
                           @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
                           @SerializedName("ttl") @Expose private val ttl: String? = null
) : BaseTrackingData(), Serializable, BackgroundColorProvider
