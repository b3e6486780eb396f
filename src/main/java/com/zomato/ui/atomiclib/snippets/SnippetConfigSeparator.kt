/*
 * Holds one parsed separator config: its style, colours, triangle, gradient, title, id, animation
 * flag and an untyped payload. Gson reads it through SnippetSeparatorDataDeserializer, not field
 * by field, so the @SerializedName keys describe output rather than every input key. Animation
 * toggling comes through AnimationConfigReceiver, which only writes shouldAnimate.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.interfaces.AnimationConfig
import com.zomato.ui.atomiclib.data.interfaces.AnimationConfigReceiver
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * Parsing goes to the custom deserializer, so JSON without a "type" key gives null instead of an
 * object, and data is filled only when the type is triangle.
 */
@JsonAdapter(SnippetSeparatorDataDeserializer::class)
data class SnippetConfigSeparator(
    @SerializedName("type")
    @Expose
    val snippetConfigSeparatorType: SnippetConfigSeparatorType? = null,
    @SerializedName("data")
    @Expose
    val data: Any? = null,
    @SerializedName("color")
    @Expose
    val colorData: ColorData? = null,
    @SerializedName("triangle")
    @Expose
    val triangleData: TriangleData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("gradient")
    @Expose
    val gradient: GradientColorData? = null,
    @SerializedName("title")
    @Expose
    val title: TextData2? = null,
    @SerializedName("id")
    @Expose
    override var id: String? = null,
    @SerializedName("should_animate")
    @Expose
    var shouldAnimate: Boolean? = null,
    @SerializedName("animation_config")
    @Expose
    var animationConfig: AnimationConfig? = null,
) : Serializable, Identifiable, AnimationConfigReceiver {

    /** The separator's style ([snippetConfigSeparatorType]), under the name the order cards read it by. */
    val separatorType: SnippetConfigSeparatorType?
        get() = snippetConfigSeparatorType

    /**
     * Only the flag changes and animationConfig stays as it was; passing null leaves the flag
     * unset rather than false.
     */
    override fun setEnabled(enabled: Boolean?) {
        shouldAnimate = enabled
    }
}
