/*
 * Applies a SushiButtonConfigs to a SushiButton. It sets the label, maps the dimension string to
 * an integer size, then chooses solid or outline styling. For that style it parses color strings
 * for the fill or border and for the text. Each color falls back to a resource color when the
 * string is null, blank or rejected by Color.parseColor. Those resources come through
 * AppContextHolder.mContext, so that context must be set before any binding runs.
 */
@file:JvmName("SushiButtonConfigsKt")

package com.application.services.partner.data.model.common

import android.graphics.Color
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.google.android.play.core.splitinstall.l0
import com.zomato.sushilib.atoms.buttons.SushiButton

fun SushiButton.bindButtonConfigs(btnConfig: SushiButtonConfigs) {
    text = btnConfig.text

    // Maps small to 2, medium to 1 and large to 0; null or any other string, such as "Medium",
    // also gets 1.
    when(btnConfig.btnDimension) {
        SushiButtonConfigs.BUTTON_DIMENSION_SMALL -> buttonDimension = 2
        SushiButtonConfigs.BUTTON_DIMENSION_MEDIUM -> buttonDimension = 1
        SushiButtonConfigs.BUTTON_DIMENSION_LARGE -> buttonDimension = 0
        else -> buttonDimension = 1
    }
    // Only an exact solid or outline value matches; any other btnType leaves buttonType and both
    // colors as they already were on the view.
    when(btnConfig.btnType) {
        SushiButtonConfigs.BUTTON_TYPE_SOLID -> {
            buttonType = 0
            // orEmpty turns null into an empty string, so null and blank both reach the run
            // fallback. For example, "#FF0000" is parsed, while "xyz" throws and the catch uses
            // sushi_blue_500.
            btnConfig.btnBgColor.orEmpty().takeIf { it.isNotBlank() }?.let {
                try {
                    setButtonColor(Color.parseColor(it))
                } catch (e: Exception) {
                    l0.J("MerchantLogger", "Error occured", e)
                    setButtonColor(AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_500, AppContextHolder.mContext.theme))
                }
            } ?: run {
                setButtonColor(AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_500, AppContextHolder.mContext.theme))
            }

            // Solid text falls back to colorPrimary, while outline text falls back to
            // sushi_blue_500.
            btnConfig.btnTextColor.orEmpty().takeIf { it.isNotBlank() }?.let {
                try {
                    setTextColor(Color.parseColor(it))
                } catch (e: Exception) {
                    l0.J("MerchantLogger", "Error occured", e)
                    setTextColor(AppContextHolder.mContext.resources.getColor(R.color.colorPrimary, AppContextHolder.mContext.theme))
                }
            }?: run {
                setTextColor(AppContextHolder.mContext.resources.getColor(R.color.colorPrimary, AppContextHolder.mContext.theme))
            }
        }
        SushiButtonConfigs.BUTTON_TYPE_OUTLINE -> {
            buttonType = 1

            // Outline mode passes btnBorderColor, not btnBgColor, to setButtonColor.
            btnConfig.btnBorderColor.orEmpty().takeIf { it.isNotBlank() }?.let {
                try {
                    setButtonColor(Color.parseColor(it))
                } catch (e: Exception) {
                    l0.J("MerchantLogger", "Error occured", e)
                    setButtonColor(AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_500, AppContextHolder.mContext.theme))
                }
            }?: run {
                setButtonColor(AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_500, AppContextHolder.mContext.theme))
            }

            btnConfig.btnTextColor.orEmpty().takeIf { it.isNotBlank() }?.let {
                try {
                    setTextColor(Color.parseColor(it))
                } catch (e: Exception) {
                    l0.J("MerchantLogger", "Error occured", e)
                    setTextColor(AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_500, AppContextHolder.mContext.theme))
                }
            }?: run {
                setTextColor(AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_500, AppContextHolder.mContext.theme))
            }
        }
    }

}
