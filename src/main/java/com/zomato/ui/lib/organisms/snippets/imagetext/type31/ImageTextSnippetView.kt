/*
 * Renders an ImageTextSnippetDataType31 as a card inflated from one layout: a rounded image with
 * an optional overlay, a title, a subtitle and a button. The constructor inflates the layout,
 * caches the child views and sends taps on the whole view to the optional listener along with the
 * currently bound item. setData stores the item in data and then fills each child from it, hiding
 * the button or image when they are missing. A click before any binding hands the listener null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type31

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType31ClickListener

class ImageTextSnippetView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: ImageTextType31ClickListener? = null
) : FrameLayout(ctx, attrs, defStyle), DataBindable<ImageTextSnippetDataType31> {

    private val container: FrameLayout
    private val image: ZRoundedImageView
    private val imageOverlay: ZRoundedImageView
    private val seeAll: ZButton
    private val subtitle: ZTextView
    private val title: ZTextView

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    init {
        inflate(context, R.layout.layout_image_text_snippet_type_31, this)
        container = findViewById(R.id.container)
        image = findViewById(R.id.image)
        imageOverlay = findViewById(R.id.imageOverlay)
        seeAll = findViewById(R.id.seeAll)
        subtitle = findViewById(R.id.subtitle)
        title = findViewById(R.id.title)
        // Taps on the whole snippet go to the interaction listener
        setOnClickListener {
            interaction?.onImageTextType31Click(data)
        }
    }

    /**
     * This public field is read by the click handler set in init; it stays null until the first
     * setData call with a non-null item.
     */
    @JvmField var data: ImageTextSnippetDataType31? = null

    override fun setData(item: ImageTextSnippetDataType31?) {
        // A null item leaves the previously bound item and every child view unchanged.
        item ?: return
        data = item
        subtitle.apply {
            ViewUtils.setTextData(this, ZTextData.create(13, item.subtitleData))
        }

        title.run {
            ViewUtils.setTextData(this, ZTextData.create(16, this@ImageTextSnippetView.data?.titleData))
            val languageCode = item.titleData?.text
            // Falls back to start alignment when no usable value is present
            this.gravity = languageCode?.takeIf { it.isNotEmpty() }?.let { ViewUtils.getGravity(it) } ?: Gravity.START
        }

        // The button's presence also decides whether the container is clickable; with no button,
        // both are switched off.
        item.getButtonData()?.run {
            seeAll.visibility = View.VISIBLE
            container.isClickable = true
            seeAll.bindData(item.getButtonData())
        } ?: run {
            seeAll.visibility = View.GONE
            container.isClickable = false
        }

        item.imageData?.run {
            image.visibility = View.VISIBLE
            ViewUtils.loadImage(image, this, 1f)
            val topPadding : Float = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between).toFloat()
            // A circle, rectangle or rounded shape gets the spacing radius; an image without a
            // shape stays square (0).
            ViewUtils.setCornerRadiusByShape(this, image, DEFAULT_VALUE.toFloat(), topPadding, topPadding, topPadding)
        } ?: run {
            // INVISIBLE rather than GONE keeps the image's slot in the layout, and an aspect ratio
            // of 1 keeps that empty slot square.
            image.aspectRatio = 1f
            image.visibility = View.INVISIBLE
        }

        // Null counts as required. With a title and an image present, a null or true flag shows
        // the overlay. Only an explicit false, or a missing title or image, hides it.
        if (item.titleData != null && item.imageData != null && item.getImageOverlayRequired() != false) { //check if text data present
            imageOverlay.visibility = View.VISIBLE
        } else {
            imageOverlay.visibility = View.GONE
        }


    }
}
