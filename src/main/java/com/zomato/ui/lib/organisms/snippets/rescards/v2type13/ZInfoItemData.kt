/*
 * Carries the display data for one info item: a text, an image, an icon and an optional border
 * colour or gradient, with tracking data from its base class.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type13

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class ZInfoItemData(
    val zTextData: TextData3? = null,
    val imageData: ImageData2? = null,
    val iconData: IconData? = null,
    val borderColor: ColorData? = null,
    val borderGradient: GradientColorData? = null
) : BaseTrackingData()
