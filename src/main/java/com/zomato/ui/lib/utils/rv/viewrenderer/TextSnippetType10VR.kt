/*
 * Binds TextSnippetType10Data into the holder from item_text_type10_snippet. createViewHolder
 * inflates that layout and sizes it from viewWidth. bindView then sets the background, the three
 * texts, the two icons, text gravity, the left-container visibility and the click listener, in
 * that order. The order matters because the left-container check at the end reads the visibility
 * left by the earlier icon and subtitle2 bindings. Clicks go to a SnippetClickDispatcher built
 * from the current holder and item.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2.setBackgroundWithRadii
import com.zomato.ui.atomiclib.utils.setMarginDimens as setIconSpacing
import com.zomato.ui.atomiclib.utils.setIconData as setIconText
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.applyDimens
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.lib.organisms.snippets.crystal.type5.SnippetClickDispatcher
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6ViewHolder
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data

/**
 * interaction is handed to every created holder, and viewWidth, which defaults to 1, feeds the
 * layout sizing in createViewHolder.
 */
class TextSnippetType10VR(
    val interaction: ZTextSnippetType6ViewHolder.ZTextSnippetType6ViewHolderListener? = null,
    val viewWidth: Int = 1
) : CommonViewRenderer<TextSnippetType10Data, ZTextSnippetType6ViewHolder>(TextSnippetType10Data::class.java) {
    override fun bindView(
        item: TextSnippetType10Data,
        holder: ZTextSnippetType6ViewHolder?
    ) {
        // The base binding runs first and still gets the call when holder is null; only the custom
        // binding below is skipped in that case.
        super.bindView(item, holder)
        holder ?: return
        // Rounded corners are drawn only when at least one radius is given; otherwise a plain
        // colour fill is used.
        if(item.topRadius != null || item.bottomRadius != null) {
            val topRadius = item.topRadius?.dpToPx() ?: 0f
            val bottomRadius = item.bottomRadius?.dpToPx() ?: 0f
            // The first four entries use the top radius and the last four use the bottom radius.
            // For example, with only bottomRadius = 8 set, the top four values are 0f, giving
            // square top corners and 8dp-converted bottom corners.
            val radii = floatArrayOf(
                topRadius,
                topRadius,
                topRadius,
                topRadius,
                bottomRadius,
                bottomRadius,
                bottomRadius,
                bottomRadius
            )
            // If bgColor does not resolve, the colour falls back to the color_transparent
            // resource.
            holder.container.setBackgroundWithRadii(
                resolveColor(holder.container.context, item.bgColor)
                    ?: ContextCompat.getColor(holder.container.context, R.color.color_transparent), radii)
        } else {
            // In the unrounded case, an unresolved colour falls back to Color.TRANSPARENT instead.
            holder.container.setBackgroundColor(
                resolveColor(holder.container.context, item.bgColor) ?: Color.TRANSPARENT
            )
        }
        // Each text field is wrapped with a fixed type number before it is applied: 24 for the
        // title, 13 for subtitle and 11 for subtitle2.
        holder.titleView?.setTextData(
            TextData3.factory.fromTextModel(
                type = 24,
                textData = item.titleData
            )
        )
        holder.subtitleView?.setTextData(
            TextData3.factory.fromTextModel(
                type = 13,
                textData = item.subtitle
            )
        )
        // The visibility this call leaves on subtitle2View feeds the left-container check at the
        // end, so this binding must stay before it.
        holder.subtitle2View?.setTextData(
            TextData3.factory.fromTextModel(
                type = 11,
                textData = item.subtitle2
            )
        )
        holder.rightIcon?.setIconText(item.rightIcon)
        // This block only ever sets VISIBLE. When rightIcon data is null, visibility is left to
        // whatever setIconText produced.
        item.rightIcon?.takeIf { holder.rightIcon != null }?.let {
            holder.rightIcon?.visibility = View.VISIBLE
        }
        holder.leftIcon?.setIconText(item.leftIcon)
        // The flag picks the same dimension for the first and third margin slots. It uses dimen_10
        // when set and sushi_spacing_femto otherwise, and passes null for the other two slots.
        if(item.applyLeftIconSpacing){
            holder.leftIcon.setIconSpacing(R.dimen.dimen_10, null, R.dimen.dimen_10, null)
        } else {
            holder.leftIcon.setIconSpacing(R.dimen.sushi_spacing_femto, null, R.dimen.sushi_spacing_femto, null)
        }
        item.leftIcon?.takeIf { holder.leftIcon != null }?.let {
            holder.leftIcon?.visibility = View.VISIBLE
        }
        // A non-null title text takes its gravity from ViewUtils2.getTextGravity; a missing title
        // or text resets gravity to START, so a recycled view never keeps an earlier item's
        // alignment.
        item.titleData?.text?.let {
            holder.titleView?.gravity = ViewUtils2.getTextGravity(it)
        } ?: run {
            holder.titleView?.gravity = Gravity.START
        }
        item.subtitle?.text?.let {
            holder.subtitleView?.gravity = ViewUtils2.getTextGravity(it)
        } ?: run {
            holder.subtitleView?.gravity = Gravity.START
        }
        // The left container is hidden only when both the left icon and the second subtitle are gone.
        holder.leftContainer.visibility =
            if (holder.leftIcon?.visibility == View.GONE && holder.subtitle2View?.visibility == View.GONE) View.GONE else View.VISIBLE
        // Every bind replaces the listener with a fresh dispatcher carrying the fixed value 22,
        // this holder and the current item, so a click reports the item last bound.
        holder.itemView.setOnClickListener(SnippetClickDispatcher(22, holder, item))
    }

    override fun createViewHolder(parent: ViewGroup): ZTextSnippetType6ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_text_type10_snippet,
            parent,
            false
        ).apply {
            // The view is sized once, at inflation, from the items_per_screen_text_type_10
            // dimension and viewWidth; rebinding does not resize it.
            applyDimens(
                this, R.dimen.items_per_screen_text_type_10,
                viewWidth
            )
        }
        return ZTextSnippetType6ViewHolder(view, interaction)
    }
}
