package com.zomato.ui.lib.organisms.snippets.imagetext.type9

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.utils.ViewUtils2.loadImage
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * The image text type 9 snippet: a rounded image at [ASPECT_RATIO], sized by its renderer from the
 * items per screen. A tap reports the item to [interaction].
 */
class ImageTextSnippetType9View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextSnippetType9Interaction? = null
) : FrameLayout(ctx, attrs, defStyleAttr), DataBindable<ImageTextSnippetDataType9> {

    companion object {
        /** Width / height of the image. */
        const val ASPECT_RATIO = 1f
    }

    var data: ImageTextSnippetDataType9? = null
        private set

    private val image = ZRoundedImageView(ctx)

    init {
        image.setCornerRadius(resources.getDimension(R.dimen.sushi_spacing_base))
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener { interaction?.onImageTextType9Click(data) }
    }

    override fun setData(data: ImageTextSnippetDataType9?) {
        this.data = data
        if (data?.imageData?.url.isNullOrBlank()) {
            image.visibility = View.GONE
        } else {
            image.visibility = View.VISIBLE
            image.loadImage(data?.imageData, ASPECT_RATIO)
        }
    }
}
