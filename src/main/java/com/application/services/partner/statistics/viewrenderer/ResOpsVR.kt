/*
 * Binds a ResOpsRvData item to a view holding two value boxes and one rectangle with three rows,
 * setting each title and value text and one status icon per slot. For each of the five slots the
 * icon's color string decides visibility: a null or empty color hides the icon, and any other
 * color shows it and has setStatusIcon build a colored glyph drawable for it. createViewHolder
 * inflates the layout once per holder, and bind then fills it for each item. Visibility is set on
 * both branches, which undoes any state left from an earlier item in a recycled holder.
 */
package com.application.services.partner.statistics.viewrenderer

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.statistics.databinding.ResOpsItemBinding
import com.application.services.partner.zmfeaturestats.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.zomato.sushilib.atoms.drawables.SushiIcons
import com.zomato.sushilib.atoms.textviews.SushiIconTextView

/**
 * Takes ResOpsRvData's class; bind casts every item it gets to that type.
 */
class ResOpsVR : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(ResOpsRvData::class.java) {
    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        // Both casts throw ClassCastException on another type, while the binding cast below is a
        // safe cast, so a holder with a different binding is left unchanged.
        item as ResOpsRvData
        holder as ViewBindingViewHolder<*>
        (holder.binding as? ResOpsItemBinding)?.apply {
            box1.titleText.text = item.averageOrderTitle
            box1.valueText.text = item.averageOrderValue
            // Only the color gates the icon; the icon code is passed on even when it is null.
            item.averageOrderIconfontColor.let {
                if (it.isNullOrEmpty()) {
                    box1.iconStatus.visibility = View.GONE
                } else {
                    box1.iconStatus.visibility = View.VISIBLE
                    holder.itemView.context?.let { context ->
                        setStatusIcon(context, item.averageOrderIconfont, it, box1.iconStatus)
                    }
                }
            }
            box2.titleText.text = item.delaysTitle
            box2.valueText.text = item.delaysValue
            item.delaysIconfontColor.let {
                if (it.isNullOrEmpty()) {
                    box2.iconStatus.visibility = View.GONE
                } else {
                    box2.iconStatus.visibility = View.VISIBLE
                    holder.itemView.context?.let { context ->
                        setStatusIcon(context, item.delaysIconfont, it, box2.iconStatus)
                    }
                }
            }
            // The three rectangle rows repeat the same color-gated pattern as the two boxes, each
            // with its own status view.
            rectangleBox.tvTitleRec.text = item.foodOrderTitle
            rectangleBox.tvSubtitleCorrect.text = item.correctTitle
            rectangleBox.tvValueCorrect.text = item.correctValue
            item.correctIconfontColor.let {
                if (it.isNullOrEmpty()) {
                    rectangleBox.statusCorrect.visibility = View.GONE
                } else {
                    rectangleBox.statusCorrect.visibility = View.VISIBLE
                    holder.itemView.context?.let { context ->
                        setStatusIcon(
                            context,
                            item.correctIconfont,
                            it,
                            rectangleBox.statusCorrect
                        )
                    }
                }
            }
            rectangleBox.tvSubtitleIncorrect.text = item.incorrectTitle
            rectangleBox.tvValueIncorrect.text = item.incorrectValue
            item.incorrectIconfontColor.let {
                if (it.isNullOrEmpty()) {
                    rectangleBox.statusIncorrect.visibility = View.GONE
                } else {
                    rectangleBox.statusIncorrect.visibility = View.VISIBLE
                    holder.itemView.context?.let { context ->
                        setStatusIcon(
                            context,
                            item.incorrectIconfont,
                            it,
                            rectangleBox.statusIncorrect
                        )
                    }
                }
            }
            rectangleBox.tvSubtitleMissed.text = item.missedTitle
            rectangleBox.tvValueMissed.text = item.missedValue
            item.missedIconfontColor.let {
                if (it.isNullOrEmpty()) {
                    rectangleBox.statusMissed.visibility = View.GONE
                } else {
                    rectangleBox.statusMissed.visibility = View.VISIBLE
                    holder.itemView.context?.let { context ->
                        setStatusIcon(
                            context,
                            item.missedIconfont,
                            it,
                            rectangleBox.statusMissed
                        )
                    }
                }
            }
        }
    }

    /**
     * Passing false for attachToRoot leaves attaching to RecyclerView, which adds the item view to
     * the list itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewBindingViewHolder<ListItem>(
            ResOpsItemBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.res_ops_itemview, parent, false)
            )
        )
    }

    companion object {
        /**
         * Builds an icon drawable from the glyph text that
         * OrderingStateAndCurlRecorder.iconFontGlyph returns for iconCode, colors it, and sets it
         * as the view's start compound drawable with no top, end or bottom drawable. colorHex goes
         * through Color.parseColor, which accepts forms such as "#RRGGBB" and "#AARRGGBB" and
         * throws IllegalArgumentException for a string it cannot parse.
         */
        private fun setStatusIcon(
            context: Context,
            iconCode: String?,
            colorHex: String,
            view: SushiIconTextView
        ) {
            SushiIcons.Builder(context).apply {
                setText(OrderingStateAndCurlRecorder.iconFontGlyph(iconCode))
                drawable.setColor(Color.parseColor(colorHex))
                // The size is read from the resources of the context held by AppContextHolder, not
                // the passed context; getDimension returns pixels, which are truncated to an Int.
                setTextSize(
                    AppContextHolder.mContext.resources
                        .getDimension(com.application.services.partner.R.dimen.sushi_textsize_600).toInt()
                )
            }.drawable.let {
                // the builder keeps the icon drawable in drawable
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    it.apply {
                        setTint(Color.parseColor(colorHex))
                    },
                    null, null, null
                )
            }
        }
    }


}
