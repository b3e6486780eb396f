/*
 * Styles support screen views from server-provided values. It maps ticket status strings to
 * colors, applies a SupportText to any TextView, and styles SushiButtons. The two extension
 * functions catch and log every exception. A bad color string therefore stops the remaining
 * styling steps instead of crashing.
 */
package com.application.services.partner.support.utils

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.application.services.partner.R
import com.application.services.partner.support.model.responses.SupportText
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ColorUtils
import com.google.android.play.core.splitinstall.l0
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

object SupportViewStyler {

    /**
     * Matching is exact and case-sensitive. Null or any unlisted status gets the blue color.
     */
    fun getStatusColor(status : String?) = when (status) {
        "Solved" -> AppContextHolder.getColor(R.color.sushi_lime_500)
        "Open" -> AppContextHolder.getColor(R.color.sushi_red_500)
        "Awaiting your reply" -> AppContextHolder.getColor(R.color.sushi_yellow_500)
        "Closed" -> AppContextHolder.getColor(R.color.sushi_teal_500)
        else -> AppContextHolder.getColor(R.color.sushi_blue_500)
    }


    fun TextView.bindSupportText(supportText: SupportText?, mode : String?=null,shouldAddIcon:Boolean = true) {
        try {
            // parsedText wins over textVal. The view is hidden when both are null or blank, but
            // the later steps still run on it.
            var displayText: CharSequence? = supportText?.parsedText ?: supportText?.textVal
            visibility =
                if (displayText.isNullOrBlank()) View.GONE
                else View.VISIBLE

            // The custom color is applied only in "res_offline" mode. An unparsable value makes
            // Color.parseColor throw, so the text and size below are never set.
            if(supportText?.textColor != null && mode == "res_offline")
                setTextColor(Color.parseColor(supportText.textColor))

            supportText?.iconHex?.let {
                // The icon is appended only if iconHex is present and shouldAddIcon is true.
                // textSize is in pixels and is truncated to an int here.
                if(shouldAddIcon) {
                    displayText = ColorUtils.buildIconText(
                        context, displayText, textSize.toInt(),
                        rightIcon = supportText.iconHex, leftIconColor = AppContextHolder.getColor(R.color.sushi_blue_500)
                    )
                }
            }
            text = displayText

            if (this is SushiTextView) {
                // "bold" maps to 600 and "semibold" maps to 500. Anything else maps to 400.
                setTextFontWeight(if (supportText?.textWeight == "bold") 600 else if (supportText?.textWeight == "semibold") 500 else 400)
            }

            // Only sizes 15 and 17 have their own dimension. Null and every other value use
            // sushi_textsize_300.
            setTextSize(TypedValue.COMPLEX_UNIT_PX,
                AppContextHolder.getDimension( when (supportText?.textSize) {
                    15 -> R.dimen.sushi_textsize_400
                    17 -> R.dimen.sushi_textsize_500
                    else -> R.dimen.sushi_textsize_300
                }
            ))
        } catch (e: Exception) {
            l0.J("MerchantLogger", "Error occured", e)
        }
    }

    fun SushiButton.applyButtonStyle(
        text : String?,
        buttonColor : String?,
        buttonType : String?,
        textColor : String?
    ) {
        // A null buttonType or buttonColor leaves that attribute unchanged, but the text is always
        // reassigned.
        try {
            if (buttonType != null) {
                // "outline" selects type 1, and any other non-null value selects type 0.
                setButtonType(if (buttonType == "outline") 1 else 0)
            }
            if (buttonColor != null) {
                setButtonColor(Color.parseColor(buttonColor))
            }
            // With a non-null textColor, the text is built by ColorUtils.buildIconText, with the
            // button's current text color as leftIconColor.
            this.text = if (textColor != null)
                ColorUtils.buildIconText(context, text, rightIcon = textColor, leftIconColor = currentTextColor)
            else text
        } catch (e: Exception) {
            l0.J("MerchantLogger", "Error occured", e)
        }
    }

}
