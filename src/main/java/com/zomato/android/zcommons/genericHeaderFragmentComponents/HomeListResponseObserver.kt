/*
 * Turns a network response for the home list into the adapter-ready item list that the
 * MediatorLiveData publishes. Loading and error are passed through. On success, a one-time
 * "page_success" event is tracked, then the snippets are curated by the presenter's curator,
 * marked as curated and followed by an optional footer.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import androidx.lifecycle.MediatorLiveData
import com.application.services.partner.atomic.TapTrackingEvent
import com.facebook.internal.security.SharedAppState
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.HomeListGenericResponse
import com.zomato.commons.network.NetworkResource
import com.zomato.ui.atomiclib.utils.rv.data.SnippetData2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class HomeListResponseObserver(
    private val liveData: MediatorLiveData<NetworkResource<List<SnippetItem>?>>,
    private val presenter: GenericHeaderViewModel
) : (NetworkResource<HomeListGenericResponse?>) -> Unit {

    override fun invoke(response: NetworkResource<HomeListGenericResponse?>) {
        // Status ordinals: 0 = success, 1 = error, 2 = loading
        when (response.status.ordinal) {
            2 -> liveData.setValue(NetworkResource.loading())
            0 -> {
                val responseData: HomeListGenericResponse? = response.data
                // The isTracked flag on the response stops a repeat delivery of the same data from
                // sending "page_success" twice.
                if(responseData?.isTracked != true && responseData != null) {
                    SharedAppState.uiInitProvider?.let { provider ->
                        provider.getTracker()
                        responseData.trackingDataList?.let { trackingDataList ->
                            GlobalScope.launch(Dispatchers.Default,
                                block = TapTrackingEvent(trackingDataList, "page_success", null, null))
                        }
                    }
                    // The flag is set even when no provider or tracking list exists, so tracking
                    // is never retried for this response.
                    responseData.isTracked = true
                }

                // A successful response without resultSnippetData leaves the LiveData unchanged,
                // so observers keep the previous value.
                if (responseData?.resultSnippetData != null) {
                    // Null entries are dropped before curation. When uiInitProvider is null the
                    // whole result is null, and the list that is published holds only the footer,
                    // if any.
                    val resultsList = SharedAppState.uiInitProvider?.let { provider ->
                        responseData.resultSnippetData?.filterNotNull()
                        presenter.curator.curate(responseData.resultSnippetData?.filterNotNull())
                    }
                    resultsList?.forEachIndexed { _, item ->
                        if (item is SnippetData2) {
                            // Curated SnippetData2 items are flagged so they can be told apart
                            // from uncurated ones; other item types are left as they are.
                            item.isCurated = true
                        }
                    }
                    val itemsList: MutableList<SnippetItem> = (resultsList ?: ArrayList()).toMutableList()
                    // The footer goes last. The as? cast turns any non-footer snippet into null,
                    // and nothing is added when createFooterItem returns null.
                    presenter.footerHelper.createFooterItem(responseData.footer?.snippetData as? FooterSnippetData)?.let {
                        itemsList.add(it)
                    }
                    liveData.setValue(NetworkResource.success(itemsList))
                }
            }
            1 -> liveData.setValue(NetworkResource.error(response.message))
        }
    }
}
