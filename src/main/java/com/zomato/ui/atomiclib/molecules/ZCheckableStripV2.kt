/*
 * ZCheckableStripV2 only nests ZCheckableStripV2Data, an open Serializable class. Its constructor
 * takes optional title, subtitle, image, right-side text, out-of-stock and default-colour
 * arguments, all null by default, as plain parameters rather than properties.
 */
package com.zomato.ui.atomiclib.molecules

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class ZCheckableStripV2 {

    open class ZCheckableStripV2Data(
        titleData: TextData? = null,
        subtitleData: TextData? = null,
        titleLeftImageData: ImageData? = null,
        rightTextData: TextData? = null,
        rightImageData: ImageData? = null,
        rightTextSubtitleData: TextData? = null,
        rightPrefixTextData: TextData? = null,
        outOfStockText: TextData? = null,
        outOfStockColorData: ColorData? = null,
        defaultColor: Int? = null
    ) : Serializable
}
