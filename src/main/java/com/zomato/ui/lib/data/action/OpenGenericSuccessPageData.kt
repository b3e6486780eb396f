/*
 * Describes a generic success page from JSON: a background image, UI configs for its start and end
 * states, and the action to run on success.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Properties are public vals that callers can read, and generated equals ignores inherited
 * BaseTrackingData state.
 */
data class OpenGenericSuccessPageData(

    @SerializedName("bg_image")
    @Expose
    val bgImage: ImageData2? = null,

    @SerializedName("start_ui_config")
    @Expose
    val startUIConfig: GenericSuccessPageUIConfig? = null,

    @SerializedName("end_ui_config")
    @Expose
    val endUIConfig: GenericSuccessPageUIConfig? = null,

    @SerializedName("success_action")
    @Expose
    val successActionItemData: ActionItemData? = null

) : BaseTrackingData(), Serializable
