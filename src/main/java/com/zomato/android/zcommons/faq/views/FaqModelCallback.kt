/*
 * Passes a non-null header model to the fragment's interaction through onHeaderAction; null data
 * or a null interaction does nothing.
 */
package com.zomato.android.zcommons.faq.views

import com.zomato.android.zcommons.faq.models.GenericFaqHeaderModel

class FaqModelCallback(private val fragment: GenericFaqFragment): (GenericFaqHeaderModel?) -> Unit {
    override fun invoke(data: GenericFaqHeaderModel?) {
        data?.let { headerModel ->
            fragment.interaction?.onHeaderAction(headerModel)
        }
    }
}
