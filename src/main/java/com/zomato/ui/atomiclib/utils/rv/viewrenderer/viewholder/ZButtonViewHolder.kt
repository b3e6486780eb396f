/*
 * Binds one button item in a RecyclerView to a ZButtonWithLoader. setData reads the item's
 * ZButtonItemData and applies it to the view: layout size and margins, font weight, text, type and
 * size, colours, border, gradient, padding, enabled state, click listener and loader. Price
 * buttons take a separate path: buildPriceText builds the icon-spanned text first and stores it in
 * the item data, and only then does toButtonData copy it across. The bound item is kept in data,
 * so onButtonClickHandled can later restore the loader from it.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.ui.viewrenderers.ButtonClickListener
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.TextIconSupportUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.ActionItemClickListener
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ZButtonViewHolder(itemView: View, val listener: ActionItemClickListener?) : RecyclerView.ViewHolder(itemView), DataBindable<ZButtonItemRendererData> {

    /**
     * Assigned in init from the item layout, so it is ready before any setData call.
     */
    lateinit var button: ZButtonWithLoader
    /**
     * The setter is renamed on the JVM because its signature would otherwise clash with the
     * setData(item) override from DataBindable.
     */
    @set:JvmName("setDataValue")
    var data: ZButtonItemRendererData? = null

    /** Posts the work that follows a click, on the main thread. */
    val handler: android.os.Handler = android.os.Handler(android.os.Looper.getMainLooper())

    /** Called after a click was passed on: the loader goes back to the state the item asks for. */
    fun onButtonClickHandled() {
        button.setLoading(data?.shouldShowLoader == true)
    }

    init {
        button = itemView.findViewById(R.id.zButton)
    }

    /**
     * Copies the item's display fields into a new ButtonData, and builds the text from the primary
     * text, text colour and secondary text through the inner button.
     */
    fun toButtonData(data: ZButtonItemData): ButtonData {
        return ButtonData().apply {
            color = data.color
            text = button.button?.buildButtonText(
                data.text?.text,
                null,
                data.textColor,
                data.secondaryText?.text
            ).toString()
            suffixIcon = data.suffixIcon
            prefixIcon = data.prefixIcon
            underlineData = data.underlineData
            type = data.type
            font = data.textSizeData
            // For price buttons this holds the text built by buildPriceText, because setData
            // assigns it before calling this method.
            modifiedCharsequence = data.modifiedText
        }
    }

    override fun setData(item: ZButtonItemRendererData?) {
        // Stored before the null check, so binding null still clears the item held for
        // onButtonClickHandled.
        this.data = item
        if (item == null) return
        val context = button.context
        val itemData = item.zButtonItemData
        val bgColor = ViewUtils2.resolveColor(context, itemData.bgColor)
        // A null width or height falls back to WRAP_CONTENT. The params are rebuilt on every bind,
        // so margins from an earlier item never carry over.
        val params = FrameLayout.LayoutParams(
            itemData.width ?: ViewGroup.LayoutParams.WRAP_CONTENT,
            itemData.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val layoutConfig = itemData.layoutConfig
        params.bottomMargin = ViewUtils2.resolveDimension(layoutConfig.marginBottom, button.context)
        params.topMargin = ViewUtils2.resolveDimension(layoutConfig.marginTop, button.context)
        params.marginStart = ViewUtils2.resolveDimension(layoutConfig.marginStart, button.context)
        params.marginEnd = ViewUtils2.resolveDimension(layoutConfig.marginEnd, button.context)
        button.layoutParams = params
        button.button?.gravity = itemData.buttonGravity
        // Font weight comes from textSizeData when it is present, otherwise from the parsed button
        // size, and falls back to 400 when the inner button is missing.
        itemData.textSizeData?.let { textSizeData ->
            button.button?.setTextFontWeight(ZTextView.fontWeightFor(ViewUtils2.buildTextSize(textSizeData)))
        } ?: button.button?.setTextFontWeight(
            button.button?.let { ViewUtils2.applyButtonSize(it, ViewUtils2.parseButtonSize(itemData.buttonSize)).toInt() } ?: 400
        )
        val iconTextSpacing = itemData.isPriceButton
        val secondaryTextColor = itemData.secondaryTextColor
        val suffixIcon = itemData.suffixIcon
        val prefixIcon = itemData.prefixIcon
        if (iconTextSpacing) {
            val text = itemData.text
            // Icon colour for the price text: an enabled item, where null counts as enabled, uses
            // secondaryTextColor and then bgColor; a disabled item uses the grey button colour.
            itemData.modifiedText = buildPriceText(
                if (itemData.isEnabled != false) (secondaryTextColor ?: bgColor)!!
                else ContextCompat.getColor(button.context, R.color.z_color_button_grey),
                text?.text,
                suffixIcon?.trimmedCode,
                prefixIcon?.trimmedCode
            )
            // Price buttons set currentData directly instead of going through
            // bindDataAndVisibility, so the spanned text is the one shown.
            button.button?.currentData = toButtonData(itemData)
        } else
            ZButtonWithLoader.bindDataAndVisibility(button, toButtonData(itemData)).also {
                // Font padding is kept only when the text is underlined.
                button.button?.includeFontPadding = itemData.underlineData != null
            }
        button.button?.setButtonType(ViewUtils2.getSushiButtonType(itemData.type))
        button.button?.setButtonDimension(ViewUtils2.getSushiButtonDimension(itemData.buttonSize))

        val colorData = itemData.color
        // Colour precedence is bgColor, then the resolved item colour, then secondaryTextColor,
        // then the default button colour. For example, with no bgColor and a colour set, the
        // resolved colour is used.
        val strikeColor = bgColor ?: ((if (colorData != null) ViewUtils2.resolveColor(context, colorData) else null) ?: secondaryTextColor
            ?: ViewUtils2.defaultButtonColor(context))
        button.button?.setButtonColor(strikeColor!!)

        // When an item has both icons, the suffix icon's colour wins over the prefix icon's.
        val iconColorData = when {
            suffixIcon != null -> {
                suffixIcon.color
            }
            prefixIcon != null -> {
                prefixIcon.color
            }
            else -> {
                null
            }
        }

        val iconColor = if (iconColorData != null) ViewUtils2.resolveColor(context, iconColorData) else null
        // Apply border color
        val borderData = itemData.borderColor
        // A border colour token takes precedence over the raw borderColorValue. If neither is set,
        // the stroke is left as it was.
        when {
            borderData != null -> {
                button.button?.setStrokeColor(ColorStateList.valueOf(ViewUtils2.resolveColor(context, borderData)!!))
            }
            itemData.borderColorValue != null -> {
                val borderColorValue = itemData.borderColorValue!!.toInt()
                button.button?.setStrokeColor(ColorStateList.valueOf(borderColorValue))
            }
        }


        // Icons are tinted with their own colour when it resolves, otherwise with the button
        // colour.
        button.button?.compoundDrawableTintList = ColorStateList.valueOf(iconColor ?: strikeColor!!)
        this.button.setPaddingRelative(
            ViewUtils2.resolveDimension(layoutConfig.paddingStart, context),
            ViewUtils2.resolveDimension(layoutConfig.paddingTop, context),
            ViewUtils2.resolveDimension(layoutConfig.paddingEnd, context),
            ViewUtils2.resolveDimension(layoutConfig.paddingBottom, context)
        )

        // A gradient overrides the text colour (white when the item colour does not resolve) and
        // the background. The tint list is cleared first so it does not colour over the gradient
        // drawable.
        itemData.gradient?.let { gradient ->
            button.button?.setTextColor(ViewUtils2.resolveColor(context, itemData.color) ?: button.context.resources.getColor(R.color.sushi_white))
            gradient.cornerRadius = button.context.resources.getDimension(R.dimen.sushi_spacing_base)
            button.button?.backgroundTintList = null
            button.button?.setBackgroundDrawable(
                gradient.createBackgroundDrawable(context, GradientDrawable.Orientation.LEFT_RIGHT)
            )
        }

        // A null isEnabled means enabled, both for the wrapper and for the inner button.
        button.isEnabled = itemData.isEnabled ?: true
        button.button?.isEnabled = itemData.isEnabled ?: true
        button.setOnClickListener(ButtonClickListener(10, itemData, this, item.id))

        // Loader state follows the item on every bind, which matches what onButtonClickHandled
        // restores.
        button.setLoading(item.shouldShowLoader)
        //Change Corner Radius
        button.button?.cornerRadius = ViewUtils2.resolveDimension(itemData.cornerRadius, context)

        // Without spacing config the padding is reset to zero, so a recycled view keeps no padding
        // from an earlier item.
        item.spacingConfigData?.let { spacingConfigData ->
            ViewUtils2.setPaddingFromSpacing(itemView, spacingConfigData)
        } ?: itemView.setPadding(0, 0, 0, 0)
    }

    /**
     * Adds a "$ " marker before the text for a non-empty prefix code and a " $" marker after it
     * for a non-empty suffix code. The codes are collected in the same order, prefix then suffix.
     * Example: prefix "p", text "99", no suffix gives "$ 99" with codes ["p"].
     */
    fun buildPriceText(iconColor: Int, text: String?, suffixCode: String?, prefixCode: String?): CharSequence {
        val stringBuilder = StringBuilder()
        val codesList = mutableListOf<String>()

        prefixCode?.let { code ->
            if (code.isNotEmpty()) {
                stringBuilder.append("$ ")
                codesList.add(code)
            }
        }

        stringBuilder.append(text)

        suffixCode?.let { code ->
            if (code.isNotEmpty()) {
                stringBuilder.append(" $")
                codesList.add(code)
            }

        }

        return TextIconSupportUtils.applyIconSpans(
            button.context,
            stringBuilder,
            codesList.toTypedArray(),
            null,
            null,
            ViewUtils2.resolveDimension(R.dimen.sushi_textsize_300, button.context).toFloat(),
            iconColor,
            false
        ).also {
            // Sets the text on the button as well as returning it, and setData also stores the
            // returned text in modifiedText.
            button.button?.text = it
        }
    }
}
