package com.zomato.ui.lib.organisms.snippets.crystal

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.resolveDimen
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setImage
import com.zomato.ui.atomiclib.utils.ViewUtils2.setImageDimensions
import com.zomato.ui.atomiclib.utils.ViewUtils2.setText
import com.zomato.ui.atomiclib.utils.toPx

/**
 * Generic view to render a tag with left image and text.
 * [TagSnippetData] is the model class used to pass data to this view.
 */
class ImageTextTag @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(ctx, attrs, defStyleAttr) {

    /**
     * Roundedimageview used to render the left image in the tag
     */
    val tagImageView: ZRoundedImageView

    /**
     * TextView used to render the title text in the tag
     */
    val tagTextView: ZTextView

    /**
     * Inflating into this view attaches the layout's children here, so both lookups below must run
     * after it or they return null and the non-null fields fail at init.
     */
    init {
        View.inflate(context, R.layout.view_image_text_tag, this)
        tagImageView = findViewById(R.id.tag_image)
        tagTextView = findViewById(R.id.tag_text)
    }

    /**
     * Function to set data in the image text tag
     * @param data model class of type [TagSnippetData] to describe data to be populated in the tag
     */
    fun setData(data: TagSnippetData?) {
        // A null model leaves the tag showing whatever it held before; nothing is cleared.
        data ?: return

        // Falls back to white when the colour can't be resolved, so the tag never has a
        // transparent background by default.
        val bgColor = context.resolveColor(data.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white)
        // A server corner radius is in dp and is converted to px here; without one, a dimension
        // resource is used as the radius instead.
        val cornerRadius = data.cornerRadius?.toPx()?.toFloat() ?: (resolveDimen(R.dimen.sushi_action_item_drawable_size, context)).toFloat()
        // An unresolved border colour becomes 0, a fully transparent colour, so the stroke is
        // still drawn but invisible.
        val borderColor = context.resolveColor(data.borderColor) ?: 0
        val borderStroke = resolveDimen(R.dimen.border_stroke_width, context)
        setRoundedBackground(bgColor = bgColor, radius = cornerRadius, borderColor = borderColor, borderWidth = borderStroke)

        // The text style id and purple colour are fixed here, so the title always uses this style.
        setText(
                tagTextView,
                TextData3.create(
                        31,
                        data.title,
                        textColorRes = R.color.sushi_purple_500
                )
        )

        // An image attached to the title takes priority over the tag's own image.
        val imageData = data.title?.imageData ?: data.image
        tagImageView.setImage(imageData, null)
        // The image is set twice; this second call forces a square aspect with padding.
        setImageDimensions(tagImageView, imageData, aspectRatio = 1.0f, defaultImageSize = R.dimen.dimen_16)
    }
}
