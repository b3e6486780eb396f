/*
 * Renders a ViewAdsHistoryRvData item as a single SushiTextView. The plain text is followed by a
 * blue clickable tail that reports taps to interactionListener through AdsHistorySpan.
 * createViewHolder builds the padded text view once. onBindViewHolder rebuilds the spanned text
 * and the trailing arrow icon on every bind. The span holds the view holder and reads its item and
 * position only when tapped.
 */
package com.application.services.partner.ads.viewrenderers

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.zomato.sushilib.atoms.drawables.SushiIcons
import com.zomato.sushilib.atoms.textviews.SushiTextView

class AdsHistoryAdapterDelegate(val interactionListener: ItemActionListener) :
    ItemViewBinder<ListItem, RecyclerView.ViewHolder>(ViewAdsHistoryRvData::class.java) {
    override fun onBindViewHolder(item: ListItem, holder: RecyclerView.ViewHolder) {
        // The cast assumes only ViewAdsHistoryRvData items reach this binder, matching the class
        // passed to ItemViewBinder; any other item throws ClassCastException.
        val data = item as ViewAdsHistoryRvData
        val bindingHolder = holder as ViewBindingViewHolder<ViewAdsHistoryRvData>
        (holder.itemView as? SushiTextView)?.apply {
            val span = AdsHistorySpan(this@AdsHistoryAdapterDelegate, bindingHolder)
            val color = AppContextHolder.mContext.resources.getColor(
                R.color.sushi_blue_500,
                AppContextHolder.mContext.theme
            )
            val colorSpan = ForegroundColorSpan(color)
            // Without LinkMovementMethod the TextView never routes taps to the ClickableSpan, so
            // the link would be inert.
            movementMethod = LinkMovementMethod.getInstance()
            // A null data or clickableText is appended as empty text rather than skipped.
            val text = SpannableStringBuilder(data.data ?: "")
                .append(" ")
                .append(data.clickableText ?: "")
            // The clickable text is appended last, so both spans cover the tail of the text
            val length = data.clickableText?.length ?: 0
            // Example: data "Spent 500" and clickableText "View" give "Spent 500 View" (length
            // 14), so both spans cover 10 to 14; a null clickableText gives an empty range at the
            // end.
            text.setSpan(span, text.length - length, text.length, 0)
            text.setSpan(colorSpan, text.length - length, text.length, 0)
            setText(text)
            val drawable = SushiIcons.Builder(context).apply {
                setSizeRes(R.dimen.sushi_textsize_100)
                setText(AppContextHolder.getString(R.string.iconfont_right_arrow_filled))
                drawable.setColor(AppContextHolder.getColor(R.color.sushi_blue_500))
            }.drawable
            compoundDrawablePadding = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
            // The end slot puts the arrow after the text: right in left-to-right layouts and left
            // in right-to-left ones.
            setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
            setCompoundDrawableColor(AppContextHolder.getColor(R.color.sushi_blue_500))
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewBindingViewHolder<ViewAdsHistoryRvData>(
            SushiTextView(parent.context).apply {
                layoutParams =
                    RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                // The same base spacing is used as padding on all four sides.
                val space = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                setPadding(space, space, space, space)
                // getDimension already returns pixels, so the unit must be PX; the default SP unit
                // would scale the size a second time.
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_300)
                )
                // This adds 1 pixel to each line's height and then multiplies the spacing by 1.5.
                setLineSpacing(1f, 1.5f)
            }
        )
    }
}
