/*
 * Turns a network response into the snippet list posted to the given MediatorLiveData. On success
 * the response header is curated into snippets, but only when a UI init provider is set. A missing
 * header, a missing provider or an error posts null. Any other status leaves the current value
 * unchanged.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import androidx.lifecycle.MediatorLiveData
import com.facebook.internal.security.SharedAppState
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.HomeListGenericResponse
import com.zomato.commons.network.NetworkResource
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

class HomeListResponseHandler(private val data: MediatorLiveData<List<SnippetItem>?>) :
    (NetworkResource<*>) -> Unit {
    override fun invoke(it: NetworkResource<*>) {
        when (it.status) {
            NetworkResource.Status.SUCCESS -> {
                val response = it.data as HomeListGenericResponse?
                response?.header?.let { data1 ->
                    val provider = SharedAppState.uiInitProvider
                    // LiveData.setValue must run on the main thread, so this handler has to be
                    // invoked there.
                    data.setValue(
                        if (provider != null) {
                            arrayListOf(data1)
                            HomeListGenericSnippetCurator().curate(arrayListOf(data1))
                        } else null
                    )
                } ?: data.setValue(null)
            }

            NetworkResource.Status.ERROR -> {
                data.setValue(null)
            }

            else -> {
            }
        }
    }
}
