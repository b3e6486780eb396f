/*
 * A ConstraintLayout card that shows MultilineTextSnippetDataType11 as a header built from
 * TopContainerData above a vertical list of image-and-text tags built from items. init inflates
 * the layout, caches the child views and wires a click that sends the currently bound data to the
 * interaction. It also sets the card's elevation and shadow. Each setData call replaces
 * snippetData, recolors the card and the item container, and rebuilds every tag view from scratch.
 * It then applies the container's minimum height and the header's right image.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type11

import com.zomato.ui.atomiclib.utils.ViewUtils2
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindText
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.resolveColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils2.setShadowColors
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImage
import com.zomato.ui.atomiclib.utils.ViewUtils2.setImageWithSize
import com.zomato.ui.atomiclib.utils.setMarginDimens
import com.zomato.ui.atomiclib.utils.setPaddingDimen
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedBackgroundWithStroke
import com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setupSnippetClick
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class MultilineTextSnippetType11View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: MultilineTextSnippetType11Interaction? = null

) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<MultilineTextSnippetDataType11> {

    /**
     * Holds the last bound data. The click lambda reads it when the click happens, so a click
     * reports the most recent bind. No callback fires while it is null.
     */
    var snippetData: MultilineTextSnippetDataType11? = null
    private val cornerRadius = resources.getDimension(R.dimen.sushi_spacing_extra)
    private val strokeWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
    private val headerImage: ZRoundedImageView?
    private val headerImageRight: ZRoundedImageView?
    private val titleView: StaticTextView?
    private val subtitleView: StaticTextView?
    private val textContainer: LinearLayout?
    private val iconView: ZIconFontTextView?
    private val headerContainer: ConstraintLayout?
    private val itemContainer: LinearLayout?
    private val cornerRadii = floatArrayOf(
        0f,
        0f,
        0f,
        0f,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius
    )

    init {
        // Passing this view as the root attaches the layout's children directly to it. The inflate
        // must run before the findViewById lookups below, or they would return null.
        inflate(context, R.layout.layout_multiline_text_snippet_type_11, this)
        headerImage = findViewById(R.id.header_image)
        headerImageRight = findViewById(R.id.header_image_right)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        textContainer = findViewById(R.id.header_text_container)
        iconView = findViewById(R.id.icon)
        headerContainer = findViewById(R.id.header_container)
        itemContainer = findViewById(R.id.item_container)

        // Both lambdas are evaluated lazily, so setup can happen here before any data exists.
        setupSnippetClick(this, { snippetData }, {
            snippetData?.let { data -> interaction?.onMultiLineTextSnippetType11Clicked(data) }
        })

        elevation = resources.getDimension(R.dimen.sushi_spacing_micro)

        setShadowColors(
            this,
            ContextCompat.getColor(context, R.color.color_transparent),
            ContextCompat.getColor(context, R.color.sushi_grey_400),
        )

        titleView?.compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun setData(data: MultilineTextSnippetDataType11?) {
        snippetData = data
        // The border color decides the outer background. If the border resolves, the whole card
        // gets a rounded fill with a stroke of strokeWidth. Otherwise the card's background is
        // cleared entirely.
        val borderColor: Int? = context?.resolveColor(snippetData?.borderColor)
        // The fill comes from the header's bgColor, not the snippet's. For example, with no
        // topContainer it resolves to the COLOR_SURFACE_PRIMARY token.
        val bgColor: Int = context?.resolveColor(snippetData?.topContainer?.bgColor) ?: run {
            context.resolveColorToken(ColorToken.COLOR_SURFACE_PRIMARY)
        }
        val radius: Float = cornerRadius
        if (borderColor != null) {
            setRoundedBackground(this, bgColor, radius, borderColor, strokeWidth)
        } else {
            background = null
        }

        snippetData?.topContainer?.run {
            headerImage?.apply {
                // Sizes the left image between the size_48 and size_56 dimensions before setImage
                // binds it.
                setImageWithSize(image, R.dimen.size_48, R.dimen.size_56)
            }
            headerImage?.setImage(image)
            // The text padding reads the image visibility left by the calls above. A visible image
            // gives sushi_spacing_macro padding and a hidden one gives sushi_spacing_base.
            textContainer?.setPaddingDimen(if (headerImage?.visibility == View.VISIBLE) R.dimen.sushi_spacing_macro else R.dimen.sushi_spacing_base)

            // The title and subtitle are converted through TextData3 with fixed type indices 44
            // and 12. The tags below reuse index 12.
            titleView?.bindText(TextData3.TextDataFactory.fromTextModel(
                typeIndex = 44,
                textModel = title
            ))
            subtitleView?.bindText(TextData3.TextDataFactory.fromTextModel(
                typeIndex = 12,
                textModel = subtitle
            ))
            iconView?.setIconData(icon)
        } ?: run {
            // Also reached when the icon view is missing from the layout
            headerImage?.visibility = View.GONE
            titleView?.visibility = View.GONE
            subtitleView?.visibility = View.GONE
            iconView?.visibility = View.GONE
            headerContainer?.background = null
        }
        // Holders are recycled, so tag views from the previous bind must be cleared before the new
        // ones are added.
        itemContainer?.removeAllViews()

        val backgroundColor: Int? = context?.resolveColor(snippetData?.bgColor)
        val borderColor2 : Int? = context?.resolveColor(snippetData?.borderColor)
        // The eight radii are x/y pairs per corner. The first two corners get 0 and the last two
        // get cornerRadius.
        val radii = cornerRadii
        if(borderColor2 != null){
            // There are three cases. With a border, the container gets a fill plus a stroke, and
            // the fill falls back to the surface token when bgColor is null. Without a border but
            // with bgColor, it gets a plain fill. With neither, its background is cleared.
            itemContainer?.let { setRoundedBackgroundWithStroke(it, bgColor = backgroundColor ?: context.resolveColorToken(ColorToken.COLOR_SURFACE_PRIMARY), cornerRadii = radii, strokeColor = borderColor2, strokeWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico) ) }
        } else if( backgroundColor != null) {
            ViewUtils2.setRoundedBackground(itemContainer, backgroundColor, radii) // qualified: the top-level twin is imported too
        } else  {
            itemContainer?.background = null
        }

        snippetData?.items?.forEach { item ->
            val view = LayoutInflater.from(context).inflate(R.layout.view_image_text_tag, null)
            view.layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            view.setMarginDimens(end = R.dimen.sushi_spacing_macro, bottom = R.dimen.sushi_spacing_femto)
            val tagImage = view.findViewById<ZRoundedImageView?>(R.id.tag_image)
            val tagTitle = view.findViewById<ZTextView?>(R.id.tag_text)

            tagImage?.apply {
                // The tag image is fixed at sushi_spacing_base on both sides and scaled with
                // FIT_CENTER.
                setImageWithSize(item?.imageData, R.dimen.sushi_spacing_base , R.dimen.sushi_spacing_base)
                scaleType = ImageView.ScaleType.FIT_CENTER
                loadImage(item?.imageData, null)
            }

            tagTitle?.apply {
                setTextData(TextData3.TextDataFactory.fromTextModel(
                    typeIndex = 12,
                    textModel = item?.titleData
                ))
            }

            tagTitle?.compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

            // The start margin is added only when the item has an image. This separates the text
            // from the image, so text-only tags stay flush.
            if(tagTitle != null && item?.imageData != null)  {
                tagTitle.setMarginDimens(start = R.dimen.sushi_spacing_macro)
            }

            itemContainer?.addView(view)

        }
        // maxHeight is applied as the container's minimum height, in pixels, and null gives 0.
        itemContainer?.minimumHeight = snippetData?.maxHeight ?: 0

        // The right image sits outside the header block, so it is bound on every call. Without a
        // topContainer it receives null.
        headerImageRight?.setImage(snippetData?.topContainer?.rightImage)
    }

    interface MultilineTextSnippetType11Interaction {
        fun onMultiLineTextSnippetType11Clicked(snippetData: MultilineTextSnippetDataType11)
    }

}
