/*
 * Renders one snippet of this type as a clickable card. The init block inflates the layout, looks
 * up the child views, sets a click handler that reports the bound data to the optional
 * interaction, and attaches a state-list scale animator. setData stores its argument in
 * snippetData, then binds, in order, the background image, background color, left and right
 * images, title and subtitle, hiding any view whose data is null. Until setData receives non-null
 * data, a click does nothing because snippetData is still null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type28

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.StyledTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindImageDataWithDefaults
import com.zomato.ui.atomiclib.utils.ViewUtils2.resolveColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setImageOrHide
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.sizeRoundedImage
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.setImageDimensions as resizeImageByRatio

class ImageTextSnippetType28 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    interaction: ImageTextSnippetType28Interaction? = null
) : FrameLayout(ctx, attrs, defStyle), DataBindable<ImageTextSnippetDataType28> {

    val backgroundImageView: ZRoundedImageView
    val titleView: ZTextView
    val descriptionView: ZTextView
    val leftImageView: ZRoundedImageView
    val rightImageView: ZRoundedImageView
    val rootLayout: ConstraintLayout
    /**
     * Holds the last non-null data passed to setData, and the click listener reads it.
     */
    var snippetData: ImageTextSnippetDataType28? = null

    /**
     * Gets the bound data when the card is clicked.
     */
    interface ImageTextSnippetType28Interaction {
        fun onType28ItemClicked(item: ImageTextSnippetDataType28)
    }

    init {
        inflate(ctx, R.layout.layout_image_text_snippet_type_28, this)

        backgroundImageView = findViewById(R.id.backgroundImage)
        titleView = findViewById(R.id.titleView)
        descriptionView = findViewById(R.id.description)
        leftImageView = findViewById(R.id.leftImage)
        rightImageView = findViewById(R.id.rightImage)
        rootLayout = findViewById(R.id.rootLayout)

        // The listener reads snippetData when the click happens, so it reports whatever was bound
        // most recently.
        setOnClickListener {
            snippetData?.let { interaction?.onType28ItemClicked(it) }
        }
        stateListAnimator =
            AnimatorInflater.loadStateListAnimator(ctx, R.animator.scale_animator)
    }

    override fun setData(data: ImageTextSnippetDataType28?) {
        // Null data returns early and leaves snippetData and all views as they were.
        if (data == null) {
            return
        }

        snippetData = data

        if (data.imageData != null) {
            bindImageDataWithDefaults(backgroundImageView,
                ResolvedImageData.create(
                    imageData = snippetData?.imageData,
                    midColor = R.color.color_transparent
                )
            )
        } else {
            // With no image, the background view is removed from layout rather than kept empty.
            backgroundImageView.visibility = View.GONE
        }

        // If resolveColorData gives null, for example because bgColor is null, the theme attribute
        // themeColor050 supplies the color instead.
        val resolvedBgColor = resolveColorData(
            context,
            snippetData?.bgColor
        ) ?: ThemeUtils.getColorFromAttr(
            R.attr.themeColor050,
            context
        )

        rootLayout.setBackgroundColor(resolvedBgColor)

        ResolvedImageData.create(
            snippetData?.leftImageData,
            midColor = R.color.color_transparent
        )
            .let {
                // setImageOrHide gets the resolved left image, with a transparent mid color, and
                // no third argument.
                setImageOrHide(leftImageView,
                    it, null
                )
            }
        // The left image is sized with ratio 1.0f against the size_40 dimension.
        sizeRoundedImage(leftImageView, snippetData?.leftImageData, 1.0f, R.dimen.size_40)

        ResolvedImageData.create(
            snippetData?.rightImageData,
            midColor = R.color.color_transparent
        )
            .let {
                setImageOrHide(rightImageView,
                    it, null
                )
            }
        // The right image uses the aliased setImageDimensions, with ratio 1.0f and the size_33
        // dimension, so it gets a smaller dimension than the left one.
        rightImageView.resizeImageByRatio(data.rightImageData, 1.0f, R.dimen.size_33)

        // Because snippetData was just set to non-null data, only a null titleData leads to the
        // GONE branch.
        snippetData?.titleData.let {
            when (it) {
                null -> titleView.visibility = View.GONE
                else -> {
                    // Setting VISIBLE explicitly undoes a GONE left by an earlier binding that had
                    // no title.
                    titleView.visibility = View.VISIBLE
                    // The title is styled with the value 24 and the default text color attribute.
                    titleView.setTextData(
                        StyledTextData.fromTextModel(
                            24,
                            snippetData?.titleData,
                            colorResId = R.attr.color_text_default
                        )
                    )
                }
            }
        }

        snippetData?.subtitleData.let {
            when (it) {
                null -> descriptionView.visibility = View.GONE
                else -> {
                    descriptionView.visibility = View.VISIBLE
                    // The subtitle is styled with the value 22 and themeColor400, which sets it
                    // apart from the title.
                    descriptionView.setTextData(
                        StyledTextData.fromTextModel(
                            22,
                            snippetData?.subtitleData,
                            colorResId = R.attr.themeColor400
                        )
                    )
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
