package com.zomato.ui.atomiclib.data.text

import android.text.TextUtils
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.orEmptyString
import java.io.Serializable

class IconTextData(
    val text: String,
    val iconSize: Int?,
    val iconCount: Int?,
    val color: ColorResolver,
    val clickAction: ActionItemData? = null
) : Serializable {

    companion object {

        /**
         * All parameters are optional, so a call with no arguments gives an empty icon with the
         * default color.
         */
        fun create(
            data: IconData? = null,
            fallbackIconCode: String? = null,
            colorThemeAttr: Int = Int.MIN_VALUE,
            colorResId: Int = Int.MIN_VALUE,
            fallbackSize: Int? = null
        ): IconTextData =
            IconTextData(
                text = if (!TextUtils.isEmpty(data?.trimmedCode)) data?.trimmedCode.orEmptyString()
                    else if (!TextUtils.isEmpty(fallbackIconCode)) fallbackIconCode.orEmptyString()
                    else "",
                iconSize = data?.size ?: fallbackSize,
                color = ColorResolver.create(colorThemeAttr, colorResId, data?.color),
                iconCount = data?.count,
                clickAction = data?.clickAction
            )
    }
}
