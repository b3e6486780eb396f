/*
 * Gson-mapped, serializable holder for optional left and right containers, each parsed as
 * ButterflyContainerData from its matching JSON key; absent keys stay null.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ButterflyBottomContainerData(
    @SerializedName("left_container") @Expose private val butterflyLeftContainer: ButterflyContainerData? = null,
    @SerializedName("right_container") @Expose private val butterflyRightContainer: ButterflyContainerData? = null
): Serializable
