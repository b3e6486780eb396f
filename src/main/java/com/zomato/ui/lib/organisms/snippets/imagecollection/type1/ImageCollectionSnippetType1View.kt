package com.zomato.ui.lib.organisms.snippets.imagecollection.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.snippets.radiobutton.type5.SwitchClickListener
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.headers.HeaderClickListener

/**
 * The image collection snippet type 1: the two images of its right container's top part; a tap on
 * either hands that image's click action to [listener].
 */
class ImageCollectionSnippetType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val listener: ImageCollectionSnippetType1Interaction? = null,
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ImageCollectionSnippetType1Data> {

    var currentData: ImageCollectionSnippetType1Data? = null

    private val image1 = ImageView(context)
    private val image2 = ImageView(context)

    init {
        orientation = HORIZONTAL
        addView(image1, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(image2, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        image1.setOnClickListener(HeaderClickListener(this, 2))
        image2.setOnClickListener(SwitchClickListener(this, 28))
    }

    override fun setData(data: ImageCollectionSnippetType1Data?) {
        currentData = data
        val top = data?.rightContainer?.topContainer
        ViewUtils2.loadImage(image1, top?.container1Data?.imageData, null, null)
        ViewUtils2.loadImage(image2, top?.container2Data?.imageData, null, null)
    }
}
