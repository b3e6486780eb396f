/*
 * Gson-mapped, serializable dialog description with an optional title, message and image string,
 * positive and negative DialogActionItem entries, a neutral ButtonData and a background ImageData.
 * It extends BaseTrackingData, so it also carries whatever tracking fields that base class
 * defines.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Only title, message and the two dialog action items are public; every other field is private,
 * and cancellable falls back to false when the key is absent.
 */
data class AlertActionData(

    @SerializedName("title")
    @Expose
    val title: String? = null,

    @SerializedName("message")

    @Expose
    val message: String? = null,

    @SerializedName("image")
    @Expose
    private val image: String? = null,

    @SerializedName("positive_action")
    @Expose
    val postivedialogActionItem: DialogActionItem? = null,

    @SerializedName("negative_action")
    @Expose
    val negativedialogActionItem: DialogActionItem? = null,

    @SerializedName("neutral_action")
    @Expose
    private val neutralAction: ButtonData? = null,

    @SerializedName("cancellable")
    @Expose
    private val cancellable: Boolean=false,

    @SerializedName("dismissed_action_type")
    @Expose
    private val dismissedActionType: String? = null,

    @SerializedName("bg_image")
    @Expose
    private val bgImage: ImageData? = null

) :  BaseTrackingData(), Serializable
