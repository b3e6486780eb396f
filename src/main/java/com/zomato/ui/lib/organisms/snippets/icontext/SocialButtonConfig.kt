/*
 * Describes a two-state social button: one SocialButtonStateData for "state_on", one for
 * "state_off", plus optional animation data, each mapped from JSON and null by default.
 */
package com.zomato.ui.lib.organisms.snippets.icontext

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.io.Serializable

data class SocialButtonConfig(
    @SerializedName("state_on") @Expose val buttonStateON: SocialButtonStateData? = null,
    @SerializedName("state_off") @Expose val buttonStateOFF: SocialButtonStateData? = null,
    @SerializedName("animation") @Expose var animationData: AnimationData? = null
) : Serializable {

}
