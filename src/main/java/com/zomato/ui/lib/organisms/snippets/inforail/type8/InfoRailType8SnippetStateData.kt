package com.zomato.ui.lib.organisms.snippets.inforail.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.TimerData
import java.io.Serializable

/**
 * What the snippet renders for one state. Every server field is optional.
 */
class InfoRailType8SnippetStateData(
        @SerializedName("title") @Expose val titleData: TextData? = null,
        @SerializedName("subtitle") @Expose val subTitleData: TextData? = null,
        @SerializedName("timer") @Expose val timerData: TimerData? = null,
        @SerializedName("image_states") @Expose val imageStates: ArrayList<ImageState>? = null,
        @SerializedName("left_image_container") @Expose val leftInforRailTyppe8ImageContainer: InforRailTyppe8ImageContainer? = null,
        @SerializedName("right_image_container") @Expose val rightInforRailTyppe8ImageContainer: InforRailTyppe8ImageContainer? = null,
        @SerializedName("image_centric_text") @Expose val imageCentricText: TextData? = null,
        @SerializedName("bottom_container") @Expose val infoRailType8BottomContainer: InfoRailType8BottomContainer? = null,
        @SerializedName("bg_color") @Expose val bgColorData: ColorData? = null,
        @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
        @SerializedName("animation") @Expose val animationData: AnimationData? = null,
        var isLottiePlayed: Boolean? = false,
        var currentSelectedItemPostBack: String? = null
         ): Serializable
