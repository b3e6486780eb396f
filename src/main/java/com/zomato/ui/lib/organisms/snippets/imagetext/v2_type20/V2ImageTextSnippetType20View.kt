/*
 * Builds the type-20 image-text card: init inflates the layout, caches the child views, styles the
 * card and wires two click listeners, and setData then fills those views from a
 * V2ImageTextSnippetDataType20. The listeners read currentData at tap time, so a click reports
 * whatever setData stored last and does nothing before non-null data arrives. Optional parts of
 * the model switch the visibility of the bottom strip, the overlay and the overlay text.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * The interaction parameter has no default value, so every constructor call must supply it, even
 * though attrs and defStyleAttr can be left out.
 */
class V2ImageTextSnippetType20View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: V2ImageTextSnippetType20Interaction?
) : FrameLayout(ctx, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType20> {

    /**
     * setData writes this before its null check, so binding null turns both click listeners into
     * no-ops while the views keep their previous content.
     */
    var currentData: V2ImageTextSnippetDataType20? = null
    val image: ZRoundedImageView
    val subtitle1: ZTextView
    val subtitle2: ZTextView
    val title: ZTextView
    val bottomContainer: LinearLayout
    val copyIcon: ZIconFontTextView
    val scratchCardContainer: CardView
    val overlayContainer: FrameLayout
    val overlayImage: ZRoundedImageView
    val overlayText: ZTextView

    init {
        inflate(context, R.layout.layout_image_text_v2_type20, this)
        image = findViewById(R.id.image)
        subtitle1 = findViewById(R.id.subtitle1)
        subtitle2 = findViewById(R.id.subtitle2)
        title = findViewById(R.id.title)
        bottomContainer = findViewById(R.id.bottomContainerLL)
        copyIcon = findViewById(R.id.icon)
        scratchCardContainer = findViewById(R.id.scratchviewcontainer)
        overlayContainer = findViewById(R.id.overlay_container)
        overlayImage = findViewById(R.id.overlay_image)
        overlayText = findViewById(R.id.overlay_text)
        val cornerRadius = resources.getDimension(R.dimen.sushi_spacing_extra)
        val backgroundColor = ContextCompat.getColor(context, R.color.sushi_white)
        ViewUtils2.setRoundedBackground(cornerRadius, backgroundColor, this)
        elevation = resources.getDimension(R.dimen.sushi_spacing_micro)
        setOnClickListener { view ->
            currentData?.let { interaction?.onZV2ImageTextSnippetType20Clicked(view, it) }
        }
        copyIcon.setOnClickListener {
            currentData?.let { data -> interaction?.onZV2ImageTextSnippetType20CopyIconClicked(data) }
        }
    }

    override fun setData(data: V2ImageTextSnippetDataType20?) {
        currentData = data
        if (data == null) return

        // The name is unique per snippet id so a shared-element transition can find this card,
        // e.g. id 7 gives "overlay_card_7", while a null id yields "overlay_card_null".
        val transitionName = "overlay_card_${data.id}"
        scratchCardContainer.transitionName = transitionName

        title?.let {
            ViewUtils2.setTextData(
                it,
                ZTextData.create(24, data.titleData, textColorAttr = R.attr.color_text_default)
            )
        }
        subtitle1?.let {
            ViewUtils2.setTextData(
                it,
                ZTextData.create(11, data.subtitleData, textColorAttr = R.attr.themeColor500)
            )
        }

        image?.let {
            ViewUtils2.setImageData(it, data.imageData)
        }

        // Without a copy container the strip turns INVISIBLE rather than GONE, so it still
        // occupies its space in the layout.
        data.copyContainer?.let { container ->
            bottomContainer?.visibility = View.VISIBLE
            subtitle2?.let {
                ViewUtils2.setTextData(
                    it,
                    ZTextData.create(11, container.titleData, textColorAttr = R.attr.color_text_secondary),
                    4
                )
            }
            copyIcon?.let {
                ViewUtils2.setIconData(it, container.copyIcon)
            }
        } ?: run {
            bottomContainer?.visibility = View.INVISIBLE
        }

        // The overlay frame is shown only when the overlay container carries an image, and a
        // missing container hides both the overlay frame and its image with GONE.
        data.overlayContainer?.let { container ->
            container.imageData?.let {
                overlayContainer.visibility = View.VISIBLE
                overlayImage?.let { 
                    ViewUtils2.loadImage(it, data.overlayContainer?.imageData, null)
                }
            }
        } ?: run {
            overlayContainer.visibility = View.GONE
            overlayImage.visibility = View.GONE
        }

        // The overlay title is handled separately from the image, so its text appears whenever a
        // title is present, whether or not the overlay image was shown.
        data.overlayContainer?.titleData?.let { titleData ->
            overlayText.visibility = View.VISIBLE
            ViewUtils2.bindTextData(
                overlayText,
                ZTextData.create(11, titleData, textColorAttr = R.attr.color_text_secondary)
            )
        } ?: run {
            overlayText.visibility = View.GONE
        }
    }

    companion object {
        const val VERSION = 0
    }
}
