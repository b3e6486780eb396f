/*
 * Vertical footer view that shows an image and a title and reports clicks to an optional
 * interaction. setData stores the item, picks an image source, sets the title and background, then
 * applies margins and padding to the whole view, the title and the image, each from its layout
 * config or from fixed dimension defaults. Every setting is written on each bind, so a reused view
 * keeps nothing from the previous item.
 */
package com.zomato.ui.lib.organisms.snippets.footer

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class FooterSnippetType2View @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = DEFAULT_FLAG,
        val interaction: FooterSnippetType2Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<FooterSnippetType2Data> {

    /**
     * The last item bound; the click listener reads it at click time, so a click reports the
     * latest item, or null before any bind.
     */
    var currentData: FooterSnippetType2Data? = null
    private val imageView: ZRoundedImageView
    private val titleView: ZTextView

    companion object {
        const val DEFAULT_FLAG = 0
    }

    init {
        inflate(context, R.layout.layout_footer_snippet_type_2, this)
        imageView = findViewById(R.id.image)
        titleView = findViewById(R.id.title)
        orientation = VERTICAL
        // With no interaction the click does nothing.
        setOnClickListener { interaction?.onSnippetClick(currentData) }
    }

    override fun setData(data: FooterSnippetType2Data?) {
        // A null item returns early and leaves the previous content and currentData in place.
        data ?: return
        currentData = data
        // Reset first because the last branch below may have hidden the image on an earlier bind.
        imageView.visibility = View.VISIBLE
        val imageData = data.imageData
        // A non-empty url wins, then defaultImageRes, otherwise the image is hidden. For example,
        // an empty url with defaultImageRes set shows the resource, and with both missing the
        // image is GONE.
        if (imageData != null && imageData.url.isNotEmpty()) {
            ViewUtils.setImageData(imageView, imageData)
        } else if (data.defaultImageRes != null) {
            imageView.setImageResource(data.defaultImageRes)
        } else {
            imageView.visibility = View.GONE
        }
        ViewUtils.setTextData(titleView, ZTextData.create(22, data.titleData, textColorRes = R.color.sushi_grey_400))

        // Falls back to the macro spacing dimension when drawablePadding is null.
        titleView.compoundDrawablePadding = data.drawablePadding ?: ViewUtils.getDimenPixels(R.dimen.sushi_spacing_macro, context)
        // A null gradient gives a null background, which clears any drawable from a previous bind.
        val backgroundDrawable = data.bgGradient?.createBackgroundDrawable(context, GradientDrawable.Orientation.TOP_BOTTOM)
        background = backgroundDrawable

        // Without a config the view gets zero margins and loose spacing above and below.
        data.layoutConfigData?.run {
            ViewUtils2.setLayoutMargins(this@FooterSnippetType2View, this)
            ViewUtils2.setPaddingFromConfig(this@FooterSnippetType2View, this)
        } ?: run {
            ViewUtils.setMarginsPx(this, 0, 0, 0, 0)
            setPadding(
                0,
                ViewUtils.getDimenPixels(R.dimen.sushi_spacing_loose, context),
                0,
                ViewUtils.getDimenPixels(R.dimen.sushi_spacing_loose, context)
            )
        }

        // Without a config the title gets dimension-based margins and its padding cleared.
        data.textLayoutConfigData?.run {
            ViewUtils2.setLayoutMargins(titleView, this)
            ViewUtils2.setPaddingFromConfig(titleView, this)
        } ?: run {
            ViewUtils.setMarginsFromDimens(titleView,
                R.dimen.sushi_spacing_extra,
                R.dimen.sushi_spacing_macro,
                R.dimen.sushi_spacing_extra,
                R.dimen.sushi_spacing_femto
            )
            titleView.setPadding(0, 0, 0, 0)
        }

        // Same pattern for the image, whose fallback also zeroes its padding.
        data.imageLayoutConfigData?.run {
            ViewUtils2.setLayoutMargins(imageView, this)
            ViewUtils2.setPaddingFromConfig(imageView, this)
        } ?: run {
            ViewUtils.setMarginsFromDimens(imageView,
                R.dimen.sushi_spacing_extra,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto
            )
            imageView.setPadding(0, 0, 0, 0)
        }
    }
}
