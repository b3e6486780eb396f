/*
 * Reacts to an observed value in one of two ways chosen by kind, so one class serves two streams
 * of the listing fragment.
 */
package com.zomato.android.zcommons.genericlisting.view

import com.zomato.lifecycle.ChangeObserver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.OpenGenericListingPageAction

class GenericListingActionObserver(
    val fragment: GenericListingFragment,
    val kind: Int,
) : ChangeObserver<Any?> {

    override fun onChanged(p0: Any?) {
        when (kind) {
            0 -> fragment.viewModel?.handleActionItem(p0 as ActionItemData?)

            else -> (p0 as OpenGenericListingPageAction?).let {
                GenericListingActivity.startActivity(
                    context = fragment.activity,
                    uri = it?.apiCallActionData?.url,
                    queryParams = it?.apiCallActionData?.postParams,
                    headerData = it?.headerData,
                    postData = it?.apiCallActionData?.postBody,
                    colorData = null,
                    commonsKitTag = fragment.commonsKitTag,
                    isV18 = it?.isV18
                )
            }
        }
    }
}
