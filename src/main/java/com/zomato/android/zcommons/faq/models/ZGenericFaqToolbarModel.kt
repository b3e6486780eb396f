/*
 * Toolbar model passed to GenericFaqHeaderListener. It has no Gson mapping. Left action, title,
 * subtitle and colour are required, and only rightButtons may be null.
 */
package com.zomato.android.zcommons.faq.models

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.TextData3
import java.io.Serializable

data class ZGenericFaqToolbarModel(
    val leftAction: IconTextData,
    val titleData: TextData3,
    val subTitleData: TextData3,
    val rightButtons: List<ButtonData>?,
    val bgColor: ColorResolver,
): Serializable {
    companion object
}
