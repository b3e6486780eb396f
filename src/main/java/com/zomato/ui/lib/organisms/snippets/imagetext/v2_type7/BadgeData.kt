package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * Data class for badge data
 * @property badgeColor Color of the badge
 */
class BadgeData(
    @SerializedName("color") @Expose val badgeColor: ColorData? = null
): Serializable
