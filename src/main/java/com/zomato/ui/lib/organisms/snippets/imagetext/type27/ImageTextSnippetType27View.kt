/*
 * Shows an ImageTextSnippetDataType27 as a card with a rounded main image, an optional top-left
 * image over a dark gradient, a title, an optional rating row, a subtitle and a button. The
 * constructor inflates the layout, finds each child view once, attaches a state-list animator and
 * wires taps on the card and on the button to the optional ClickListener. setData then fills the
 * views for each new item and keeps that item in snippetData, which the click handlers read when a
 * tap happens.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type27

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.loadImage as applyImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindTextData
import com.zomato.ui.atomiclib.utils.loadRoundedImage
import com.zomato.ui.atomiclib.utils.setViewClickListener
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.loadImageWithSize
import com.zomato.ui.lib.utils.setGradientBackground

class ImageTextSnippetType27View : ConstraintLayout, DataBindable<ImageTextSnippetDataType27> {

    val subtitleView: ZTextView
    val imageView: ZRoundedImageView
    val titleView: ZTextView
    val buttonView: ZButton
    val ratingView: RatingSnippetItem
    var snippetData: ImageTextSnippetDataType27? = null
    val cornerScale = 1.0f
    val gradientView : View
    val topLeftImageView : ZRoundedImageView
    /**
     * Fixed at construction; when it is null, taps on the card and the button do nothing.
     */
    val clickListener: ClickListener?
    val imageSize = R.dimen.size_60
    val borderStrokeWidth = AtomicLibUtils.getDimensionOffset(R.dimen.border_stroke_width)
    /**
     * Two black-alpha stops come first, followed by five transparent ones, so the tint covers only
     * the start of the top-left to bottom-right gradient.
     */
    val gradientColors = intArrayOf(
        ThemeUtils.getThemeColor(context, R.color.color_black_alpha_twenty_five),
        ThemeUtils.getThemeColor(context, R.color.color_black_alpha_ten),
        ThemeUtils.getThemeColor(context, R.color.color_transparent),
        ThemeUtils.getThemeColor(context, R.color.color_transparent),
        ThemeUtils.getThemeColor(context, R.color.color_transparent),
        ThemeUtils.getThemeColor(context, R.color.color_transparent),
        ThemeUtils.getThemeColor(context, R.color.color_transparent)
    )

    @JvmOverloads
    constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        clickListener: ClickListener? = null
    ) : super(ctx, attrs, defStyleAttr) {
        View.inflate(context, R.layout.layout_image_text_snippet_type_27, this)
        this.clickListener = clickListener
        subtitleView = findViewById(R.id.subtitle1)
        imageView = findViewById(R.id.image)
        titleView = findViewById(R.id.title)
        buttonView = findViewById(R.id.button)
        ratingView = findViewById(R.id.rating_snippet)
        gradientView = findViewById(R.id.imageGradient)
        topLeftImageView = findViewById(R.id.top_left_image)
        // The lambdas read snippetData when a tap happens, so they report the item from the latest
        // setData rather than the null held here during construction.
        setViewClickListener(this, snippetData) { clickListener?.onType27ItemClicked(snippetData) }
        setViewClickListener(buttonView, snippetData?.buttonData) { clickListener?.onType27ButtonClicked(snippetData) }
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    override fun setData(data: ImageTextSnippetDataType27?) {
        // Null data leaves the views and snippetData showing the previous item.
        if (data == null) {
            return
        }
        snippetData = data
        // The image is loaded at the fixed imageSize only when its data gives both height and
        // width; otherwise the rounded loader with cornerScale is used.
        if (data.imageData?.height != null && data.imageData?.width != null) {
            imageView.loadImageWithSize(data.imageData, imageSize, imageSize)
        } else {
            imageView.loadRoundedImage(data.imageData, cornerScale, imageSize)
        }
        imageView.applyImageData(data.imageData, null)
        // A missing image, border or cornerRadius yields 0, which gives square corners. The same
        // radius shapes the gradient so that it lines up with the image.
        val cornerRadius = data.imageData?.border?.cornerRadius?.toPixels()?.toFloat() ?: 0f
        imageView.setCornerRadius(cornerRadius)

        // Gradient overlay is shown only when a top-left image is present
        snippetData?.topLeftImageData?.let {
            gradientView.setGradientBackground(
                colors = gradientColors,
                orientation = GradientDrawable.Orientation.TL_BR,
                cornerRadius =  cornerRadius,
                borderStrokeWidth =  borderStrokeWidth,
                borderColor =  ThemeUtils.getThemeColor(context, R.color.sushi_grey_100)
            )
            gradientView.visibility = View.VISIBLE
        } ?: run { gradientView.visibility = View.GONE }
        topLeftImageView.applyImageData(snippetData?.topLeftImageData, null)

        titleView.bindTextData(ZTextData.create(37, data.titleData, textColorAttr = R.attr.color_text_default))

        // The rating row is hidden when there is no rating, so a reused view does not keep an
        // earlier item's rating.
        data.ratingData?.let {
            ratingView.visibility = View.VISIBLE
            ratingView.setRatingSnippetItem(it)
        } ?: run { ratingView.visibility = View.GONE }

        subtitleView.bindTextData(ZTextData.create(22, data.subtitleData, textColorRes = R.color.sushi_grey_700))
        buttonView.updateVisibility(data.buttonData, R.dimen.sushi_spacing_micro)
    }

    /**
     * Both callbacks get the snippetData current at tap time, which is null if a tap arrives
     * before any setData.
     */
    interface ClickListener {
        fun onType27ItemClicked(data: ImageTextSnippetDataType27?)
        fun onType27ButtonClicked(data: ImageTextSnippetDataType27?)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
