/*
 * Draws a horizontal row with an image on the left and a title to its right, bound to
 * V3ImageTextSnippetDataType19. The init block creates and lays out both children once. setData
 * rebinds the image, the text and the background on every call, so a recycled row shows only what
 * the latest data carries. The row gets a rounded fill when bg_color is present and no background
 * otherwise.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type19

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.loadImage as loadFromImageData

class V3ImageTextSnippetView19 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), DataBindable<V3ImageTextSnippetDataType19> {

    val imageView = ZRoundedImageView(context)

    val titleView = ZTextView(context)

    /**
     * Corner radius used for either edge when the data leaves topRadius or bottomRadius null.
     */
    val defaultCornerRadius = context.resources.getDimensionPixelSize(R.dimen.dimen_0)

    init {
        val imageSize = context.resources.getDimensionPixelSize(R.dimen.size28)
        val spacing = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)

        orientation = HORIZONTAL

        imageView.apply {
            // The width is fixed to size28 and the height wraps. Together with adjustViewBounds,
            // this lets the image height follow the image's aspect ratio.
            layoutParams = LayoutParams(imageSize, LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.TOP
                leftMargin = spacing
                bottomMargin = spacing
            }
            // Without this, a wrap_content height would not scale to the fixed 28-size width.
            adjustViewBounds = true
        }
        addView(imageView)

        titleView.apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                leftMargin = spacing
                rightMargin = spacing
                gravity = Gravity.CENTER_VERTICAL
            }
        }
        addView(titleView)

    }

    override fun setData(data: V3ImageTextSnippetDataType19?) {
        imageView.loadFromImageData(data?.imageData)
        ViewUtils2.setTextData(
            titleView,
            TextData3.TextDataFactory.fromTextModel(23, data?.titleData)
        )

        val snippetBGColor = data?.snippetBGColor

        // The data != null check lets the compiler treat data as non-null for the radius reads
        // below. When data is null, snippetBGColor is null as well, so the else branch runs.
        if (data != null && snippetBGColor != null) {
            // If the ColorData cannot be resolved, the fill falls back to transparent, so the
            // rounded shape is still applied.
            val color = ViewUtils2.getColorFromColorData(context, snippetBGColor)
                ?: ContextCompat.getColor(context, R.color.color_transparent)
            // For example, a topRadius of 12 becomes 12f, and a null value becomes the dimen_0
            // size.
            val topRadius = data.topRadius?.toFloat() ?: defaultCornerRadius.toFloat()
            val bottomRadius = data.bottomRadius?.toFloat() ?: defaultCornerRadius.toFloat()
            ViewUtils2.setRoundedBackground(topRadius, bottomRadius, color, this)
        } else {
            // Clears the fill so that a recycled row does not keep a previous item's rounded
            // background.
            background = null
        }
    }

}
