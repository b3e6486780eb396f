/*
 * Wraps one inflated pager page and looks up its title, subtitle, image, background image and
 * bottom spacer views once. A tap on the page forwards the bound item's click action to the
 * listener. The title text is built from the item's title plus an optional icon bitmap that
 * arrives after an asynchronous load.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type1

import android.graphics.Bitmap
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.View
import android.widget.ImageView
import android.widget.Space
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.orEmptyString

class ItemViewHolder(itemView: View, private val parent: ItemViewHolder.ItemClickListener?) :
    RecyclerView.ViewHolder(itemView) {

    var iconBitmap: Bitmap? = null
    var item: ViewPagerSnippetType1ItemData? = null

    val titleView: ZTextView? = itemView.findViewById(R.id.title)
    val subtitleView: ZTextView? = itemView.findViewById(R.id.subtitle)
    val imageView: ImageView? = itemView.findViewById(R.id.image)
    val bgImageView: ImageView? = itemView.findViewById(R.id.bg_image)
    val bottomSpace: Space? = itemView.findViewById(R.id.bottom_space)

    init {
        itemView.setOnClickListener {
            parent?.onZViewPagerSnippetType1ItemClicked(item?.clickAction)
        }
        // The background image is as wide as the screen and 80% of that in height, e.g. a 1080 px
        // wide screen gives 864 px.
        bgImageView?.let {
            it.layoutParams = it.layoutParams?.apply {
                height = (it.context.getScreenWidth() * 0.8f).toInt()
                width = it.context.getScreenWidth()
            }
        }
    }


    /**
     * Returns the plain title, or, when an icon is set, one space drawn as the icon, then two
     * spaces, then the title. For example, "Offers" becomes nine characters.
     */
    fun buildTitle(): CharSequence {
        if (iconBitmap != null) {
            val spanString = SpannableString(" ")
            val span = ImageSpan(itemView.context, iconBitmap!!)
            spanString.setSpan(span, 0, spanString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            val titleBuilder = SpannableStringBuilder(spanString)
            titleBuilder.append("  ")
            titleBuilder.append(item?.title?.text.orEmptyString())
            return titleBuilder
        } else {
            return item?.title?.text.orEmptyString()
        }
    }

    interface ItemClickListener {
        fun onZViewPagerSnippetType1ItemClicked(actionItemData: ActionItemData?)
    }

}
