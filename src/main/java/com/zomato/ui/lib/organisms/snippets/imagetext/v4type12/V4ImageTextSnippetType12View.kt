/*
 * Builds a horizontal row from an inflated layout that holds a title and two rounded images, and
 * fills it from V4ImageTextSnippetType12Data. The init block looks up the child views once and
 * attaches a tracked click listener to the right image. setData stores the data and then binds the
 * title, sizes and loads both images, paints a rounded background on the whole row and sets the
 * title's margins.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type12

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.MarginConfigData
import com.zomato.ui.atomiclib.data.text.StyledTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type51.ImageTextClickListener

class V4ImageTextSnippetType12View @JvmOverloads constructor(
    ctx: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interaction: V4ImageTextSnippetType12Interaction? = null
) : LinearLayout(ctx, attributes, defStyleAttr), DataBindable<V4ImageTextSnippetType12Data> {

    private val titleView: StaticTextView?
    private val rightImageView: ZRoundedImageView?
    private val leftImageView: ZRoundedImageView?

    private var data: V4ImageTextSnippetType12Data? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_v4_image_text_snippet_type_12, this, true)
        orientation = HORIZONTAL
        titleView = findViewById(R.id.title_view)
        rightImageView = findViewById(R.id.right_image_view)
        leftImageView = findViewById(R.id.left_image_view)

        // The lambda reads the data field when the click happens, not when the listener is built,
        // so it always sees whatever setData stored last and yields null before any data arrives.
        rightImageView?.let {
            ViewUtils.setLazyTrackedClickListener(
                it,
                { data?.rightImage },
                ImageTextClickListener(this, 11)
            )
        }
    }

    override fun setData(data: V4ImageTextSnippetType12Data?) {
        this.data = data

        // A null argument clears the stored data and returns here, so the views keep whatever was
        // last bound to them.
        val d = data ?: return

        StaticViewBinder.bindText(
            titleView,
            StyledTextData.fromTextModel(
                35,
                d.title
            ),
            0,
            View.GONE
        )

        val rightImageData = this.data?.rightImage
        // Both images get size_42 passed as the width and height defaults to applyImageSize.
        ViewUtils.applyImageSize(rightImageView, rightImageData, R.dimen.size_42, R.dimen.size_42)
        rightImageView?.let { ViewUtils.loadImage(it, this.data?.rightImage, null) }

        val leftImageData = this.data?.leftImage
        ViewUtils.applyImageSize(leftImageView, leftImageData, R.dimen.size_42, R.dimen.size_42)
        leftImageView?.let { ViewUtils.loadImage(it, this.data?.leftImage, null) }

        val context = context
        // If snippetBgColor is missing or does not resolve, the row falls back to the transparent
        // colour token.
        val bgColor = ViewUtils.resolveColor(context, this.data?.snippetBgColor)
            ?: ViewUtils.getColorForToken(context, ColorToken.COLOR_BASE_TRANSPARENT)
        // cornerRadius is in dp and is converted to pixels, so 8 on a density-2 screen becomes
        // 16f. Without it the radius is the sushi_spacing_femto dimension.
        val corner = this.data?.cornerRadius?.let {
            ViewUtils.dpToPxFloat(it)
        } ?: context.resources.getDimension(R.dimen.sushi_spacing_femto)
        ViewUtils.setRoundedBackground(corner, bgColor, this)

        // When the data carries no margin config, the title gets MarginConfigData(16, 16, 0, 12).
        titleView?.let {
            ViewUtils.applyMargins(it, this.data?.marginConfigData ?: MarginConfigData(16, 16, 0, 12))
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
