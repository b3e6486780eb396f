/*
 * Right-aligned LinearLayout that inflates the type-36 layout into itself and shows an image and a
 * title from V3ImageTextSnippetDataType36. Both child views are looked up once at construction.
 * setData then loads the image and sets the title.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type36

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.utils.loadImage

class V3ImageTextSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes),
    DataBindable<V3ImageTextSnippetDataType36> {

    val imageView: ZRoundedImageView
    val titleView: ZTextView
    var currentData: V3ImageTextSnippetDataType36? = null

    init {
        inflate(context, R.layout.layout_v3_image_text_snippet_type_36, this)
        gravity = Gravity.RIGHT
        imageView = findViewById(R.id.image)
        titleView = findViewById(R.id.title)
    }

    override fun setData(data: V3ImageTextSnippetDataType36?) {
        // Null data returns early, leaving the previous image, title and currentData in place.
        data ?: return
        currentData = data
        imageView.loadImage(data.imageData)
        // The TextData2 title is converted to TextData3, with grey passed as its colour argument.
        titleView.setTextData(
            TextData3.fromTextModel(1, textDataType2 = data.titleData, color = R.color.sushi_grey_500)
        )
    }
}
