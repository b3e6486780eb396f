/*
 * Sets the HpRestPersonalDetailsActivity title from a nullable string, wrapped in TextData with a
 * fixed colour and size and a one-line limit, then handed to StaticViewBinder.
 */
package com.elsavo.app.v2.documents

import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.TextViewData
import kotlin.jvm.internal.Lambda

/**
 * HpRestPersonalDetailsActivity :: shows the received text as the single-line title.
 */
class PersonalDetailsTitleBinder(private val activity: HpRestPersonalDetailsActivity) : Lambda<Unit>(1), (String?) -> Unit {
    override fun invoke(it: String?) {
        // A null string is not skipped; it goes into TextData as it is.
        StaticViewBinder.setTextData(
            activity.binding.titleView,
            TextViewData.create(
                25,
                TextData(it, ColorData("black", "100"), TextSizeData("medium", "500"), maxLines = 1)
            )
        )
    }
}
