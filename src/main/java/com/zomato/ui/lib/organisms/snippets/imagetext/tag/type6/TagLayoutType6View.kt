/*
 * A FrameLayout inflates one ZImageTagView and binds TagLayoutDataType6 to it. setData stores the
 * data and then applies the tag content, corner radius, background and padding to the tag view, in
 * that order. The click listener set up in init reads that stored data only when a click happens,
 * so it always reports the most recent binding. A state-list animator loaded from scale_animator
 * is attached to the whole view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout

import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.applyBackgroundWithBorder
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyLayoutConfig
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.ViewUtils2.setDataClickListener
import com.zomato.ui.atomiclib.utils.toColorInt
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.utils.applyColorWithRadius
import com.zomato.ui.lib.utils.applyGradientBackground

/**
 * The interaction defaults to null, so the view still binds and shows tags without it, but clicks
 * then do nothing.
 */
class TagLayoutType6View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: TagLayoutInteraction? = null,
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<TagLayoutDataType6> {

    interface TagLayoutInteraction {
        fun onZTagLayout6Clicked(item: TagLayoutDataType6?)
    }

    var tagLayoutData: TagLayoutDataType6? = null

    val tagView: ZImageTagView

    init {
        inflate(context, R.layout.layout_text_tag_type6_item, this)
        tagView = findViewById(R.id.tag)
        // Both lambdas read tagLayoutData when the tag is clicked, so this listener, registered
        // once here, picks up every later setData; when no data is bound, no callback fires.
        setDataClickListener(tagView, { tagLayoutData?.tagData }) {
            tagLayoutData?.let { data ->
                interaction?.onZTagLayout6Clicked(data)
            }
        }

        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }


    /**
     * Applies white-with-alpha colour using the tag's corner radius, or 0 when the tag gives none;
     * setData calls it before the background step.
     */
    fun updateRadius() {
        val radius = tagLayoutData?.tagData?.cornerRadius?.toFloat() ?: DEFAULT_ZERO.toFloat()
        tagView.applyColorWithRadius(R.color.color_white_with_alpha, radius)
    }

    override fun setData(data: TagLayoutDataType6?) {
        this@TagLayoutType6View.tagLayoutData = data
        // Null data still clears the stored field, so later clicks report nothing, while the
        // visuals from the previous binding stay on screen.
        data ?: return
        tagView.setTagData(data.tagData)
        updateRadius()
        // A tag with a gradient gets a left-to-right gradient. The border uses the first border
        // colour and the border width, falling back to sushi_purple_200 and sushi_spacing_pico
        // when either is absent or the colour cannot be converted.
        tagLayoutData?.tagData?.gradientColorData?.let {
            tagView.applyGradientBackground(
                it,
                tagLayoutData?.tagData?.cornerRadius?.toFloat() ?: DEFAULT_ZERO.toFloat(),
                GradientDrawable.Orientation.LEFT_RIGHT,
                toColorInt(context, getOrNull(0, tagLayoutData?.tagData?.border?.colors)) ?: context.resources
                    .getColor(R.color.sushi_purple_200),
                tagLayoutData?.tagData?.border?.width?.toInt() ?: context.resources
                    .getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            )
        } ?: run {
            // Solid background when the tag has no gradient
            tagView.applyBackgroundWithBorder(toColorInt(context, tagLayoutData?.tagData?.bgColor) ?: context
                .resources
                .getColor(R.color.sushi_purple_200),
                tagLayoutData?.tagData?.cornerRadius?.toFloat() ?: DEFAULT_ZERO.toFloat(),
                toColorInt(context, getOrNull(0, tagLayoutData?.tagData?.border?.colors))
                    ?: context.resources.getColor(R.color.sushi_purple_200),
                tagLayoutData?.tagData?.border?.width?.toInt() ?: context.resources
                    .getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            )
        }
        // When no layout config is given, default padding is applied: size_8 on top and bottom,
        // dimen_12 at start and end.
        tagView.applyLayoutConfig(
            tagLayoutData?.layoutConfigData ?: LayoutConfigData(
                paddingTop = R.dimen.size_8,
                paddingBottom = R.dimen.size_8,
                paddingStart = R.dimen.dimen_12,
                paddingEnd = R.dimen.dimen_12
            )
        )
    }

    /**
     * DEFAULT_ZERO is the radius fallback; for example, a null cornerRadius gives 0f, which means
     * square corners.
     */
    companion object {
        const val DEFAULT_ZERO = 0
    }
}
