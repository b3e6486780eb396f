/*
 * Groups the action lists to run at each stage of loading an image: start, success, failure and
 * completion.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Each list is nullable, and a null list means that stage has no actions.
 */
data class ImageLoadingStateActions(
    @Expose
    @SerializedName("on_start")
    val onStart:List<ActionItemData>?=null,
    @Expose
    @SerializedName("on_success")
    val onSuccess:List<ActionItemData>?=null,
    @Expose
    @SerializedName("on_failed")
    val onFailed:List<ActionItemData>?=null,
    @Expose
    @SerializedName("on_complete")
    val onComplete:List<ActionItemData>?=null,
):Serializable{
}
