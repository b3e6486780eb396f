/*
 * Draws one image-and-text card from an ImageTextSnippetDataType40 and reports taps on it through
 * Type40Interaction. The constructor inflates the layout, finds the child views and attaches the
 * press animation and click listener. setData then fills the image, the rounded background, the
 * title with any inline icons, the subtitle and the icon. The click listener reads the stored data
 * when the tap happens, so it always forwards whatever setData last stored.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type40

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.loadImage

class ImageTextSnippetView : ConstraintLayout, DataBindable<ImageTextSnippetDataType40> {
    var data: ImageTextSnippetDataType40? = null
        private set
    private val image: ZRoundedImageView
    private val icon: ZIconFontTextView
    private val rootView: RelativeLayout
    private val title: ZTextView
    private val subtitle: ZTextView
    /**
     * Set only through the constructor; when it is null, taps on the card do nothing.
     */
    val interaction: Type40Interaction?

    @JvmOverloads
    constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
        interaction: Type40Interaction? = null
    ) : super(ctx, attrs, defStyle) {
        this.interaction = interaction
        // The layout must be inflated into this view before the findViewById calls below, or they
        // find no children.
        inflate(context, R.layout.layout_image_text_snippet_type_40, this)
        icon = findViewById(R.id.icon)
        image = findViewById(R.id.image)
        rootView = findViewById(R.id.root_view)
        subtitle = findViewById(R.id.subtitle)
        title = findViewById(R.id.title)
        // Loads the scale animator as this view's state list animator, which runs as the view's
        // state changes, such as on press.
        stateListAnimator =
            AnimatorInflater.loadStateListAnimator(
                context,
                R.animator.scale_animator
            )
        // A tap is forwarded only when the current data has a clickAction; with no data or no
        // action, nothing is called.
        rootView.setOnClickListener { data?.clickAction?.let { interaction?.onType40ItemClicked(data as ImageTextSnippetDataType40) } }
    }

    /**
     * With null data, the stored data becomes null and the method returns, so the views keep
     * whatever the previous call drew.
     */
    override fun setData(data: ImageTextSnippetDataType40?) {
        this.data = data
        if (data == null) return
        image.loadImage(this.data?.imageData)
        this.data?.imageData?.let {
            // Runs only when imageData is present, passing size_20 for the first three dimensions
            // and sushi_spacing_femto for the last.
            ViewUtils2.applyImageDimensions(
                it,
                image,
                resources.getDimension(R.dimen.size_20),
                resources.getDimension(R.dimen.size_20),
                resources.getDimension(R.dimen.size_20),
                resources.getDimension(R.dimen.sushi_spacing_femto)
            )
        }
        // A cornerRadius of 8 in the data becomes dpToPx(8); without one, the sushi_spacing_mini
        // pixel offset is used. Either way the value is turned into a Float.
        val cornerRadius: Float =
            (this.data?.cornerRadius?.let { ViewUtils2.dpToPx(it) }
                ?: context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini))
                .toFloat()
        // A given background colour is used as the fill, or white if it cannot be resolved. The
        // border is borderColor or grey 300, and the stroke is strokeWidth in dp or the
        // stepper_stroke_width offset.
        if (this.data?.snippetBgColorData != null) {
            val strokeWidth =
                this.data?.strokeWidth?.let { ViewUtils2.dpToPx(it) }
                    ?: context.resources.getDimensionPixelOffset(R.dimen.stepper_stroke_width)
            ViewUtils2.getRoundedColorBackground(
                rootView,
                ViewUtils2.resolveColor(
                    context,
                    this.data?.snippetBgColorData
                ) ?: ContextCompat.getColor(context, R.color.sushi_white),
                floatArrayOf(
                    cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius, cornerRadius, cornerRadius
                ),
                ViewUtils2.resolveColor(
                    context,
                    this.data?.borderColor
                ) ?: ContextCompat.getColor(context, R.color.sushi_grey_300),
                ContextCompat.getColor(context, R.color.stepper_feedback),
                strokeWidth
            )
        } else {
            // Only an explicit false removes the outline; null behaves like the default true. This
            // clears both the view's own background and the root layout's.
            if (this.data?.isBackgroundOutlined == false) {
                background = null
                rootView.background = null
            } else {
                // The outlined default always fills white and uses the corner_stroke_one width,
                // ignoring the data's strokeWidth; the same radius fills all eight array entries.
                val strokeWidth =
                    context.resources.getDimensionPixelOffset(R.dimen.corner_stroke_one)
                ViewUtils2.getRoundedColorBackground(
                    rootView,
                    ContextCompat.getColor(context, R.color.sushi_white),
                    floatArrayOf(
                        cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                        cornerRadius, cornerRadius, cornerRadius, cornerRadius
                    ),
                    ViewUtils2.resolveColor(
                        context,
                        this.data?.borderColor
                    ) ?: ContextCompat.getColor(context, R.color.sushi_grey_300),
                    ContextCompat.getColor(context, R.color.stepper_feedback),
                    strokeWidth
                )
            }
        }
        // setTextData writes the title text first, which the icon step below reads back from
        // title.text.
        ViewUtils2.setTextData(title, TextData3.create(24, this.data?.titleData))
        // Gravity is derived from the title text itself; a missing title is passed as an empty
        // string.
        val titleGravity = ViewUtils2.getTextGravity(this.data?.titleData?.text.orEmpty())
        title.gravity = titleGravity

        // Title icons are drawn inline with the text when a prefix or suffix icon code is present
        if (this.data?.titleData?.prefixIcon?.trimmedCode?.isNotEmpty() == true ||
            this.data?.titleData?.suffixIcon?.trimmedCode?.isNotEmpty() == true
        ) {
            // Clearing the start and end drawables means the icons come only from the compound
            // text built next.
            title.setTextDrawableStart(null)
            title.setTextDrawableEnd(null)
            // The one icon colour tries the prefix icon colour, then the suffix icon colour, then
            // the title colour, then black. For example, a suffix-only icon with a colour uses
            // that colour.
            title.setText(
                ViewUtils2.buildCompoundText(
                    context,
                    title.text,
                    ViewUtils2.resolveColor(
                        context,
                        this.data?.titleData?.color
                    ) ?: ContextCompat.getColor(context, R.color.sushi_black),
                    this.data?.titleData?.prefixIcon?.trimmedCode,
                    this.data?.titleData?.suffixIcon?.trimmedCode,
                    title.textSize,
                    false,
                    intArrayOf(
                        ViewUtils2.resolveColor(context, this.data?.titleData?.prefixIcon?.color)
                            ?: ViewUtils2.resolveColor(context, this.data?.titleData?.suffixIcon?.color)
                            ?: ViewUtils2.resolveColor(context, this.data?.titleData?.color)
                            ?: ContextCompat.getColor(context, R.color.sushi_black)
                    )
                )
            )
        }
        // data is already known to be non-null here, so it is read directly rather than through
        // this.data.
        ViewUtils2.setTextData(subtitle, TextData3.create(23, data.subTitleData))
        val subtitleGravity = ViewUtils2.getTextGravity(this.data?.subTitleData?.text.orEmpty())
        subtitle.gravity = subtitleGravity
        // The icon is set last, from iconData, which may be null.
        ViewUtils2.setIconData(icon, this.data?.iconData)
    }

    /**
     * Receives the full data object of the tapped card.
     */
    interface Type40Interaction {
        fun onType40ItemClicked(data: ImageTextSnippetDataType40)
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
