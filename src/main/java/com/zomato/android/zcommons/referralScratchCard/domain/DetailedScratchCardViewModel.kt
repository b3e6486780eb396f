/*
 * Turns the repository's scratch-card network states into the separate LiveData streams a
 * scratch-card screen observes. fetchLoyaltyReward starts the claim, and two mediators relay the
 * repository's LiveData; the first to see a resource routes it. Loading and error states become
 * overlay states. Success fans out through updateScratchCardData into the container, snippet,
 * header, toggle and action streams, and into plain fields that the getters read.
 */
package com.zomato.android.zcommons.referralScratchCard.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardCurator
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.android.zcommons.utils.createOverlayData
import com.zomato.commons.network.NetworkResource
import com.zomato.lifecycle.addSource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardPageHeaderData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchSnippetData
import kotlinx.coroutines.launch

class DetailedScratchCardViewModel(private val repo: ScratchCardRepository) : BaseCommonsKitViewModel(), ScratchCardViewState {
    private val bottomContainerLiveData: MediatorLiveData<DetailedScratchCardData.BottomContainerData?>
    private val topContainerLiveData: MediatorLiveData<DetailedScratchCardData.TopContainerData?>
    private val snippetsLiveData=MutableLiveData<List<SnippetItem>>()
    private val pageHeaderLiveData=MutableLiveData<ScratchCardPageHeaderData?>()
    private val toggleLiveData=MutableLiveData<Boolean>()

    private val retryLiveData=MutableLiveData<Boolean>()
    private val overlayLiveData=MutableLiveData<NitroOverlayData?>()
    private val snippetActionLiveData=MutableLiveData<Pair<ScratchSnippetData?,ActionItemData?>>()

    /**
     * bgImage and scratchCount are plain fields, not observable, and their getters return null
     * until a successful response has been applied.
     */
    private var bgImage: ImageData?= null

    private var scratchCount:Int?=null
    private var scratchCardData: DetailedScratchCardData?=null
    /**
     * Holds the last repository value routed and is compared by reference, not equals; it is typed
     * Any? because it only serves that comparison.
     */
    private var lastScratchCardResource: Any?=null

    init {
        // Both mediators observe the same repository live data; each repository update is handled
        // once, by whichever mediator receives it first.
        bottomContainerLiveData=MediatorLiveData<DetailedScratchCardData.BottomContainerData?>().apply {
            // Type 0 makes the adapter call this lambda directly. A MediatorLiveData only receives
            // source updates while it has active observers, so updates are handled only while at
            // least one container stream is observed.
            addSource(repo.scratchCardLiveData,  LiveDataObserverAdapter(0){value->
                val networkResponse = value as NetworkResource<DetailedScratchCardData>
                // Trace: the repository posts loading value L, and whichever mediator sees L first
                // records it and shows the loading overlay. The other mediator then gets the same
                // L, finds it identical to the stored value and does nothing.
                if (isNewScratchCardResource(value)) when (networkResponse.status) {
                    NetworkResource.Status.SUCCESS -> updateScratchCardData(networkResponse.data)
                    NetworkResource.Status.LOADING -> overlayLiveData.setValue(createOverlayData(isLoading = true))
                    // The retry callback only sets retryLiveData to true; starting a new claim is
                    // left to whatever observes that stream.
                    NetworkResource.Status.ERROR -> overlayLiveData.setValue(createOverlayData(
                        isError = true,
                        onRetry = {
                            retryLiveData.setValue(true)
                        }) )

                    else -> {}
                }
            })
        }

        topContainerLiveData=MediatorLiveData<DetailedScratchCardData.TopContainerData?>().apply {
            addSource(
                repo.scratchCardLiveData, LiveDataObserverAdapter(0){value->
                    val networkResponse = value as NetworkResource<DetailedScratchCardData>
                    if (isNewScratchCardResource(value)) when (networkResponse.status) {
                        NetworkResource.Status.SUCCESS -> updateScratchCardData(networkResponse.data)
                        NetworkResource.Status.LOADING -> overlayLiveData.setValue(createOverlayData(isLoading = true))
                        NetworkResource.Status.ERROR -> overlayLiveData.setValue(createOverlayData(
                            isError = true,
                            onRetry = {
                                retryLiveData.setValue(true)
                            })
                        )


                        else -> {}
                    }
                })
        }

    }

    /**
     * Returns true and records the value when it differs by reference from the last one. A null
     * value is never new, because the stored value starts as null.
     */
    private fun isNewScratchCardResource(value: Any?): Boolean {
        if (value === lastScratchCardResource) return false
        lastScratchCardResource = value
        return true
    }

    /**
     * Launched in viewModelScope, so clearing the view model cancels an in-flight claim. The
     * arguments are passed to the repository in the order (source, id).
     */
    override fun fetchLoyaltyReward(id: Int, source: String?) {
        viewModelScope.launch {
            repo.claimReward(source, id)
        }
    }

    /**
     * setValue must run on the main thread, which the mediator callbacks satisfy. A null data sets
     * each container, header, toggle and action stream from null, and sets the snippet list to
     * whatever the curator returns for null.
     */
    override fun updateScratchCardData(data: DetailedScratchCardData?) {
        scratchCardData = data

        // Replaces any loading or error overlay with the default overlay data before the content
        // streams update.
        overlayLiveData.setValue(createOverlayData())
        bottomContainerLiveData.setValue(data?.bottomContainerData)
        topContainerLiveData.setValue(data?.topContainerData)
        snippetActionLiveData.setValue(Pair(data?.snippetData,data?.successActionData))
        bgImage= data?.bgImage
        // getRewardCount reports this scratch threshold.
        scratchCount=data?.scratchThreshold
        // The grid's snippet items are curated from the card's bottom snippet list.
        snippetsLiveData.setValue(ReferralScratchCardCurator().curate(data?.bottomSnippetList))
        toggleLiveData.setValue(data?.shouldHideCross)
        pageHeaderLiveData.setValue(data?.pageHeaderData)
    }

    override fun getPageHeaderLiveData(): MutableLiveData<ScratchCardPageHeaderData?> {
        return pageHeaderLiveData
    }


    override fun getBgImage(): ImageData? {
        return bgImage
    }

    override fun getRewardCount(): Int? {
        return scratchCount
    }

    override fun getRetryLiveData(): MutableLiveData<Boolean> {
        return retryLiveData
    }

    override fun getTopContainerLiveData(): MediatorLiveData<DetailedScratchCardData.TopContainerData?> {
        return topContainerLiveData
    }

    override fun getSnippetsLiveData(): MutableLiveData<List<SnippetItem>> {
        return snippetsLiveData
    }

    override fun getToggleLiveData(): MutableLiveData<Boolean> {
        return toggleLiveData
    }

    override fun getBottomContainerLiveData(): MediatorLiveData<DetailedScratchCardData.BottomContainerData?> {
        return bottomContainerLiveData
    }

    override fun getScratchCardData(): DetailedScratchCardData? {
       return scratchCardData
    }

    override fun getSnippetActionLiveData(): MutableLiveData<Pair<ScratchSnippetData?, ActionItemData?>> {
    return snippetActionLiveData
    }
    /**
     * Whatever modelClass is requested, it builds a DetailedScratchCardViewModel around the given
     * repository.
     */
    class ViewModelFactory(private val repo: ScratchCardRepository) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return DetailedScratchCardViewModel(repo) as T
        }
    }

    /**
     * Exposed as read-only LiveData, unlike the other getters, which hand out the mutable
     * instances.
     */
    override fun getOverlayLiveData(): LiveData<NitroOverlayData?> {
        return overlayLiveData
    }

}
