/*
 * Carries an optional placeholder description parsed from JSON: a state type, title, Lottie
 * animation, icon and click action, made Parcelable for passing between Android components.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcelable
import com.application.services.uikit.utils.LottieData
import com.application.services.uikit.utils.PlaceholderStateType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Each field may be absent from the JSON; isSelected alone defaults to false instead of null.
 */
@Parcelize
data class PlaceholderStateConfig(
    @SerializedName("type")
    @Expose
    val type : PlaceholderStateType? = null,

    @SerializedName("title")
    @Expose
    val title : ZMTextConfig? = null,

    @SerializedName("lottie")
    @Expose
    val lottieData : LottieData? = null,

    @SerializedName("icon")
    @Expose
    val icon : IconConfig? = null,

    @SerializedName("click_action")
    @Expose
    val clickAction : ClickActionData? = null,

    @SerializedName("is_selected")
    @Expose
    val isSelected : Boolean? = false

    ) : Parcelable
