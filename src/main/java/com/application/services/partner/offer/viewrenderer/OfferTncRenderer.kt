/*
 * Renders the offer terms-and-conditions row: a checkbox and a description with a tappable link,
 * plus a see more/see less toggle when extra text exists. createViewHolder attaches an
 * OfferCheckChangeListener of type 0 once per holder. bindViewHolder sets margins and the checkbox
 * state, then builds the description. The description's clickable spans hold the item data, this
 * renderer and the position. TncLinkSpan reports a link tap through itemListener, while
 * TncToggleSpan flips isCollapsed and calls renderDescription again to rebuild the text in place.
 */
package com.application.services.partner.offer.viewrenderer

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBinding
import com.application.services.partner.promos.databinding.OfferTncBinding
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.spans.TypefaceSpan

class OfferTncRenderer(val itemListener: ItemActionListener?) :
    ItemViewBinder<OfferTncData, ViewBindingViewHolder<OfferTncData>>(OfferTncData::class.java) {
    override fun bindViewHolder(
        item: OfferTncData,
        holder: ViewBindingViewHolder<OfferTncData>,
    ) {
        (holder.binding as? OfferTncBinding)?.apply {
            holder.bind(item)
            root.applyLayoutMargins(item.layoutConfigData)
            // A null isChecked shows as unchecked. The checked-change listener is already attached
            // here, so if this changes the box's state while rebinding, it fires too.
            checkBox.isChecked = item.isChecked == true
            renderDescription(text, item, holder.adapterPosition)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<OfferTncData> {
        val binding = OfferTncBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_offer_tnc, parent, false)
        )
        return ViewBindingViewHolder<OfferTncData>(binding).apply {
            binding.checkBox?.setOnCheckedChangeListener(
                OfferCheckChangeListener(
                    0,
                    this,
                    this@OfferTncRenderer
                )
            )
        }
    }

    /**
     * Rebuilds the whole description from an empty builder on every call, so a toggle can re-run
     * it. The order is text, then linkText in blue with TncLinkSpan, then a newline. If extraText
     * is non-blank, that newline is followed by either extraText (expanded) or nothing
     * (collapsed), then a blue see more/see less label.
     */
    fun renderDescription(view: TextView?, data: OfferTncData, position: Int) {
        val builder = SpannableStringBuilder()
        view?.apply {
            val typeface: Typeface? =
                ResourcesCompat.getFont(AppContextHolder.mContext, com.application.services.partner.R.font.okra_medium)
            val span: TypefaceSpan = TypefaceSpan(typeface)
            // This is always 0 because the builder starts empty.
            val spanStart = builder.length
            builder.append(ListUtils2.nullToEmpty(data.text))
            var spans =
                arrayListOf<Any>(
                    TncLinkSpan(
                        data,
                        this@OfferTncRenderer,
                        position
                    ),
                    ForegroundColorSpan(
                        AppContextHolder.mContext.resources.getColor(
                            com.application.services.partner.R.color.sushi_blue_500,
                            AppContextHolder.mContext.theme
                        )
                    )
                )
            // The link spans cover only linkText. For example, text "Agree to " (9 chars) and
            // linkText "terms" give the range 9 to 14.
            var startPos = builder.length
            builder.append(ListUtils2.nullToEmpty(data.linkText))
            spans.forEach {
                // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the range start joins the span
                // and text at its end does not.
                builder.setSpan(it, startPos, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            builder.append("\n")
            if (!data.extraText.isNullOrBlank()) {
                // When collapsed, an empty string is appended, so the toggle label follows the
                // newline directly.
                builder.append(if (data.isCollapsed) "" else ListUtils2.nullToEmpty(data.extraText))
                // A fresh list is needed because span objects already set on the link range must
                // not be moved by a second setSpan.
                spans = arrayListOf<Any>(
                    TncToggleSpan(
                        position,
                        this,
                        data,
                        this@OfferTncRenderer
                    ),
                    ForegroundColorSpan(
                        AppContextHolder.mContext.resources.getColor(
                            com.application.services.partner.R.color.sushi_blue_500,
                            AppContextHolder.mContext.theme
                        )
                    )
                )
                startPos = builder.length
                builder.append(
                    AppContextHolder.mContext.resources.getString(
                        if (data.isCollapsed) com.application.services.partner.R.string.see_more else com.application.services.partner.R.string.see_less
                    )
                )
                spans.forEach {
                    builder.setSpan(it, startPos, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
            // The font span is applied last, so it covers everything appended, including the
            // newline and the toggle label.
            builder.setSpan(span, spanStart, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            text = builder
        }
        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpans.
        view?.movementMethod = LinkMovementMethod.getInstance()
    }
}
