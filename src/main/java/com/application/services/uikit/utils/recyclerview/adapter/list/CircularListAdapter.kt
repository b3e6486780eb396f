/*
 * Shows a list of text items as a looping strip. Once there are at least two items, the adapter
 * reports twice as many positions and binds each one to items[position % size]. Each position is a
 * match-parent text view that shows the item's text with optional left and right icon-font
 * drawables.
 */
package com.application.services.uikit.utils.recyclerview.adapter.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.recyclerview.data.PosterStringModel
import com.application.services.uikit.utils.bindTextView
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.zomato.sushilib.atoms.drawables.IconDrawable
import com.zomato.sushilib.atoms.textviews.SushiTextView

class CircularListAdapter : RecyclerView.Adapter<CircularListAdapter.TextViewHolder>() {

    val items = arrayListOf<PosterStringModel>()

    /**
     * Positions are doubled only for two or more items, so 3 items give 6 positions. An empty list
     * reports 0, so onBindViewHolder never takes a remainder by zero.
     */
    override fun getItemCount(): Int = if (items.size > 1) {
        items.size * 2
    } else {
        items.size
    }

    /**
     * Ids equal positions, so the two copies of one item get different ids.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun onBindViewHolder(holder: TextViewHolder, position: Int) {
        // For example, position 4 with 3 items binds items[1].
        val item = items[position % items.size]
        (holder.itemView as SushiTextView).apply {
            bindTextView(this, item.text)
            val leftIcon: IconData? = item.leftIcon
            // A drawable is built only for a non-blank icon character; otherwise that side stays
            // empty.
            val leftDrawable = leftIcon?.iconChar?.takeIf { it.isNotBlank() }?.let { iconChar ->
                IconDrawable.IconDrawableBuilder(context).run {
                    setText(OrderingStateAndCurlRecorder.iconFontGlyph(iconChar))
                    drawable.setIconColor(leftIcon.iconColor)
                    setTextSize(leftIcon.iconSize)
                    drawable
                }
            }
            
            val rightIcon: IconData? = item.rightIcon
            val rightDrawable = rightIcon?.iconChar?.takeIf { it.isNotBlank() }?.let { iconChar ->
                IconDrawable.IconDrawableBuilder(context).run {
                    setText(OrderingStateAndCurlRecorder.iconFontGlyph(iconChar))
                    drawable.setIconColor(rightIcon.iconColor)
                    setTextSize(rightIcon.iconSize)
                    drawable
                }
            }

            setCompoundDrawablesRelativeWithIntrinsicBounds(leftDrawable, null, rightDrawable, null)
            // The drawable tint comes from the left icon alone, and is applied only when a left
            // icon exists.
            leftIcon?.let {
                setCompoundDrawableColor(it.iconColor)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextViewHolder =
        TextViewHolder(
            SushiTextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.MATCH_PARENT
                )
            }
        )

    class TextViewHolder(view: SushiTextView) : RecyclerView.ViewHolder(view)
}
