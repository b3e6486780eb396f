/*
 * Renders one resolved tag item as a padded, rounded, bordered row holding an image, a title and a
 * subtitle inflated from a layout. The constructor sets up the child views, padding, a press-scale
 * animator and a click handler once. setData then stores the item and binds its fields, so a click
 * reports whichever item was bound last. When the item gives no colors, the background falls back
 * to the theme window background and the border to a grey resource.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class TagLayoutItemView @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = defaultValue,
    val interaction: TagClickListener? = null
) : LinearLayout(ctx, attributeSet, defStyle), DataBindable<ZTagLayoutItemDataType2> {

    private val leftImage: ImageView
    private val title: ZTextView
    private val subtitle: ZTextView

    /**
     * The same corner_radius_base dimension also sets the padding in init.
     */
    val radius: Float = resources.getDimensionPixelOffset(R.dimen.corner_radius_base).toFloat()

    val strokeWidth: Int = ViewUtils.getDimenPixelSize(R.dimen.border_stroke_width, context)
    /**
     * Only setData writes this, and the click handler reads it.
     */
    var data: ZTagLayoutItemDataType2? = null
        private set

    init {
        View.inflate(context, R.layout.layout_text_tag_type2_item, this)

        leftImage = findViewById(R.id.leftImage)
        subtitle = findViewById(R.id.subtitle)
        title = findViewById(R.id.title)

        val padding = resources.getDimensionPixelOffset(R.dimen.corner_radius_base)
        setPadding(padding, padding, padding, padding)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        // The let skips the callback while data is null, so a click before any bind does nothing,
        // even though the listener accepts null.
        setOnClickListener {
            data?.let { interaction?.onTagLayoutType2Clicked(it) }
        }
    }

    override fun setData(data: ZTagLayoutItemDataType2?) {
        this.data = data

        ViewUtils.setResolvedImageData(
            leftImage,
            data?.imageData,
            null
        )

        ViewUtils.bindText(
            title,
            data?.titleData
        )

        ViewUtils.bindText(
            subtitle,
            data?.subtitleData
        )

        val colorData = data?.bgColorData
        // A null item or a missing bg_color both fall back to the theme windowBackground
        // attribute.
        val bgColor = colorData?.resolveColor(context) ?: ThemeUtils.getColorFromAttr(android.R.attr.windowBackground, context)

        val borderColorData = data?.borderColorData
        val borderColor = borderColorData?.resolveColor(context) ?: resources.getColor(R.color.sushi_grey_300)

        // All eight radius entries get the same value, so every corner is rounded equally. The
        // border uses the strokeWidth that was read once in the constructor.
        ViewUtils.setRoundedBackground(
            this,
            bgColor,
            floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
            borderColor,
            strokeWidth,
            null,
            null
        )
    }

    companion object {
        private const val defaultValue = 0
    }

    /**
     * This listener is optional, so a view built without one ignores clicks.
     */
    interface TagClickListener {
        fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?)
    }
}
