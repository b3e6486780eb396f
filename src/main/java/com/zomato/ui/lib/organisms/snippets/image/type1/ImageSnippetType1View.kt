package com.zomato.ui.lib.organisms.snippets.image.type1

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * The image snippet type 1: shows the bound image.
 */
class ImageSnippetType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr), DataBindable<ImageSnippetType1Data> {

    @JvmField
    var data: ImageSnippetType1Data? = null

    init {
        adjustViewBounds = true
    }

    override fun setData(data: ImageSnippetType1Data?) {
        this.data = data
        ViewUtils2.loadImage(this, data?.imageData, null, null)
    }
}
