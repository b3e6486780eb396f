/*
 * Inflates and binds one info item view: a vertical, horizontally centred layout holding a title,
 * a rounded image and an icon. setData stores the item and binds each part in turn. The icon view
 * is sized from the icon's own size or a base spacing, and hidden when the item has no icon.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type13

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindIconData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindImageData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.setViewSize
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.setImageDimensions

class ZV2ResCardType13Item @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(ctx, attrs, defStyleAttr), DataBindable<ZInfoItemData> {

    // region views
    val titleView by lazy { findViewById<ZTextView>(R.id.title) }
    /**
     * Each view is looked up on first access, which comes after init has inflated the layout into
     * this view.
     */
    val iconView by lazy { findViewById<ZIconFontTextView>(R.id.icon) }
    val imageView by lazy { findViewById<ZRoundedImageView>(R.id.image) }
    // endregion

    val baseSpacing = AtomicLibUtils.getDimensionSize(R.dimen.sushi_spacing_base)

    init {
        View.inflate(ctx, R.layout.v2_res_card_type_13_info_item, this)
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
    }

    // region data instances
    var itemData: ZInfoItemData? = null
    // endregion

    override fun setData(data: ZInfoItemData?) {
        // A null item returns early and leaves whatever the views last showed.
        data ?: return

        itemData = data

        // Title
        titleView.bindTextData(data.zTextData)

        // Image
        imageView.setImageDimensions(itemData?.imageData, 1.0f, R.dimen.dimen_20)
        bindImageData(imageView, ZImageData.create(data.imageData), null)

        // Icon
        val icon = itemData?.iconData
        if (icon != null) {
            bindIconData(iconView, icon)
            // Width and height get the same value, e.g. a size of 16 becomes dpToPx(16) pixels,
            // while a missing size falls back to sushi_spacing_base.
            val size = icon.size?.let { dpToPx(it) } ?: baseSpacing
            iconView.setViewSize(size, size)
        } else {
            iconView.visibility = View.GONE
        }
    }
}
