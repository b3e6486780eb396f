/*
 * Callback interface that receives a ZGenericFaqToolbarModel each time a FAQ header action is
 * triggered.
 */
package com.zomato.android.zcommons.faq.helpers

import com.zomato.android.zcommons.faq.models.ZGenericFaqToolbarModel

interface GenericFaqHeaderListener {
    fun onHeaderAction(model: ZGenericFaqToolbarModel)
}
