/*
 * Resolves the given ColorData against the fragment's context and paints the fragment's rootLayout
 * background with it. Null data, a null context or a null rootLayout leaves the background
 * unchanged.
 */
package com.zomato.android.zcommons.faq.views

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.getColorFromData

class FaqSeparatorColorCallback(private val fragment: GenericFaqFragment): (ColorData?) -> Unit {
    override fun invoke(data: ColorData?) {
        val separatorColor = data?.let { fragment.context?.let { mContext -> getColorFromData(mContext, it) } }
        separatorColor?.let { backgroundColor ->
            fragment.rootLayout?.setBackgroundColor(backgroundColor)
        }
    }
}
