package com.elsavo.app.v2.widgets.hpdynamicbanner

import android.view.View
import com.elsavo.app.hpuikit.utilities.setGradientText
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.setRoundedBackground

/** The banner's text drawn with [gradient] where it has one ([text] sizes the gradient). */
fun com.elsavo.app.hpuikit.utilities.ViewUtils2.setGradientText(
    view: StaticTextView,
    text: String?,
    textData: TextData3?,
    gradient: GradientColorData?
) {
    textData ?: return
    view.setGradientText(text, textData, gradient)
}

/** [bgColor] as [view]'s background with rounded top corners ([topLeft], [topRight] px). */
fun com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedBackground(topLeft: Float, topRight: Float, bgColor: Int, view: View) =
    view.setRoundedBackground(bgColor, floatArrayOf(topLeft, topLeft, topRight, topRight, 0f, 0f, 0f, 0f))
