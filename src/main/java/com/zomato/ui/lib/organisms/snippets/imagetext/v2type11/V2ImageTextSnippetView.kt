/*
 * Shows a V2ImageTextSnippetDataType11 as a full-width card with an image above a title. The
 * constructor inflates the layout, caches both child views and sets the rounded, stroked
 * background once. setData then only refreshes the image and the text, so it can be called again
 * with new data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type11

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class V2ImageTextSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr),
    DataBindable<V2ImageTextSnippetDataType11> {

    val imageView: ImageView
    val titleView: ZTextView

    init {
        // The inflate must run first, because the lookups below search this view's newly added
        // children.
        inflate(context, R.layout.layout_v2_image_text_snippet_type_11, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        imageView = findViewById(R.id.topImage)

        titleView = findViewById(R.id.title)

        // The background does not depend on the data, so it is applied once here and not on every
        // bind.
        ViewUtils.setRoundedBackgroundWithStroke(
            this,
            ContextCompat.getColor(context, R.color.sushi_grey_900),
            ViewUtils.getDimenInPx(R.dimen.sushi_spacing_micro, context),
            ContextCompat.getColor(context, R.color.sushi_grey_700),
            ViewUtils.getDimenInPx(R.dimen.sushi_spacing_pico, context),
        )
    }

    /**
     * A null item is not rejected: null image and title data are passed straight to the helpers,
     * and the text keeps the fixed style 23 with a white colour.
     */
    override fun setData(data: V2ImageTextSnippetDataType11?) {
        ViewUtils.loadImage(imageView, data?.imageData, null)

        ViewUtils.setTextData(titleView,
        ZTextData.create(23, data?.titleData,
            textColorRes = R.color.sushi_white))
    }
}
