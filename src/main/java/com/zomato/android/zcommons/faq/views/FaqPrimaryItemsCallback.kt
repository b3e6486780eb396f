/*
 * Stores a non-null list as the fragment view model's primaryItems; a null list is ignored and the
 * previous value stays.
 */
package com.zomato.android.zcommons.faq.views

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class FaqPrimaryItemsCallback(private val fragment: GenericFaqFragment): (List<UniversalRvData>?) -> Unit {
    override fun invoke(dataList: List<UniversalRvData>?) {
        dataList?.let { faqItems ->
            fragment.viewModel.primaryItems = faqItems
        }
    }
}
