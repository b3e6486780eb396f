/*
 * Shows one V2ImageTextSnippetDataType33 as a rounded, bordered card: a title, a subtitle row, two
 * white text lines, two images and an optional bottom-to-top gradient. Construction inflates the
 * layout, looks up the child views and installs one click listener. setData can then run any
 * number of times, for example when the view is recycled; each call rebinds the views and restores
 * the last bound data in currentData. Two invisible "dummy" text views copy the title and subtitle
 * with a minimum line count, so cards placed side by side keep equal heights. Clicks pass the
 * currently bound data to the optional interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type33

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setBackgroundAndRipple
import com.zomato.ui.atomiclib.utils.ViewUtils2.setBackgroundWithBorder
import com.zomato.ui.atomiclib.utils.setBottomCornerRadius
import com.zomato.ui.atomiclib.utils.ViewUtils2.setCornerRadius
import com.zomato.ui.atomiclib.utils.ViewUtils2.setData
import com.zomato.ui.atomiclib.utils.setGradientBackground as setGradient
import com.zomato.ui.atomiclib.utils.ViewUtils2.setImage
import com.zomato.ui.atomiclib.utils.ViewUtils2.setImageData
import com.zomato.ui.atomiclib.utils.setUniformCornerRadius
import com.zomato.ui.atomiclib.utils.unbox
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.snippets.ZImageWithTextView

class V2ImageTextSnippetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, val interaction: V2ImageTextSnippetInteraction? = null) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType33> {
    /**
     * Null until the first non-null setData. After that it always holds the latest bound data,
     * because a null argument returns early without clearing it.
     */
    private var currentData: V2ImageTextSnippetDataType33? = null

    /** The bound data, as the shared click listeners read it. */
    val snippetData: V2ImageTextSnippetDataType33?
        get() = currentData

    private val title : ZTextView
    private val image : ZRoundedImageView
    private val image2 : ZRoundedImageView
    private val subtitle1 : ZImageWithTextView
    private val subtitle2 : ZTextView
    private val subtitle3 : ZTextView
    private val gradientView : View
    private val dummyTitle : ZTextView
    private val dummySubtitle1 : ZTextView

    init {
        // Passing this as the root attaches the layout's children to this view. The findViewById
        // calls below depend on that happening first.
        inflate(context, R.layout.layout_v2_image_text_snippet_type_33, this)

        title = findViewById(R.id.title)
        image = findViewById(R.id.image)
        image2 = findViewById(R.id.image2)
        subtitle1 = findViewById(R.id.subtitle1)
        subtitle2 = findViewById(R.id.subtitle2)
        subtitle3 = findViewById(R.id.subtitle3)
        gradientView = findViewById(R.id.gradient_view)
        dummyTitle = findViewById(R.id.dummy_title)
        dummySubtitle1 = findViewById(R.id.dummy_subtitle1)

        val elevation = context.resources.getDimension(R.dimen.sushi_spacing_mini)
        setElevation(elevation)

        setBackgroundAndRipple(ContextCompat.getColor(context, R.color.color_transparent),
            ContextCompat.getColor(context, R.color.sushi_grey_400))

        // The listener reads currentData when the click happens, so it always reports the latest
        // binding. A click before any setData, or with no interaction, does nothing.
        setOnClickListener {
            currentData?.let { interaction?.onImageTextSnippetDataType33Clicked(it) }
        }
    }

    override fun setData(data: V2ImageTextSnippetDataType33?) {
        data ?: return

        currentData = data

        title.setData(
            ZTextData.fromTextModel(
                23,
                textModel = data.titleData,
                maxLines = 2
        ))

        // The invisible dummy views reserve height so that snippets in a row line up
        val titleVisibility = if (data.titleData?.text.isNullOrEmpty() && data.titleMinLines <= DEFAULT_MIN_LINES) {
            // The dummy title is removed only when the title text is null or empty and
            // titleMinLines is at or below 0; the unset Int.MIN_VALUE also counts. Example: empty
            // text with titleMinLines = 2 keeps an invisible dummy that reserves two lines.
            GONE
        } else {
            // The dummy takes no maxLines, so its height is the larger of the real title's line
            // count and minLines. Example: a three-line title with minLines 2 reserves three
            // lines.
            dummyTitle.minLines = if(data.titleMinLines != Int.MIN_VALUE) data.titleMinLines else DEFAULT_MIN_LINES
            dummyTitle.setData(
                ZTextData.fromTextModel(
                    23,
                    textModel = data.titleData,
                    defaultColor = R.attr.color_text_default
                ))
            INVISIBLE
        }

        dummyTitle.visibility = titleVisibility

        // Only a null subtitleData hides the row. A subtitle whose text is empty stays VISIBLE,
        // unlike the dummy check below, which looks at the text itself.
        if(data.subtitleData == null) subtitle1.visibility = GONE
        else {
            subtitle1.visibility = VISIBLE
            subtitle1.setTextData(
                ZTextData.fromTextModel(
                    12,
                    textModel = data.subtitleData,
                    textColor = R.color.sushi_grey_600,
                    maxLines = data.subtitleData?.maxLines ?: 1
                ),
                data.subtitleData?.ellipsize,
            )
        }

        // The subtitle spacer follows the same rule as the title one. Example: subtitleData with
        // empty text and subtitleMinLines = 3 gives a visible subtitle1 and an invisible dummy
        // reserving three lines.
        val subtitleVisibility = if (data.subtitleData?.text.isNullOrEmpty() && data.subtitleMinLines <= DEFAULT_MIN_LINES) {
            GONE
        } else {
            dummySubtitle1.minLines = if(data.subtitleMinLines != Int.MIN_VALUE) data.subtitleMinLines else DEFAULT_MIN_LINES
            dummySubtitle1.setData(
                ZTextData.fromTextModel(
                    12,
                    textModel = data.subtitleData,
                    defaultColor = R.attr.color_text_default
                ))
            INVISIBLE
        }
        dummySubtitle1.visibility = subtitleVisibility

        // subtitle2 and subtitle3 are bound on every call, even when their data is null, so
        // earlier text is replaced rather than left behind on a recycled view.
        subtitle2.setData(
            ZTextData.fromTextModel(
                43,
                textModel = data.subtitle2Data,
                textColor = R.color.sushi_white,
                maxLines = 2
            ))

        subtitle3.setData(
            ZTextData.fromTextModel(
                12,
                textModel = data.subtitle3Data,
                textColor = R.color.sushi_white,
                maxLines = 1
            ))

        image.setImageData(data.imageData, 1.2f)
        image2.setImage(ResolvedImageData.fromImageData(data.image2Data), null)

        // Both radii come from the same cornerRadius, so they are always equal. A null
        // cornerRadius becomes 0.
        val topRadius = data.cornerRadius?.unbox() ?: 0f
        val bottomRadius: Float = data.cornerRadius?.unbox() ?: 0f

        // The gradient shows only when its colour list is non-null and non-empty; otherwise it is
        // set to GONE, so a recycled view does not keep the old gradient.
        if (data.topGradientData?.colors.isNullOrEmpty().not()) {
            gradientView.visibility = VISIBLE
            gradientView.setGradient(data.topGradientData, orientation = GradientDrawable.Orientation.BOTTOM_TOP)
        } else {
            gradientView.visibility = GONE
        }

        // Because the radii are equal, this takes the uniform branch whenever cornerRadius is
        // non-zero (for example 12 gives 12 on every corner). Only 0 reaches the else branch,
        // which then applies 0 to the top corners and 0 to the bottom.
        if (topRadius == bottomRadius && topRadius != 0f) {
            setUniformCornerRadius(topRadius, 0, this)
        } else {
            setCornerRadius(topRadius, 0, this)
            setBottomCornerRadius(this, bottomRadius)
        }

        // Rounds the first image's top corners only when imageData is present; a recycled view
        // without an image keeps whatever radius it had before.
        data.imageData?.let { setCornerRadius(topRadius, 0, image) }

        // Replaces the background set in init. The cornerRadii array holds x/y pairs in top-left,
        // top-right, bottom-right, bottom-left order, so the first four values round the top
        // corners and the last four the bottom. Missing or unresolvable colours fall back to white
        // fill and grey_100 border, and a missing border width becomes 0.5.
        setBackgroundWithBorder(
            backgroundColor = context.resolveColor(data.bgColor) ?: ThemeUtils.getThemeColor(context, R.color.sushi_white),
            cornerRadii = floatArrayOf(
                topRadius, topRadius, topRadius, topRadius,
                bottomRadius, bottomRadius, bottomRadius, bottomRadius
            ),
            strokeColor = context.resolveColor(data.borderColor) ?: ThemeUtils.getThemeColor(context, R.color.sushi_grey_100),
            strokeWidth = (data.strokeWidth ?: 0.5f).unbox(),
            null,
            null
        )
    }

    /**
     * Callback for card taps; it receives the data bound when the tap happened.
     */
    interface V2ImageTextSnippetInteraction {
        fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33?)
    }

    companion object {
        /**
         * Used both as the fallback min line count for an unset value and as the threshold at or
         * below which an empty text drops its spacer view.
         */
        const val DEFAULT_MIN_LINES = 0
    }
}
