/*
 * Gson-read, Serializable animation data that adds only an optional success_action to what
 * AnimationData holds; the field is private with no accessor here.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.io.Serializable

class DelightAnimationData(

    @Expose
    @SerializedName("success_action")
    private val successAction: ActionItemData? = null
) : AnimationData(), Serializable
