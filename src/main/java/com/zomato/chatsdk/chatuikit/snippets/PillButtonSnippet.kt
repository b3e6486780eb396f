/*
 * Wraps a single ZButton in a FrameLayout to show one quick-reply pill from QuickPillsItemData.
 * The init block adds the button, sets its padding and margins, and wires click and long-click to
 * the ButtonInteraction callbacks. Those callbacks read the `data` field at the moment of the
 * event, so they always report the most recently bound item. setData stores that item and then
 * applies styling, using fallback colours and sizes for any field that is missing.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.data.QuickPillsItemData
import com.zomato.chatsdk.chatuikit.helpers.applyButtonFontWeight
import com.zomato.chatsdk.chatuikit.helpers.getScreenWidth
import com.zomato.chatsdk.chatuikit.helpers.spacingMicro
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class PillButtonSnippet @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = DEFAULT_VALUE,
    defStyleRes: Int = DEFAULT_VALUE,
    val interaction: ButtonInteraction
) : FrameLayout(ctx, attributeSet, defStyle, defStyleRes), DataBindable<QuickPillsItemData> {
    interface ButtonInteraction {
        fun onButtonClick(data: QuickPillsItemData)
        fun onButtonLongClick(data: QuickPillsItemData)
    }

    companion object {
        /**
         * Used as the default for both defStyle and defStyleRes, so no default style attribute or
         * resource is applied.
         */
        const val DEFAULT_VALUE = 0
    }

    private val button = ZButton(ctx)
    /**
     * Written by setData and read by the click listeners. It stays null until the first non-null
     * bind.
     */
    internal var data: QuickPillsItemData? = null

    init {
        addView(button)
        button.apply {
            ViewUtils2.setPaddingDimens(
                this,
                com.application.services.partner.R.dimen.sushi_spacing_micro,
                com.application.services.partner.R.dimen.sushi_spacing_base,
                com.application.services.partner.R.dimen.sushi_spacing_micro,
                com.application.services.partner.R.dimen.sushi_spacing_base
            )

            ViewUtils2.setMarginDimens(
                this,
                top = com.application.services.partner.R.dimen.sushi_spacing_macro,
                bottom = com.application.services.partner.R.dimen.sushi_spacing_macro
            )
            // A click before any data is bound does nothing.
            setOnClickListener { data?.let { interaction.onButtonClick(it) } }
            // Returns true, consuming the long press, only when data is present; otherwise it
            // returns false so the event is not consumed.
            setOnLongClickListener { data?.let { interaction.onButtonLongClick(it) } != null }
        }
    }

    /**
     * A null item is ignored and the button keeps its previous data and styling.
     */
    override fun setData(item: QuickPillsItemData?) {
        item?.let { quickPillsItemData ->
            data = quickPillsItemData
            // This local `data` shadows the field and refers to the item's buttonData.
            val data = quickPillsItemData.buttonData
            // Writes the "outline" default into the item's own buttonData object before
            // setButtonData reads it, so the item keeps that type afterwards.
            data.type = data.type ?: "outline"

            button.setButtonData(data)

            // A corner radius from the data is in dp and is converted to pixels; without one, the
            // corner_radius dimension is used.
            button.setCornerRadius(data.border?.cornerRadius?.let { ViewUtils2.dpToPx(it) }
                    ?: ChatUiKitAccessor.getPixelOffset(R.dimen.corner_radius))
            // Falls back to sushi_white when bgColor is missing or cannot be resolved.
            button.setBackgroundColor(
                ViewUtils2.getColorFromData(
                    context,
                    data.bgColor
                ) ?: ContextCompat.getColor(context, com.application.services.partner.R.color.sushi_white)
            )

            // Shadowed pills get the pico spacing as elevation, and all others get the smaller
            // femto spacing.
            val elevation = if (data.shouldShowShadow == true) ViewUtils2.getDimensionPixelOffset(
                com.application.services.partner.R.dimen.sushi_spacing_pico,
                context
            ) else ViewUtils2.getDimensionPixelOffset(com.application.services.partner.R.dimen.sushi_spacing_femto, context)
            button.setElevation(elevation.toFloat())
            // Text colour comes from the data or else from the SDK primary colour; if neither
            // resolves, the colour set by setButtonData is kept.
            ViewUtils2.getColorFromData(
                context,
                data.color ?: ChatUiKitAccessor.primaryColor
            )?.let {
                button.setButtonColor(it)
            }
            button.compoundDrawablePadding = spacingMicro

            ViewUtils2.getColorFromData(
                context,
                data.borderColor ?: ChatUiKitAccessor.primaryColor
            )?.let {
                button.setStrokeColor(ColorStateList.valueOf(it))
            }

            button.ellipsize = TextUtils.TruncateAt.END
            // Caps the pill at 90% of the screen width, for example 1080 px gives 972 px, so
            // longer text is ellipsized at the end.
            button.maxWidth = (context.getScreenWidth() * 0.90f).toInt()
            // An explicit item width overrides the wrapping width but is still limited by
            // maxWidth.
            quickPillsItemData.width?.let { button.width = it }
            // Uses weight 13 when the data has no font or getFontWeight returns null.
            button.applyButtonFontWeight(data.font?.let { ViewUtils2.getFontWeight(it) } ?: 13)
            quickPillsItemData.lines?.let {
                button.setLines(it)
            }
        }
    }
}
