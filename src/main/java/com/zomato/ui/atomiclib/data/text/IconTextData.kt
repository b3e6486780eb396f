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

        /**
         * The named form: the icon under the names the screens give it, its code (used when the
         * icon has none), a colour resource or theme attribute, and a size in pixels. The first
         * name given in each group wins; the icon's own colour and size win over these.
         */
        @JvmStatic
        @JvmName("createNamed")
        fun create(
            data: IconData? = null,
            iconData: IconData? = null,
            icon: IconData? = null,
            model: IconData? = null,
            rightIcon: IconData? = null,
            _iconData: IconData? = null,
            text: String? = null,
            code: String? = null,
            iconUnicode: String? = null,
            iconText: String? = null,
            colorRes: Int? = null,
            color: Int? = null,
            iconColor: Int? = null,
            textColor: Int? = null,
            defaultColor: Int? = null,
            colorResId: Int? = null,
            textColorResId: Int? = null,
            textColorRes: Int? = null,
            fontColor: Int? = null,
            colorId: Int? = null,
            colorStringId: Int? = null,
            tintColorToBeApplied: Int? = null,
            colorToolbarResId: Int? = null,
            colorAttr: Int? = null,
            colorAttrResId: Int? = null,
            sizePx: Int? = null,
            size: Int? = null,
            textSize: Int? = null,
            sizeDimen: Int? = null
        ): IconTextData = create(
            data = data ?: iconData ?: icon ?: model ?: rightIcon ?: _iconData,
            fallbackIconCode = text ?: code ?: iconUnicode ?: iconText,
            colorThemeAttr = colorAttr ?: colorAttrResId ?: Int.MIN_VALUE,
            colorResId = colorRes ?: color ?: iconColor ?: textColor ?: defaultColor ?: colorResId ?: textColorResId
                ?: textColorRes ?: fontColor ?: colorId ?: colorStringId ?: tintColorToBeApplied ?: colorToolbarResId
                ?: Int.MIN_VALUE,
            fallbackSize = sizePx ?: size ?: textSize ?: sizeDimen
        )

        /**
         * The icon-font form: the icon [iconFontDataZ], the glyph [iconFont] used when the icon has
         * none, and the colour resource [fontColor] (the icon's own colour wins).
         */
        @JvmStatic
        @JvmName("createFromFont")
        fun create(fontColor: Int?, iconFont: String?, iconFontDataZ: IconData?): IconTextData =
            create(data = iconFontDataZ, fallbackIconCode = iconFont, colorResId = fontColor ?: Int.MIN_VALUE)
    }
}
