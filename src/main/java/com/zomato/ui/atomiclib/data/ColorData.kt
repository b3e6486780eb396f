package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Absent keys keep the defaults, transparency 0.0 and alpha 1.0. An explicit JSON null still sets
 * null.
 */
data class ColorData(
    @Expose @SerializedName("type") var type: String? = null,
    @Expose @SerializedName("tint") var tint: String? = null,
    @Expose @SerializedName("dark_type") var darkType: String? = null,
    @Expose @SerializedName("dark_tint") var darkTint: String? = null,
    @Expose @SerializedName("transparency") var transparency: Double? = 0.0,
    @Expose @SerializedName("alpha") var alpha: Double? = 1.0,
    @Expose @SerializedName("theme_bucket") val bucketData: BucketData? = null,
) : Serializable {

    /**
     * The colour under the names the screens build it with: the colour name ([type], [color] or
     * [colorType]), its shade ([shade] or [colorShade]), the alpha ([alpha] or [opacity]) and the
     * theme token ([bucket], [themeBucket], [bgColor], [colorToken] or [bucketData]). The first
     * name given in each group wins.
     */
    constructor(
        type: String? = null,
        shade: String? = null,
        alpha: Double = 1.0,
        color: String? = null,
        colorType: String? = null,
        colorShade: String? = null,
        transparency: Double? = 0.0,
        opacity: Double? = null,
        bucket: BucketData? = null,
        themeBucket: BucketData? = null,
        bgColor: BucketData? = null,
        colorToken: BucketData? = null,
        bucketData: BucketData? = null
    ) : this(
        type = type ?: color ?: colorType,
        tint = shade ?: colorShade,
        transparency = transparency,
        alpha = if (alpha != 1.0) alpha else opacity ?: alpha,
        bucketData = bucket ?: themeBucket ?: bgColor ?: colorToken ?: bucketData
    )

    /**
     * This flag sits outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    @Expose
    @SerializedName("should_invert_for_theme")
    var shouldInvertForTheme: Boolean? = null

    /**
     * The colour this data resolves to in [context]; transparent when it names none.
     */
    fun getColor(context: android.content.Context): Int =
        com.zomato.ui.atomiclib.utils.ViewUtils2.resolveColor(context, this) ?: android.graphics.Color.TRANSPARENT
}
