/*
 * Looks up the views of a popup layout once, by id, from itemView and keeps them with a few
 * resource dimensions for whoever binds the popup. bindButton formats a ZButton from ButtonData.
 * Buttons without icons go through the button's own bindData. Buttons with a prefix or suffix icon
 * get a spanned label with icon markers placed around the title.
 */
package com.zomato.ui.atomiclib.utils.rv

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.TextIconSupportUtils
import com.zomato.ui.atomiclib.utils.ViewUtils

class PopupViewHolder(val itemView: View, val communicator: ButtonActionListener) {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Each lookup runs once at construction; a view id missing from the layout yields null here
     * rather than failing.
     */
    val container = itemView.findViewById<LinearLayout>(R.id.container)

    val alertImage = itemView.findViewById<ZRoundedImageView>(R.id.alert_image)
    val bgImage = itemView.findViewById<ZRoundedImageView>(R.id.bg_image)
    val bottomContainer  = itemView.findViewById<FrameLayout>(R.id.fl_bottom_container)
    val fullImage = itemView.findViewById<ZRoundedImageView>(R.id.full_image)
    val fullBgImage = itemView.findViewById<ZRoundedImageView>(R.id.full_bg_image)
    val lottieAnimationView = itemView.findViewById<ZLottieAnimationView>(R.id.lottie_animation_view)
    val negativeButton = itemView.findViewById<ZButton>(R.id.negative_button)
    val neutralButton = itemView.findViewById<ZButton>(R.id.neutral_button)
    val popupIcon = itemView.findViewById<ZIconFontTextView>(R.id.popup_icon)
    val popupMessage = itemView.findViewById<ZTextView>(R.id.popup_message)
    val popupTitle = itemView.findViewById<ZTextView>(R.id.popup_title)
    val positiveButton = itemView.findViewById<ZButton>(R.id.positive_button)
    val separator1 = itemView.findViewById<View>(R.id.separator1)
    val separator2 = itemView.findViewById<View>(R.id.separator2)
    val separator3 = itemView.findViewById<View>(R.id.separator3)
    val tvBottomContainer = itemView.findViewById<ZTextView>(R.id.tv_bottom_container)
    val popupSubtitle = itemView.findViewById<ZTextView>(R.id.popup_subtitle1)
    val popupMessageLeftImage = itemView.findViewById<ZRoundedImageView>(R.id.popup_message_left_image)

    /**
     * Dimensions are read in pixels; the three sizes below are truncated to Int, while
     * cornerRadius stays a Float.
     */
    val cornerRadius = itemView.context.resources.getDimension(R.dimen.size_12)
    val size80 = itemView.context.resources.getDimension(R.dimen.size_80).toInt()
    val DIMEN_14 = itemView.context.resources.getDimension(R.dimen.dimen_14).toInt()
    val size100 = itemView.context.resources.getDimension(R.dimen.size_100).toInt()

    fun bindButton(button: ZButton, data: ButtonData) {
        // Without either icon the button binds itself and gets its layoutConfig size and margins,
        // skipping the span building below.
        if (data.prefixIcon == null && data.suffixIcon == null) {
            button.bindData(data)
            ViewUtils.applyLayoutConfig(button, data.layoutConfig)
            ViewUtils.setLayoutMargins(button, data.layoutConfig)
            return
        }

        // Solid buttons draw icons in white; other types use the button colour, or the theme
        // colour when data.color does not resolve.
        val iconColor = if (data.type == "solid") {
            Color.WHITE
        } else {
            ViewUtils.resolveColor(button.context, data.color)
                ?: ThemeUtils.getColorFromAttr(R.attr.themeColor400, itemView.context)
        }
        val fontSize = ViewUtils.getDimensionFloat(R.dimen.sushi_textsize_300, button.context)
        val buttonTitle = data.text

        val iconTexts = ArrayList<String>()
        val iconStringBuilder = StringBuilder()

        // An icon whose trimmed code is null or empty adds no marker, so a button with only blank
        // icons shows just its title.
        val suffixCode = data.suffixIcon?.trimmedCode
        val prefixCode = data.prefixIcon?.trimmedCode

        // Each $ marker is added in the same order as its code in iconTexts; for example, both
        // icons with the title Pay give "$  Pay  $" and [prefix, suffix].
        if (!prefixCode.isNullOrEmpty()) {
            iconStringBuilder.append("$  ")
            iconTexts.add(prefixCode)
        }

        iconStringBuilder.append(buttonTitle)

        if (!suffixCode.isNullOrEmpty()) {
            iconStringBuilder.append("  $")
            iconTexts.add(suffixCode)
        }

        button.text = TextIconSupportUtils.applyIconSpans(
                button.context,
                iconStringBuilder,
                iconTexts.toTypedArray(),
                null,
                null,
                fontSize,
                iconColor,
                false
        )
        // Type, size and text colour are set directly here, since this path does not call
        // bindData.
        button.buttonType = ViewUtils.resolveButtonType(data.type)
        button.buttonDimension = ViewUtils.getSushiButtonDimension(data.size)
        ViewUtils.resolveColor(button.context, data.color)?.let {
            button.setTextColor(it)
        }
    }

}
