/*
 * Shows a line of text from view_checkable_link with an optional leading checkbox and a tappable
 * link run. createViewHolder applies default padding, text size, color and weight. bind sets the
 * checkbox's visibility and listener and adjusts the padding for the checkbox. It then builds the
 * text as title, then link, then optional extra text, with a click span and a style span over the
 * link part only. Taps reach the click span through LinkMovementMethod.
 */
package com.application.services.partner.promos.viewrenderers

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R
import com.application.services.partner.promos.databinding.CheckableLinkBinding
import com.application.services.uikit.customviews.DashedUnderlineSpan
import com.application.services.uikit.customviews.UnderlineConfig
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class CheckableLinkVR(val checkableLinkInteraction: CheckableLinkListener? = null) :
    ItemViewBinder<ListItem, RecyclerView.ViewHolder>(CheckableLinkRVData::class.java) {
    /**
     * Both spacings are read once, through the app-wide context, when the renderer is built, and
     * are reused for every holder.
     */
    val spacingBase = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_base).toInt()
    val spacingMacro = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_macro).toInt()
    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        val rvItem = item as CheckableLinkRVData
        with(holder as ViewBindingViewHolder<CheckableLinkRVData>) {
            with(binding as? CheckableLinkBinding) {
                this?.checkBox?.let {
                    it.isVisible = rvItem.shouldShowCheckBox
                    // Each bind replaces the listener with a new CheckableLinkCheckedListener tied
                    // to this renderer, not to the holder or the item.
                    it.setOnCheckedChangeListener(CheckableLinkCheckedListener(this@CheckableLinkVR))
                }
                this?.tvCheckableText?.apply {
                    // With the checkbox shown, the start padding drops to spacingMacro so the text
                    // sits near the box. Without it, the text has spacingBase on every side.
                    if (rvItem.shouldShowCheckBox) {
                        setPadding(spacingMacro, spacingBase, spacingBase, spacingBase)
                    } else {
                        setPadding(spacingBase, spacingBase, spacingBase, spacingBase)
                    }

                    // The click span receives the item, the renderer and the holder, so a tap on
                    // the link can be traced back to this row.
                    val spannableClickListener = CheckableLinkSpan(rvItem, this@CheckableLinkVR, holder)
                    // A transparent highlight hides the colored block a pressed link would
                    // otherwise show.
                    highlightColor = Color.TRANSPARENT
                    // Without LinkMovementMethod the TextView would not pass touches to spans, and
                    // the link would not react.
                    movementMethod = LinkMovementMethod.getInstance()
                    // A null title starts the text empty, so the link becomes the whole text.
                    val spannableTitle = SpannableStringBuilder(rvItem.title ?: "")

                    val hyperlinkColor = ForegroundColorSpan(AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_500, AppContextHolder.mContext.theme))
                    val link = rvItem.link
                    when (rvItem.linkstyle) {
                        // Style 1 draws a non-blank link with a dashed underline instead of the link color
                        1 -> {
                            link?.takeUnless { it.isBlank() }?.let { visibleLink ->
                                val hyperlinkSpan = DashedUnderlineSpan(
                                    visibleLink.toString(),
                                    UnderlineConfig(AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_500, AppContextHolder.mContext.theme))
                                )
                                spannableTitle.append(link).apply {
                                    // The span range is the last link.length characters, which is
                                    // exactly the appended link. For title "Accept " and link
                                    // "terms", the text is 12 long and the spans cover 7 to 12.
                                    setSpan(spannableClickListener, length - link.length, length, 0)
                                    setSpan(hyperlinkSpan, length - link.length, length, 0)
                                }
                            }
                        }
                        else -> {
                            // A null link appends an empty string, so both spans cover an empty
                            // range at the end and nothing is styled or clickable. Unlike style 1,
                            // a blank link is still appended and spanned here.
                            spannableTitle.append(link ?: "").apply {
                                setSpan(spannableClickListener, length - (link?.length ?: 0), length, 0)
                                setSpan(hyperlinkColor, length - (link?.length ?: 0), length, 0)
                            }
                        }
                    }

                    val extraText = rvItem.extraText
                    // Extra text is appended after the link, once the spans are already set on the
                    // link's range.
                    if (!extraText.isNullOrBlank()) {
                        spannableTitle.append(extraText)
                    }
                    this@apply.text = spannableTitle
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(com.application.services.partner.zmfeaturepromos.R.layout.view_checkable_link, parent, false)
        return ViewBindingViewHolder<CheckableLinkRVData>(CheckableLinkBinding.bind(view).apply {
            // bind resets the padding on every call, so only the size, color and weight set here
            // persist unchanged.
            tvCheckableText.setPadding(spacingBase, spacingBase, spacingBase, spacingBase)
            tvCheckableText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_300))
            tvCheckableText.setTextColor(AppContextHolder.mContext.resources.getColor(R.color.textColorTertiaryVariant, AppContextHolder.mContext.theme))
            // A weight of 500 sits between normal (400) and bold (700).
            tvCheckableText.setTextFontWeight(500)
        })
    }
}
