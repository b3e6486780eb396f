/*
 * Describes a chat progress bar: a required icon, title, track colour and indicator colour,
 * progress measured against maxProgress, an optional subtitle, and an animated flag that defaults
 * to false.
 */
package com.zomato.chatsdk.chatuikit.molecules.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData2

import java.io.Serializable

class ChatProgressBarData(
    val icon: IconData,
    val title: TextData2,
    val subtitle: TextData2? = null,
    val progress: Int,
    val maxProgress: Int,
    val animated: Boolean = false,
    val trackColorData: ColorData,
    val indicatorColorData: ColorData
    ): Serializable
