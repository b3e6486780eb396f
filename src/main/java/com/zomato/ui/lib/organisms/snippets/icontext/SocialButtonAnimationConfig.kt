/*
 * Holds one optional AnimationData that Gson maps from the JSON key "click_animation"; it stays
 * null when absent, and the class is Serializable.
 */
package com.zomato.ui.lib.organisms.snippets.icontext

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.io.Serializable

data class SocialButtonAnimationConfig(
        @SerializedName("click_animation") @Expose private var animationData: AnimationData? = null
) : Serializable {

}
