/*
 * Binds a TextWithToolTipModel into a row made of a main text view and a tooltip icon view.
 * createViewHolder inflates the layout once per holder and attaches debounced click handlers to
 * both views before any item is bound, so those handlers receive only the holder. Each bind call
 * then styles the main text from the item's values or from theme defaults. It applies margins and
 * padding from the item's config holder when the item's flags ask for them, and it hides the icon
 * when there is no tooltip text.
 */
package com.application.services.partner.ads.viewrenderers

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.application.services.partner.R
import com.application.services.partner.promos.databinding.TextViewWithToolTipBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.applyPaddingConfig
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick

class TextViewToolTipVR(val universalInteractionListener: ItemActionListener? = null) :
    ItemViewBinder<ListItem, ViewHolder>(TextWithToolTipModel::class.java) {
    override fun bind(item: ListItem, viewHolder: ViewHolder) {
        // Both casts are unchecked, so a different item or holder type throws ClassCastException.
        // A binding of another type leaves both views untouched because of the safe cast.
        val data = item as TextWithToolTipModel
        val holder = viewHolder as ViewBindingViewHolder<*>
        val binding = holder.binding as? TextViewWithToolTipBinding

        val applyPadding = data.applyPaddingFromConfig
        val applyMargin = data.applyMarginFromConfig
        val nitroConfigHolder = data.configHolder

        // Size, color, weight and text are set on every bind, so a recycled view never keeps the
        // previous item's values for these.
        binding?.tvBasicInfo?.let { textView ->
            val textSize =
                data.textSize ?: AppContextHolder.mContext.getResources().getDimension(R.dimen.sushi_textsize_300)
            // The dimension is already in pixels
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            // The fallback color is resolved against the application context's theme, not the
            // theme of the parent view.
            val textColor = data.textColor
                ?: AppContextHolder.mContext.getResources().getColor(R.color.textColorPrimary, AppContextHolder.mContext.theme)
            textView.setTextColor(textColor)
            // A weight of 500 is used when the item gives none; this call needs API 28.
            textView.setTextFontWeight(data.textFontWeight ?: 500)
            textView.text = data.title
            // When a flag is false nothing is reset, so the view keeps the margins or padding it
            // already had.
            if (applyMargin) {
                textView.applyLayoutMargins(nitroConfigHolder.layoutConfig)
            }
            if (applyPadding) {
                textView.applyPaddingConfig(nitroConfigHolder.layoutConfig)
            }
        }

        // The icon gets the same layout config as the text, and only under the same two flags.
        binding?.tvInfo?.let { toolTip ->
            if (applyMargin) {
                toolTip.applyLayoutMargins(nitroConfigHolder.layoutConfig)
            }
            if (applyPadding) {
                toolTip.applyPaddingConfig(nitroConfigHolder.layoutConfig)
            }
            // isNullOrBlank treats null, empty and whitespace-only text alike, so a tooltip text
            // of "  " also hides the icon.
            toolTip.visibility = if (data.toolTipText.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The view is inflated with attachToRoot false because the RecyclerView adds the view to
        // the parent itself.
        val view = LayoutInflater.from(parent.context).inflate(
            com.application.services.partner.zmfeaturepromos.R.layout.text_view_with_tooltip,
            parent,
            false
        )
        val binding = TextViewWithToolTipBinding.bind(view)
        // The holder's type parameter matches the model type that bind casts to.
        val holder = ViewBindingViewHolder<TextWithToolTipModel>(binding)
        val execution = CopyTextClickHandler(holder)

        setDebouncedClick(
            binding.tvInfo,
            execution,
        )
        // The main text view gets the tooltip handler, while the icon view gets the copy-text
        // handler.
        setDebouncedClick(
            binding.tvBasicInfo,
            TooltipClickHandler(this, holder)
        )
        return holder
    }
}
