/*
 * Shows a type 24 snippet as a LinearLayout that inflates its layout into itself and then binds
 * styled title, subtitle and image data onto the inflated views. The three child views are found
 * by id once, in the constructor, and setData reuses them on every bind.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type24

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class V2ImageTextSnippetType24View : LinearLayout, DataBindable<ZV2ImageTextSnippetDataType24> {
    val titleView: ZTextView
    val subtitleView: ZTextView
    val imageView: ZRoundedImageView

    constructor(context: Context) : super(context) {
        // The layout has to be inflated into this view before the findViewById calls below, or
        // they would find no views.
        View.inflate(context, R.layout.layout_v2_image_text_type_24, this)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        imageView = findViewById(R.id.image)
    }

    override fun setData(data: ZV2ImageTextSnippetDataType24?) {
        ViewUtils.setTextData(titleView, data?.zTitleData)
        ViewUtils.setTextData(subtitleView, data?.zSubtitle)
        // The two trailing nulls fill the optional parameters of ViewUtils.setImageData.
        ViewUtils.setImageData(imageView, data?.zImageData, null, null)
    }
}
