package com.zomato.android.zcommons.v2_filters.viewmodel

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * One coloured tab of a filters page's tab row: its title, colour and whether it is selected.
 */
data class ColorTabData(
    val title: TextData2? = null,
    val color: ColorData? = null,
    var isTabSelected: Boolean? = null
) : Serializable
