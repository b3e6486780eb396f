/*
 * Builds a type-21 snippet entirely in code as a vertical column. The column holds a raised frame,
 * which stacks a backdrop drawable, the main image and a subtitle strip, and then a title line.
 * init creates and arranges these child views once, and setData only loads content into the image
 * and the two text views and stores the object in currentData. The first bind of each data object
 * marks it tracked and reports an impression through the optional Interaction. Clicks are handed
 * to a SnippetClickListener created with this view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type21

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2.loadImage
import com.zomato.ui.atomiclib.utils.ViewUtils2.setBackgroundWithRadii
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.headers.SnippetClickListener

class ImageTextSnippetType21View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
    private var interaction: Interaction? = null,
) : LinearLayout(context, attrs, defStyle, defStyleRes), DataBindable<ImageTextSnippetDataType21> {

    /**
     * The getter and setter expose the interaction field, which is read on each setData call, so a
     * listener set later affects only later binds.
     */
    fun getInteraction(): Interaction? {
        return interaction
    }

    fun setInteraction(interaction: Interaction?) {
        this.interaction = interaction
    }

    /**
     * Holds the object from the most recent setData call, including null, and is written only
     * after all three views are updated.
     */
    var currentData: ImageTextSnippetDataType21? = null

    val imageView = ZRoundedImageView(context)
    val titleView: ZTextView = ZTextView(context)
    val subtitleView: ZTextView = ZTextView(context)

    init {
        // Decorative backdrop behind the image, kept local to init because setData never changes
        // it.
        val stackTopDrawable = ZRoundedImageView(context)
        val spacingSmall = resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
        val cornerRadiusBase = resources.getDimensionPixelSize(R.dimen.corner_radius_base).toFloat()

        orientation = VERTICAL
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)

        setOnClickListener(SnippetClickListener(this, 10))

        val container = FrameLayout(context)
        val containerLayoutParams =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        // The backdrop is inset by spacingSmall on its start and end, while the image below is
        // pushed down by a top margin, so the two layers are offset from each other.
        containerLayoutParams.marginStart = spacingSmall
        containerLayoutParams.marginEnd = spacingSmall
        stackTopDrawable.background = ContextCompat.getDrawable(stackTopDrawable.context, R.drawable.ic_image_stack_top)
        stackTopDrawable.setAspectRatio(1f)
        container.addView(stackTopDrawable, containerLayoutParams)

        val imageContainerLayoutParams =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        imageContainerLayoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.z_spacing_10)
        imageView.setAspectRatio(.88f)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.cornerRadius = imageView.resources.getDimension(R.dimen.corner_radius_base)

        container.elevation = container.resources.getDimension(R.dimen.elevation_medium)
        container.addView(imageView, imageContainerLayoutParams)

        val subtitleContainerLayoutParams =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)

        subtitleContainerLayoutParams.gravity = Gravity.BOTTOM

        subtitleView.gravity = Gravity.CENTER

        // Vertical padding is two thirds of spacingSmall, truncated; for example, 8 px gives 8 /
        // 1.5 = 5.33, so 5 px above and below.
        subtitleView.setPadding(0, (spacingSmall / 1.5f).toInt(), 0, (spacingSmall / 1.5f).toInt())
        val color = resources.getColor(R.color.color_black_alpha_fifty)
        // Only the bottom corners are rounded
        ViewUtils2.setRoundedBackground(subtitleView,
            color,
            floatArrayOf(
                0f,
                0f,
                0f,
                0f,
                cornerRadiusBase,
                cornerRadiusBase,
                cornerRadiusBase,
                cornerRadiusBase
            ),
            0,
            0,
            null,
            null
        )

        // Added last with bottom gravity, so the strip is drawn over the lower edge of the image
        // rather than below it.
        container.addView(subtitleView, subtitleContainerLayoutParams)
        addView(container)

        // Vertical orientation places the title under the frame, across the full width.
        val titleViewLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        titleView.setTextViewType(14)
        titleView.setTextColor(ThemeUtils.resolveColorAttr(R.attr.color_text_default, titleView.context))
        titleView.setPadding(0, spacingSmall, 0, 0)
        addView(titleView, titleViewLayoutParams)
    }

    /**
     * A null argument still runs every step: no impression is reported, the three views get null
     * content, and currentData becomes null.
     */
    override fun setData(data: ImageTextSnippetDataType21?) {

        // The isTracked flag makes the impression fire only once per data object, so rebinding the
        // same object reports nothing more, while a new object with isTracked false reports again.
        if (data != null && !data.isTracked) {
            data.isTracked = true
            interaction?.onImageTextType21Impression(data)
        }

        imageView.loadImage(
            ResolvedImageData.create(
                data?.imageData,
                android.R.attr.colorBackground,
            )
        )

        // The title is capped at two lines, and no cap is passed for the subtitle strip.
        titleView.setTextData(
            TextData3.fromTextModel(
                14,
                data?.titleData,
                colorResId = R.attr.color_text_default,
                maxLines = 2
            )
        )
        subtitleView.setTextData(
            TextData3.fromTextModel(
                12,
                data?.subtitleData,
                colorResId = R.attr.color_text_secondary
            )
        )
        currentData = data
    }

    /**
     * Implementations must supply both callbacks, but only the impression callback is invoked in
     * this class.
     */
    interface Interaction {
        fun onImageTextType21Click(data: ImageTextSnippetDataType21?)
        fun onImageTextType21Impression(data: ImageTextSnippetDataType21?)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
