/*
 * Binds a V3ImageTextSnippetDataType14 onto a ConstraintLayout snippet made of a main image, a
 * small top image, a title and a subtitle, all inflated from its layout. setData first binds each
 * piece, or hides its view when that piece's data is null. It then picks margins based on which
 * views ended up visible. Last, it rewrites constraints through a ConstraintSet cloned from the
 * current layout. The margin and constraint steps read the visibility left by the binding steps,
 * so they must stay after them.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type14

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2

class V3ImageTextSnippetViewType14 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<V3ImageTextSnippetDataType14> {
    /**
     * Aspect ratio passed to ViewUtils2.setImageDimensions for both the main image and the top
     * image.
     */
    private val imageAspectRatio = 1.0f
    /**
     * Corner radius in dp for the main image only; it is converted to pixels with
     * ViewUtils.dpToPxFloat at bind time, and the top image gets no radius.
     */
    private val cornerRadius = 6f
    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val imageView: ZRoundedImageView
    private val topImageView: ZRoundedImageView
    /**
     * Holds the most recent value passed to setData, including null.
     */
    private var data: V3ImageTextSnippetDataType14? = null

    init {
        // Inflates the layout into this view itself, so the findViewById lookups below resolve
        // against its children and must run after it.
        inflate(context, R.layout.layout_v3_image_text_snippet_type_14, this)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        imageView = findViewById(R.id.image)
        topImageView = findViewById(R.id.top_image)
    }

    override fun setData(data: V3ImageTextSnippetDataType14?) {
        this.data = data
        // Null data stops binding here and leaves the views as an earlier bind set them.
        data ?: return
        // With image data, the main image is sized (size_44 is the default size), loaded and given
        // rounded corners; without it the view is hidden.
        data.imageData?.run {
            ViewUtils2.setImageDimensions(
                imageView = imageView, imageData = data.imageData,
                aspectRatio = imageAspectRatio, defaultImageSize = R.dimen.size_44
            )
            ViewUtils.setImageData(imageView, ResolvedImageData.create(data.imageData), null)
            imageView.setCornerRadius(ViewUtils.dpToPxFloat(cornerRadius ?: 0f))
        } ?: run {
            imageView.visibility = GONE
        }

        // The top image uses the same aspect ratio but a dimen_12 default size and no corner
        // radius.
        data.topImageData?.run {
            ViewUtils2.setImageDimensions(
                imageView = topImageView,
                imageData = data.topImageData,
                aspectRatio = imageAspectRatio,
                defaultImageSize = R.dimen.dimen_12
            )
            ViewUtils.setImageData(topImageView, ResolvedImageData.create(data.topImageData), null)
        } ?: run {
            topImageView.visibility = GONE
        }

        // Title and subtitle are each turned into ZTextData with a fixed design type and colour,
        // and missing text hides the matching view.
        data.titleData?.run {
            ViewUtils.setTextData(
                textView = titleView,
                textData = ZTextData.fromTextModel(
                    designType = 23,
                    model = data.titleData,
                    colorResId = R.color.sushi_grey_900
                )
            )
        } ?: run {
            titleView.visibility = GONE
        }

        data.subtitleData?.run {
            ViewUtils.setTextData(
                textView = subtitleView,
                textData = ZTextData.fromTextModel(
                    designType = 21,
                    model = data.subtitleData,
                    textColorResInt = R.attr.color_text_default
                )
            )
        } ?: run {
            subtitleView.visibility = GONE
        }

        // The top image gets the size28 margin only when both images are visible; for example, a
        // bound main image with null top image data gives the femto margin instead.
        if (topImageView.visibility == VISIBLE &&
            imageView.visibility == VISIBLE
        ) {
            ViewUtils.setMargins(topImageView, R.dimen.size28)
        } else {
            ViewUtils.setMargins(topImageView, R.dimen.sushi_spacing_femto)
        }

        // The title margin follows the first visible image: macro next to the main image, base
        // when only the top image shows, and femto when neither does.
        if (imageView.visibility == VISIBLE) {
            ViewUtils.setMargins(titleView, R.dimen.sushi_spacing_macro)
        } else if (topImageView.visibility == VISIBLE) {
            ViewUtils.setMargins(titleView, R.dimen.sushi_spacing_base)
        } else {
            ViewUtils.setMargins(titleView, R.dimen.sushi_spacing_femto)
        }

        // Constraints are edited on a copy cloned from the current layout and written back with
        // applyTo, so only the bias and the bottom links change.
        ConstraintSet().apply {
            clone(this@V3ImageTextSnippetViewType14)
            // Image sits at the top when requested, otherwise vertically centered
            val centerBias = if (data.shouldTopAlignImage == true) {
                0f
            } else {
                0.5f
            }
            // A bias of 0 pins the image to its top constraint, and 0.5 splits the free space
            // evenly above and below it.
            getConstraint(R.id.image).layout.verticalBias = centerBias
            if (data.shouldCenterContent == true) {
                // Chain the title above the subtitle and pin the subtitle to the parent's bottom
                connect(titleView.id, ConstraintSet.BOTTOM, subtitleView.id, ConstraintSet.TOP, 0)
                connect(subtitleView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
            } else {
                // Clearing both bottom links also undoes links that a previous bind with
                // shouldCenterContent made on this same view.
                clear(titleView.id, ConstraintSet.BOTTOM)
                clear(subtitleView.id, ConstraintSet.BOTTOM)
            }
            applyTo(this@V3ImageTextSnippetViewType14)
        }
    }
}
