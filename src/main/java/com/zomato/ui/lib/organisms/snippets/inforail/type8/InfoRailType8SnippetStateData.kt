/*
 * Content shown for a single snippet state. It holds title and subtitle, a timer whose endTime the
 * countdown compares against, image states, left and right image containers, centred text, and the
 * bottom container. It also carries background and border colours and an animation. Every
 * JSON-backed field is nullable and defaults to null.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.TimerData
import java.io.Serializable

/**
 * The last two properties are mutable and have no JSON annotations. lottiePlayed starts at false
 * rather than null, and currentSelectedItemPostBack starts at null.
 */
class InfoRailType8SnippetStateData(
        @SerializedName("title") @Expose val titleData: TextData? = null,
        @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
        @SerializedName("timer") @Expose val timerData: TimerData? = null,
        @SerializedName("image_states") @Expose val imageStates: ArrayList<ImageState>? = null,
        @SerializedName("left_image_container") @Expose val leftImageContainer: InforRailTyppe8ImageContainer? = null,
        @SerializedName("right_image_container") @Expose val rightImageContainer: InforRailTyppe8ImageContainer? = null,
        @SerializedName("image_centric_text") @Expose val imageCentricText: TextData? = null,
        @SerializedName("bottom_container") @Expose val bottomContainer: InfoRailType8BottomContainer? = null,
        @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
        @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
        @SerializedName("animation") @Expose val animationData: AnimationData? = null,
        var lottiePlayed: Boolean? = false,
        var currentSelectedItemPostBack: String? = null
         ): Serializable
