/*
 * Turns the repository's scratch-card network state into LiveData for each section of the
 * scratch-card screen. Two mediators observe one repository source and share a last-seen field, so
 * each resource is handled once. A success fans the card data out through updateScratchCardData.
 * Loading and error drive the overlay, and the error overlay's retry raises retryLiveData. Plain
 * properties such as bgImage and rewardCount hold snapshots of the last card, so they are only
 * meaningful after a success. Reward claims run as coroutines in viewModelScope and only call the
 * repository.
 */
package com.zomato.android.zcommons.referralScratchCard.domain

import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardCurator
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.android.zcommons.utils.createOverlayData
import com.zomato.commons.network.NetworkResource
import com.zomato.lifecycle.LiveDataUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardPageHeaderData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchSnippetData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class DetailedScratchCardViewModelV2(private val repo: ScratchCardRepository) : BaseCommonsKitViewModel(),
    ScratchCardViewModel {

    /**
     * Derived on each read from the stored card, so it is null until a successful load and follows
     * every later update.
     */
    override val bottomSheetData: GenericBottomSheetData?
        get() = scratchCardData?.bottomSheetData
    /**
     * Besides observing the repository, this mediator's own value is set by updateScratchCardData
     * to the card's bottom section; the source only drives side effects.
     */
    override val bottomContainerLiveData: MediatorLiveData<DetailedScratchCardData.BottomContainerData> = MediatorLiveData()
    override val topContainerLiveData: MediatorLiveData<DetailedScratchCardData.TopContainerData> = MediatorLiveData()
    override val snippetsLiveData = MutableLiveData<List<SnippetItem>?>()
    override val pageHeaderLiveData = MutableLiveData<ScratchCardPageHeaderData?>()
    override val showFlagLiveData = MutableLiveData<Boolean>()
    override val buttonLiveData = MutableLiveData<ButtonData?>()
    override val titleLiveData = MutableLiveData<TextData?>()
    override val imageLiveData = MutableLiveData<ImageData?>()

    /**
     * Snapshot of the last card passed to updateScratchCardData; the private setter means only
     * that method changes it, and passing null resets it to null.
     */
    override var scratchCardData: DetailedScratchCardData? = null
        private set
    override var bgImage: ImageData? = null
        private set
    override var rewardCount: Int? = null
        private set
    override val retryLiveData = MutableLiveData<Boolean>()
    override val overlayLiveData = MutableLiveData<NitroOverlayData>()
    override val snippetActionLiveData: MutableLiveData<Pair<ScratchSnippetData?, ActionItemData?>> = MutableLiveData()
    /**
     * Last resource handled by either observer, compared by reference; it starts as null, so a
     * null emission arriving first counts as already seen.
     */
    private var lastScratchCardResource: Any? = null

    init {
        // Both mediators observe the same repository source; each emission is handled once, by
        // whichever mediator receives it first.
        LiveDataUtils.addSource(bottomContainerLiveData, repo.scratchCardLiveData) { nr ->
            if (isNewScratchCardResource(nr)) when (nr.status) {
                NetworkResource.Status.SUCCESS -> {
                    updateScratchCardData(nr.data)
                }
                NetworkResource.Status.ERROR -> {
                    // Bottom observer shows the response-error UI; the top observer below does
                    // the same when it receives the error first.
                    overlayLiveData.value =
                        createOverlayData(isError = true,
                            onRetry = {
                                retryLiveData.value = true
                            })
                }
                NetworkResource.Status.LOADING -> {
                    overlayLiveData.value = createOverlayData(isLoading = true)
                }
                else -> {}
            }

        }
        // Same handling as the bottom observer; without the shared identity check, one success
        // would run updateScratchCardData twice.
        LiveDataUtils.addSource(topContainerLiveData, repo.scratchCardLiveData) {nr ->
            if (isNewScratchCardResource(nr)) when (nr.status) {
                NetworkResource.Status.SUCCESS -> {
                    updateScratchCardData(nr.data)
                }
                NetworkResource.Status.ERROR -> {
                    overlayLiveData.value =
                        createOverlayData(isError = true, onRetry = {
                            retryLiveData.value = true
                        })
                }
                NetworkResource.Status.LOADING -> {
                    overlayLiveData.value = createOverlayData(isLoading = true)
                }
                else -> {}
            }
        }
    }

    /**
     * Uses reference equality, not equals. The same NetworkResource object delivered to both
     * mediators is handled once, but a new object with equal contents, such as a repeated LOADING,
     * is handled again. Mediator callbacks run on the main thread, so the check-then-set needs no
     * locking.
     */
    private fun isNewScratchCardResource(value: Any?): Boolean {
        if (value === lastScratchCardResource) return false
        lastScratchCardResource = value
        return true
    }

    /**
     * Fans one card out to every section, and passing null clears each LiveData and property.
     * LiveData values are set directly, so this must run on the main thread, as it does when
     * called from the observers above.
     */
    override fun updateScratchCardData(data: DetailedScratchCardData?) {
        scratchCardData = data
        // Called with no flags, unlike the loading and error cases, so it replaces whichever
        // overlay was showing.
        overlayLiveData.value = createOverlayData()
        bottomContainerLiveData.value = data?.bottomContainerData
        topContainerLiveData.value = data?.topContainerData
        // Pairs the scratch snippet with the action for a successful scratch; a null card yields
        // (null, null) rather than a null pair.
        snippetActionLiveData.value = data?.snippetData to data?.successActionData
        bgImage = data?.bgImage
        rewardCount = data?.scratchThreshold
        // The value is shouldHideCross as it stands, so true means the cross should be hidden.
        showFlagLiveData.value = data?.shouldHideCross
        pageHeaderLiveData.value = data?.pageHeaderData
        // Snippets are curated from the card's bottom snippet list; their layout configs are adjusted in place
        snippetsLiveData.value = ReferralScratchCardCurator().curate(data?.bottomSnippetList).let { snippetList ->
            snippetList.onEach {
                // Only these two snippet types are touched and every other item passes through
                // unchanged; onEach returns the same list, so the mutated items are the ones
                // posted.
                it.apply {
                    if(this is TextSnippetType3Data) {
                        // Each assignment replaces the item's existing config rather than merging
                        // with it, so any padding already set on these fields is overwritten.
                        verticalSubtitleContainerLayoutConfigData = LayoutConfigData(paddingTop = R.dimen.sushi_spacing_micro)
                    } else if (this is V2ImageTextSnippetDataType14) {
                        layoutConfig = LayoutConfigData(
                            paddingEnd = R.dimen.sushi_spacing_base,
                            paddingStart = R.dimen.sushi_spacing_base,
                            paddingBottom = R.dimen.sushi_spacing_micro
                        )
                    }
                }
            }
        }
        // Reads scratchCardData, which was set at the top of this method, so this equals
        // data?.bottomSheetData.
        titleLiveData.value = scratchCardData?.bottomSheetData?.header?.title
        buttonLiveData.value = scratchCardData?.bottomSheetData?.bottomButton
        imageLiveData.value = data?.cardBgAnimation
    }

    /**
     * Note the order swap: the repository receives id first, then count. The launch is
     * fire-and-forget, nothing here handles its result, and the job is cancelled with
     * viewModelScope when the ViewModel is cleared.
     */
    override fun fetchLoyaltyReward(count: Int, id: String?) {
        // Failures are logged rather than rethrown, so a failed claim does not crash the app;
        // cancellation is normal when the scope ends and is not logged.
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            if (exception !is CancellationException) {
                AtomicLibUtils.logException(exception)
            }
        }
        viewModelScope.launch(exceptionHandler) {
            repo.claimReward(id, count)
        }
    }

    /**
     * Ignores modelClass and always builds this view model with the given repository; because of
     * the unchecked cast, it should only be asked for this class or one of its supertypes.
     */
    class ScratchCardViewModelFactory(private val repo: ScratchCardRepository) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return DetailedScratchCardViewModelV2(repo) as T
        }
    }
}
