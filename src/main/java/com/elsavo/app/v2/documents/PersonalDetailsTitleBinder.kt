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
    /**
     * Text colour and size are fixed here and only the text comes from the caller, so every update
     * restyles the title the same way. A null string is passed straight into TextData.
     */
    override fun invoke(it: String?) {
        StaticViewBinder.setTextData(
            activity.binding.titleView,
            TextViewData.Companion.create(
                TextViewData.Companion, 25,
                TextData(
                    it,
                    ColorData("black", "100", null, null, null, null, null, 124, null),
                    TextSizeData("medium", "500"), null, null, null, null, null, null,
                    1, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, 134217208, null
                ),
                null, null, null, null, null, 0, 0, null, 0, 0, null, null, 0, 0, 0,
                0, 0, null, null, null, null, 67108860
            ),
            0, 0, false, false, false, 62
        )
    }
}
