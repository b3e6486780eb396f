package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A Lottie animation as the API sends it. playCount, loadState and retryCount are client state
 * kept while the animation is shown.
 */
open class AnimationData(
    @Expose @SerializedName("url") var url: String? = null,
    @Expose @SerializedName("repeat_count") var repeatCount: Int? = null,
    @Expose @SerializedName("width") var width: Int? = null,
    @Expose @SerializedName("height") var height: Int? = null,
    @Expose @SerializedName("aspect_ratio") var aspectRatio: Float? = null,
    @Expose @SerializedName("type") var type: String? = null,
    @Expose @SerializedName("image") var imageData: ImageData2? = null,
    @Expose @SerializedName("bg_color_hex") var bgColorHex: String? = null,
) : Serializable {
    /**
     * Whether the animation keeps playing after each run; false plays it once.
     */
    @Expose @SerializedName("loop") var loop: Boolean? = null

    /**
     * The animation's file in the app's assets, loaded when there is no url.
     */
    @Expose @SerializedName("asset_name") var assetName: String? = null

    /**
     * Whether the animation starts by itself once shown; false leaves it at its first frame.
     */
    @Expose @SerializedName("autoplay") var autoPlay: Boolean = true

    /**
     * Share of the screen width the animation takes; null for the full width.
     */
    @Expose @SerializedName("width_factor") var widthFactor: Double? = null

    /**
     * The frame (0 to 1) the animation is held at; null or 0 plays it from the start.
     */
    @Expose @SerializedName("progress") var progress: Float? = null

    /** Whether the animation repeats ([loop]), under the name the v2 type-53 snippet reads it by. */
    val infinite: Boolean?
        get() = loop

    /** The animation the v2 type-53 snippet plays in place of its image: this one (its url and repeat settings). */
    val fallback: AnimationData
        get() = this

    /**
     * Whether the animation starts by itself (see [autoPlay]).
     */
    fun shouldAutoPlay(): Boolean = autoPlay

    @Transient
    var playCount: Int? = null

    /**
     * 0 before the animation is requested, 1 once it is loading.
     */
    @Transient
    var loadState: Int = 0

    @Transient
    var retryCount: Int = 0

    /** Whether the animation (a shimmer over a text, for example) runs at all; null counts as off. */
    @Expose @SerializedName("enabled") var enabled: Boolean? = null

    /** The length in ms of one run of the animation; null for the view's default. */
    @Expose @SerializedName("duration") var duration: Long? = null

    /** How many times the animation repeats after its first run; null for none. */
    @Expose @SerializedName("intensity") var intensity: Int? = null

    /** The side in dp of a square animation; null for the view's default. */
    @Expose @SerializedName("size") var size: Int? = null

    /** The size in dp of the text the animation stands beside; null for the view's default. */
    @Expose @SerializedName("font_size") var fontSize: Float? = null

    /** The key the animation is cached under (the centre lottie's size in dp in the res header). */
    @Expose @SerializedName("cache_key") var cacheKey: String? = null

    /** How the animation repeats (ValueAnimator.RESTART or REVERSE); null for restart. */
    @Transient
    var repeatMode: Int? = null

    /** Client state of the animation in a view pager page: 0 not yet played to the end, 2 played to the end. */
    @Transient
    var animationState: Int = 0

    /** Whether the animation loops ([loop]). */
    val shouldLoop: Boolean?
        get() = loop

    /** The animation's asset in the app ([assetName]), played in place of a url. */
    val localAnimation: String?
        get() = assetName

    /** Whether the animation starts by itself ([autoPlay]). */
    val autoplay: Boolean?
        get() = autoPlay
}
