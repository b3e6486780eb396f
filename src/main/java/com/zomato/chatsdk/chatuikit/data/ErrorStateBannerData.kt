/*
 * Describes a banner identified by an integer key, with text, a left icon, a right button and a
 * background colour, each optional.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ErrorStateBannerData(
    val key: Int,
    val bannerText: TextData?,
    val leftIconData: IconData?,
    val rightButtonData: ButtonData?,
    val backgroundColor: ColorData?
) : Serializable {
    // The names the banner's builders pass its parts under.
    constructor(
        key: Int,
        title: TextData?,
        bgColor: ColorData?,
        leftIcon: IconData?,
        rightButtonData: ButtonData?,
    ) : this(key, title, leftIcon, rightButtonData, bgColor)
}
