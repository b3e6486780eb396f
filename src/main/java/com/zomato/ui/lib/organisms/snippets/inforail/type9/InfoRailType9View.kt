/*
 * Shows an info rail as a constrained layout with a title, subtitle, image and an optional credits
 * row made of text, a button and a separator. The init block inflates the layout and caches the
 * child views. setData then applies a gradient background with a border, adds horizontal padding
 * and binds each part. Taps on the credits button go to the interaction supplied through the
 * constructor.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type9

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2 as ZImageDataType1
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData3 as TextDataType2
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.ImageViewUtils

/**
 * JvmOverloads makes constructors that drop trailing arguments, so XML inflation gets a view with
 * no interaction and button taps do nothing.
 */
class InfoRailType9View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: InfoRailType9Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<InfoRailType9Data> {

    /**
     * Holds the last non-null item bound; the button click listener reads it when a tap happens.
     */
    var data: InfoRailType9Data? = null
        private set
    private val separator: ZSeparator
    private val credits: ZTextView
    private val creditsButton: ZButton
    private val image: ZRoundedImageView
    private val subtitle: ZTextView
    private val title: ZTextView

    init {
        inflate(ctx, R.layout.layout_info_rail_type_9, this)
        separator = findViewById(R.id.bottom_separator)
        credits = findViewById(R.id.credits)
        creditsButton = findViewById(R.id.credits_cta)
        image = findViewById(R.id.image)
        subtitle = findViewById(R.id.subtitle)
        title = findViewById(R.id.title)
        // The view fills its parent's width and wraps its content's height, whatever the inflating
        // parent would have set.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // The data is read at tap time, so the listener follows later setData calls; before any
        // binding it passes null.
        creditsButton.setOnClickListener { interaction?.onInfoRailType9ButtonClick(data?.bottomButton) }
    }

    private fun setImageData(imageData: ZImageDataType1?) {
        // Sizes the image view from the image data and two dimension resources before loading, so
        // the size is set when the image loads or the view hides.
        ImageViewUtils.resizeImageToData(image, imageData, R.dimen.size_94, R.dimen.size_133)
        ViewUtils.loadImageOrHide(image, imageData, null)
    }

    private fun setSubTitleData(textData: TextData?) {
        // Subtitle color comes from a theme attribute, while the credits text uses a fixed color
        // resource.
        ViewUtils.bindTextData(
            subtitle,
            TextDataType2.fromTextModel(
                type = 24,
                data = textData,
                textColorAttr = R.attr.color_text_default
            )
        )
    }

    private fun setTitleData(textData: TextData?) {
        // A missing title hides the view; otherwise text and start/end icons go into one styled
        // string.
        if (textData == null) {
            title.visibility = GONE
        } else {
            title.visibility = VISIBLE
            val context = context
            val text = textData.text
            val iconStart = IconTextData.create(textData.iconStart).text
            val iconEnd = IconTextData.create(textData.iconEnd).text
            val textSize = ViewUtils.getDimenPixels(R.dimen.sushi_textsize_600, context)
            // Uses the start icon's color, falling back to sushi_black when that color can't be
            // resolved to a value.
            val colors = intArrayOf(
                getContext()?.let { ViewUtils.resolveColorData(it, textData.iconStart?.color) }
                    ?: ContextCompat.getColor(getContext(), R.color.sushi_black)
            )
            val sizes = floatArrayOf(
                ViewUtils.getDimenPixels(R.dimen.sushi_textsize_700, context).toFloat()
            )
            // The special text size comes from sushi_textsize_600, while the single entry in sizes
            // comes from sushi_textsize_700.
            title.text = ViewUtils.buildPriceText(
                context = context,
                strText = text,
                strSpecialColor = R.color.sushi_black,
                iconStart = iconStart,
                iconEnd = iconEnd,
                specialTextSize = textSize.toFloat(),
                specialColors = colors,
                sizes = sizes
            )
        }
    }

    override fun setData(data: InfoRailType9Data?) {
        // A null item returns at once, so the view keeps showing whatever it was bound to before.
        if (data == null) return
        this.data = data

        data.backgroundGradient?.let {
            // This writes the stroke settings into the data's own gradient object, so rebinding
            // the same item sets them again.
            it.strokeColor = ColorResolver.create(data.borderColor)
            val context = context
            it.strokeWidth = ViewUtils.getDimenPixels(R.dimen.sushi_spacing_pico, context)
            it.cornerRadius = 0f
            ViewUtils.setGradientBackground(this, it, orientation = GradientDrawable.Orientation.BOTTOM_TOP)
        } ?: run {
            background = null
        }

        val context = context
        ViewUtils.setPadding(
            this,
            left = ViewUtils.getDimenPixels(R.dimen.sushi_spacing_base, context),
            right = ViewUtils.getDimenPixels(R.dimen.sushi_spacing_base, context)
        )

        setTitleData(data.titleData)
        setSubTitleData(data.subtitle)
        setImageData(data.image)

        val bottomTitle = data.bottomTitle
        val bottomButton = data.bottomButton
        // The credits row shows only when both the bottom title and the button exist; if either is
        // missing, the text, button and separator are all hidden.
        if (bottomTitle != null && bottomButton != null) {
            credits.visibility = VISIBLE
            creditsButton.visibility = VISIBLE
            separator.visibility = VISIBLE
        } else {
            credits.visibility = GONE
            creditsButton.visibility = GONE
            separator.visibility = GONE
        }

        // Binding still runs when the row is hidden, so the views hold the current item's values
        // rather than stale ones.
        ViewUtils.bindTextData(
            credits,
            TextDataType2.fromTextModel(
                type = 33,
                data = bottomTitle,
                textColorRes = R.color.sushi_grey_800
            )
        )

        creditsButton.setData(bottomButton)
    }

    /**
     * Implemented by the host to handle taps on the credits button.
     */
    interface InfoRailType9Interaction {
        fun onInfoRailType9ButtonClick(data: ButtonData?)
    }
}
