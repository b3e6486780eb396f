/*
 * Turns a gradient description parsed by Gson into Android paint objects: a LinearGradient shader
 * sized for text, or a rectangular GradientDrawable for backgrounds. Both paths return null when
 * the colour list is null or empty instead of painting a default. The drawable path first swaps in
 * a themed variant through resolveThemedGradient, then applies corner radii, an optional stroke
 * and either a flat colour or a linear gradient; the shader path uses this object's own colours.
 * Any colour that does not resolve becomes sushi_white.
 */
package com.zomato.ui.atomiclib.data

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.application.services.partner.R
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.interfaces.ThemedConfigProvider
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.io.Serializable

/**
 * strokeColor and cornerRadiusArray carry no Gson annotations, so they are set from code; a
 * cornerRadius of 0 leaves the radii to the per-corner array.
 */
data class GradientColorData(
    @Expose
    @SerializedName("colors")
    val colors: List<ColorData>? = null,
    @Expose
    @SerializedName("corner_radius")
    var cornerRadius: Float = 0f,
    var strokeColor: ColorResolver? = null,
    @Expose
    @SerializedName("stroke_width")
    var strokeWidth: Int? = null,
    var cornerRadiusArray: List<Float>? = null,
    @Expose
    @SerializedName("orientation")
    val orientation: String? = null,
    @Expose
    @SerializedName("height_percentage")
    val heightPercentage: Float? = null,
    @Expose
    @SerializedName("theme_config")
    val themedConfig: List<ThemedConfigData>? = null
) : Serializable, ThemedConfigProvider {
    override fun getThemedConfigs(): List<ThemedConfigData>? = themedConfig

    /** The border colour ([strokeColor]), under the name the v3 type 31 card sets it by. */
    var darkType: ColorResolver?
        get() = strokeColor
        set(value) {
            strokeColor = value
        }

    fun resolveThemedGradient(): GradientColorData {
        // The themed result is used only when it has at least one colour; a theme entry with null
        // or empty colors falls back to this object, so the drawable keeps the base colours.
        return (this as ThemedConfigProvider).resolveTheme<GradientColorData>()?.takeIf { !it.colors.isNullOrEmpty() } ?: this
    }

    /**
     * The shader runs from (0, 0) to (paintWidth, heightPercent), so heightPercent is an absolute
     * y end, not a fraction; with REPEAT the colour run starts over past that point.
     */
    fun createLinearGradient(context: Context, text: String, paintWidth: Float, heightPercent: Float): LinearGradient? {
        val gradientColors = colors
        return if (gradientColors.isNullOrEmpty()) {
            null
        } else {
            val width = paintWidth
            val height = heightPercent

            val colorInts = IntArray(gradientColors.size)
            // Colours are resolved by index, so colorInts keeps the list's order; positions are
            // passed as null, which spaces the colours evenly.
            gradientColors.forEachIndexed { index, color ->
                colorInts[index] = ViewUtils2.getColorInt(context, color)
                    ?: ContextCompat.getColor(context, R.color.sushi_white)
            }

            // You can customize the angle (x0, y0, x1, y1) for horizontal, vertical, or diagonal gradients
            LinearGradient(0f, 0f, width, height, colorInts, null, Shader.TileMode.REPEAT)
        }
    }
    /**
     * Measures the text in okra_medium at the dimension for textData.fontSize (a fixed default
     * when null) and uses half that width as the gradient length, so a 200 px title gets a 100 px
     * run that then repeats; paddingComp becomes the y end.
     */
    fun createTextGradient(context: Context, text: String, paddingComp: Float, textData: TextData3): LinearGradient? {
        val fontSize = textData.fontSize ?: 0x2a
        val textSize = context.resources.getDimension(
            ZTextView.textSizeResFor(fontSize)
        )
        val okraMediumFont: Typeface? = ResourcesCompat.getFont(context, R.font.okra_medium)
        val titleWidth = ViewUtils2.measureTextBounds(text, textSize, okraMediumFont).width()
        val paintWidth = titleWidth.toFloat() / 2f
        return createLinearGradient(context, text, paintWidth, paddingComp)
    }

    /**
     * Gradient across a text whose measured width is boundsWidth, as tall as textSize.
     */
    fun createTextGradient(context: Context, text: String, boundsWidth: Int, textSize: Float): LinearGradient? =
        createLinearGradient(context, text, boundsWidth.toFloat(), textSize)

    /**
     * This gradient as a background drawable; see the companion's createBackgroundDrawable.
     */
    fun createBackgroundDrawable(
        context: Context,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
    ): GradientDrawable? = createBackgroundDrawable(this, context, orientation)

    /** This gradient as a left-to-right background drawable (as [createBackgroundDrawable]). */
    fun getGradientDrawable(context: Context): GradientDrawable? = createBackgroundDrawable(context)

    companion object {
        /**
         * The trailing mask is accepted for callers that pass one and is not used.
         */
        fun createBackgroundDrawable(
            gradient: GradientColorData,
            context: Context,
            orientation: GradientDrawable.Orientation,
            @Suppress("UNUSED_PARAMETER") defaultsMask: Int
        ): GradientDrawable? = createBackgroundDrawable(gradient, context, orientation)

        fun createBackgroundDrawable(
            gradient: GradientColorData,
            context: Context,
            orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
        ): GradientDrawable? {
            val gradientData = gradient.resolveThemedGradient()
            return if (gradientData.colors.isNullOrEmpty()) {
                null
            } else {
                GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE

                    // A positive uniform radius wins; otherwise cornerRadiusArray is used only
                    // with exactly 8 values (an x and y radius per corner), and any other length
                    // gives square corners.
                    if (gradientData.cornerRadius > 0) {
                        cornerRadius = gradientData.cornerRadius
                    } else {
                        gradientData.cornerRadiusArray?.let {
                            setCornerRadii(it.takeIf { radii -> radii.size == 8 }?.toFloatArray() ?: FloatArray(8))
                        }
                    }

                    // A stroke is drawn only when the colour resolves and a width is set.
                    gradientData.strokeColor?.resolveColor(context)?.let { strokeColorInt ->
                        gradientData.strokeWidth?.let { width ->
                            setStroke(width, strokeColorInt)
                        }
                    }

                    // React to Single Colored GradientItem
                    val colors = gradientData.colors
                    // colors is non-empty here because of the check above, so index 0 exists; one
                    // colour gives a solid fill, two or more a linear gradient.
                    if (colors.size < 2) {
                        val resolveColor = ViewUtils2.getColorInt(context, colors[0])
                        this.setColor(resolveColor ?: context.resources.getColor(R.color.sushi_white))
                    } else {
                        val colorInts =
                            IntArray(colors.size).apply {
                                colors.forEachIndexed { index, color ->
                                    this[index] = ViewUtils2.getColorInt(context, color)
                                        ?: context.resources.getColor(R.color.sushi_white)
                                }
                            }
                        gradientType = GradientDrawable.LINEAR_GRADIENT
                        // An orientation derived from the data by ViewUtils2 takes precedence; the
                        // orientation argument applies only when that returns null.
                        this.orientation =
                            ViewUtils2.getGradientOrientation(gradientData) ?: orientation
                        setColors(colorInts)
                    }
                }
            }
        }
    }
}
