/*
 * Sets the personal details screen's title from each emitted string. The string is wrapped in a
 * text model with a fixed colour ("black", "100") and size ("semibold", "500"), and a null title
 * is passed into TextData2 as it is.
 */
package com.elsavo.app.v2.documents

import com.zomato.ui.atomiclib.atom.staticviews.setTextData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.data.text.TextSizeData

class RestPersonalTitleBinder(private val activity: HpRestPersonalDetailsActivity) :
    (String?) -> Unit {
    override fun invoke(p1: String?) {
        val title = p1
        val callee = activity
        callee.binding.titleText.setTextData(
            TextData3.fromTextModel(
                35,
                TextData2(
                    title,
                    ColorData("black", "100"),
                    TextSizeData("semibold", "500")
                )
            )
        )
    }
}
