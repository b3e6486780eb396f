/*
 * Shows a loading state on one adapter row while an API-call action runs. Start sends a loading
 * payload, and success and failure both clear it. The position is fixed at construction, and
 * nothing happens when the fragment has no adapter.
 */
package com.zomato.android.zcommons.genericlisting.view

import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.utils.rv.data.LoadingStatePayload
import okhttp3.Request

class ItemLoadingCallback(val fragment: GenericListingFragment, val position: Int) : ActionContext {

    override fun onStarted() {
        fragment.adapter?.notifyItemChanged(position, LoadingStatePayload(true))
    }

    override fun onSuccess(response: ApiCallActionResponse?) {
        fragment.adapter?.notifyItemChanged(position, LoadingStatePayload(false))
    }

    override fun onFailure(response: ApiCallActionResponse?, request: Request?) {
        fragment.adapter?.notifyItemChanged(position, LoadingStatePayload(false))
    }
}
