/*
 * Renders a type-11 image-text snippet as a title, an image, a tag-styled button and a
 * ticket-shaped background. Construction inflates the layout and looks up the child views once,
 * and setData then copies one ImageTextSnippetDataType11 onto them and keeps it in snippetData.
 * All constructors route through the four-argument one, which stores the optional interaction only
 * after the init block has already run.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type11

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.atom.ZTicketBackground
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.ImageTextClickListener
import androidx.core.content.ContextCompat

class ImageTextSnippetView : FrameLayout, DataBindable<ImageTextSnippetDataType11> {
    constructor(context: Context, interaction: ImageTextSnippetInteraction?) : this(context, null, 0, interaction)
    constructor(context: Context, attrs: AttributeSet?,
                interaction: ImageTextSnippetInteraction?) : this(context, attrs, 0, interaction)
    constructor( context: Context,  attrs: AttributeSet?,
                 defStyleAttr: Int,  interaction: ImageTextSnippetInteraction?) : super(context, attrs, defStyleAttr) {
        this.interaction = interaction
    }
    private val imageView: ZRoundedImageView
    private val buttonView : ZTextView
    private val titleView : ZTextView
    private val ticketView : ZTicketBackground
    var snippetData: ImageTextSnippetDataType11? = null
    val interaction: ImageTextSnippetInteraction?

    init {
        // Inflates into this FrameLayout itself, so the findViewById calls below must come after
        // it.
        View.inflate(context, R.layout.layout_image_text_snippet_type_11, this)
        imageView = findViewById(R.id.image)
        buttonView = findViewById(R.id.button)
        titleView = findViewById(R.id.title)
        ticketView = findViewById(R.id.ticketView)
        // The listener is given this view rather than the data, so on click it can only see
        // whatever was bound last.
        setOnClickListener(ImageTextClickListener(this, 4))
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    override fun setData(item: ImageTextSnippetDataType11?) {
        // A null item is ignored, so the views and snippetData from the previous bind stay in
        // place.
        if (item == null) return
        ViewUtils.setTextData(titleView, ZTextData.create(24, item.title))
        ViewUtils.setImageData(imageView, item.imageData)

        ViewUtils.setTextData(buttonView, ZTextData.create(34, item.tagButton?.title))
        // If the tag color is absent or cannot be resolved, neither background call runs, so a
        // reused view keeps the background from its earlier bind.
        val bgColorInt = ViewUtils.getColorFromData(context, item.tagButton?.bgColor)
        bgColorInt?.let { bgColor ->
            buttonView.setBackgroundColor(bgColor)

            // Dashed border, only when the tag also has a border color
            val borderColorInt = ViewUtils.getColorFromData(context, item.tagButton?.borderColor)
            borderColorInt?.let { borderColor ->
                val cornerRadius = resources.getDimensionPixelOffset(R.dimen.corner_radius_base).toFloat()
                val borderWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)

                // Replaces the plain color set above with a rectangle of the same fill plus a
                // dashed stroke, where setStroke takes width, color, dash length (micro spacing)
                // and gap (nano spacing).
                val backgroundDrawable = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    setColor(bgColor)
                    // A zero radius dimension leaves the default square corners.
                    if (cornerRadius > 0) this.cornerRadius = cornerRadius
                    setStroke(borderWidth, borderColor,
                            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat(),
                            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano).toFloat())
                }

                buttonView.background = backgroundDrawable
            }
        }
        // Falls back to sushi_white when the promo color is missing or unresolved, so the ticket
        // never keeps a stale color from a reused view.
        ticketView.setTicketBackgroundColor(ViewUtils.getColorFromData(context, item.promoBackgroundColor)?:ContextCompat.getColor(context,R.color.sushi_white))
        // Stored only after every view has been updated.
        snippetData = item
    }
}
