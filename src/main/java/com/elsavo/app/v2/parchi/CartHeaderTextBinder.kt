/*
 * Binds the nullable header text onto the cart activity's subtitle view, converting it through
 * TextData3.fromTextModel before AtomicViewUtils.bindTextData applies it.
 */
package com.elsavo.app.v2.parchi

import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

class CartHeaderTextBinder(private val activity: HPParchiCartActivity) : (TextData2?) -> Unit {
    override fun invoke(text: TextData2?) {
        AtomicViewUtils.bindTextData(
            view = activity.binding.subtitleText,
            textData = TextData3.fromTextModel(22, text),
        )
    }
}
