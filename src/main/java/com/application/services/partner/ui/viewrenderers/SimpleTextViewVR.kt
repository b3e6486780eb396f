/*
 * Renders a SimpleStringModel as one SushiTextView row in a RecyclerView. createViewHolder builds
 * the bare text view once, with base padding, text size and a debounced click listener tied to its
 * holder. bindViewHolder then restyles that view from the model on every bind. Text size, text
 * color, background, letter spacing, gravity, font weight and compound drawables fall back to
 * fixed defaults when the model leaves them null, so a recycled view does not keep another row's
 * values. A clickable character range, when given, is turned into a blue LinkClickableSpan over
 * the title.
 */
package com.application.services.partner.ui.viewrenderers

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.applyPaddingConfig
import com.application.services.uikit.utils.createIconDrawable
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.zomato.sushilib.atoms.textviews.SushiTextView

class SimpleTextViewVR(val universalInteractionListener: ItemActionListener? = null): ItemViewBinder<SimpleStringModel, ViewBindingViewHolder<SimpleStringModel>>(SimpleStringModel::class.java) {
    override fun bindViewHolder(item: SimpleStringModel, holder: ViewBindingViewHolder<SimpleStringModel>) {
        item as SimpleStringModel
        holder as ViewBindingViewHolder<SimpleStringModel>
        val textView = holder.itemView as SushiTextView
        // The plain title is set first; a clickable range further down replaces it with a spanned
        // copy of the same title.
        textView.text = item.title
        // Sizes are in raw pixels, and the fallback is the same sushi_textsize_300 dimension that
        // createViewHolder applies.
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            item.textSize ?: AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_300)
        )
        textView.setTextColor(
            item.textColor ?: AppContextHolder.mContext.resources.getColor(
                R.color.textColorPrimary,
                AppContextHolder.mContext.theme
            )
        )
        textView.setBackgroundColor(item.textBckColor ?: Color.TRANSPARENT)
        textView.letterSpacing = item.letterSpacing ?: 0.0f
        textView.gravity = item.gravity
        val configHolder = item.configHolder

        if (item.applyMarginFromConfig) {
            applyLayoutMargins(textView, configHolder.layoutConfig)
        }

        if (item.applyBgFromConfig) {
            textView.applyBackgroundConfig(item.bgConfigHolder.config)
        }

        if (item.applyPaddingFromConfig) {
            textView.applyPaddingConfig(configHolder.layoutConfig)
        } else {
            // The padding value comes from the model, or else from the view's current start
            // padding (sushi_spacing_base after createViewHolder). It goes only on the top and
            // bottom, and only when the matching include flag is set; otherwise that side gets 0,
            // and left and right keep their current values. Example: padding 16, includeTopPadding
            // true, includeBottomPadding false gives (left, 16, right, 0).
            val padding = item.padding ?: textView.paddingStart
            val paddingTop = if (item.includeTopPadding) padding else null ?: 0
            val paddingBottom = if (item.includeBottomPadding) padding else null
            textView.setPadding(
                textView.paddingLeft,
                paddingTop,
                textView.paddingRight,
                paddingBottom ?: 0
            )
        }
        // Weight 400 is used when the model gives none.
        textView.setTextFontWeight(item.textFontWeight ?: 400)
        // The icon font data supplies the start drawable only when its iconChar or parsedIconChar
        // is non-blank. Otherwise, or when createIconDrawable returns null, item.startDrawable is
        // used instead.
        val iconData = item.iconFontData
        // Apply start (left) drawable
        val startDrawable = if (iconData != null) {
            val iconChar = iconData.iconChar
            if (iconChar.isNullOrBlank()) {
                val parsedIconChar = iconData.parsedIconChar
                if (parsedIconChar.isNullOrBlank()) {
                    null
                } else iconData
            } else {
                iconData
            }?.let { createIconDrawable(it, textView.context) } ?: item.startDrawable
        } else {
            item.startDrawable
        }
        // The end drawable comes only from endDrawableIconData and has no fallback.
        val endDrawable = item.endDrawableIconData?.let { createIconDrawable(it, textView.context) }

        // Relative placement puts start and end by layout direction, and passing null for top and
        // bottom clears any icons left there.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(startDrawable, null, endDrawable, null)
        // One tint is chosen in this order: the start icon's color, then the end icon's color,
        // then the text color. When all three are null, no tint call is made.
        val iconColor = iconData?.iconColor ?: item.endDrawableIconData?.iconColor ?: item.textColor
        if (iconColor != null) {
            textView.setCompoundDrawableColor(iconColor)
        }


        // Line spacing changes only when both the extra and the multiplier are present; otherwise
        // the view's current spacing stays.
        val spacingAdd = item.lineSpacingAdd
        if (spacingAdd != null) {
            val spacingMult = item.lineSpacingMultiplier
            if (spacingMult != null) {
                textView.setLineSpacing(spacingAdd.toFloat(), spacingMult.toFloat())
            }
        }

        // The pair's first value is the inclusive start and its second is the exclusive end, and
        // indices outside the title make setSpan throw. Example: title "Read terms" with (5, 10)
        // makes "terms" clickable and blue.
        item.clickableTextIndices?.let { pair ->
            val clickableSpan = LinkClickableSpan(this, holder)
            // Apply color to clickable text
            val colorSpan = ForegroundColorSpan(
                AppContextHolder.mContext.resources.getColor(
                    R.color.sushi_blue_500,
                    AppContextHolder.mContext.theme
                )
            )
            // Without LinkMovementMethod, the ClickableSpan would not receive touches.
            textView.movementMethod = LinkMovementMethod.getInstance()
            SpannableStringBuilder(item.title).apply {
                setSpan(clickableSpan, pair.first, pair.second, 0)
                setSpan(colorSpan, pair.first, pair.second, 0)
                textView.text = this
            }
        }
    }

    /**
     * The row is built in code, spanning the parent's width with its height wrapping the text.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val textView = SushiTextView(parent.context)
        textView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        // A single base spacing serves as all four paddings and as the gap between the text and
        // its compound icons.
        val padding: Int = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        textView.setPadding(padding, padding, padding, padding)
        textView.compoundDrawablePadding = padding
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_300)
        )
        val viewHolder = ViewBindingViewHolder<SimpleStringModel>(textView)

        // The listener is attached once per holder, not on each bind, so it serves whichever item
        // the holder is later bound to.
        textView.setDebouncedClick(ItemClickListener(this, viewHolder))
        return viewHolder
    }
}
