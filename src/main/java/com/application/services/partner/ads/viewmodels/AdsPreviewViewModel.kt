/*
 * Holds ad previews and an optional dialog as LiveData and maps the preview state to a connection
 * state code. loadPreview launches AdsPreviewLoadJob on viewModelScope, which writes
 * mutablePreviews and mutableDialogData and then calls updateEmptyState.
 */
package com.application.services.partner.ads.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.ads.repos.AdsRepository
import com.application.services.partner.ads.viewrenderers.AdsBannerCarouselData
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.isNetworkAvailable
import kotlinx.coroutines.launch

class AdsPreviewViewModel(val adsRepository: AdsRepository) :
    BaseViewModel() {

    val mutablePreviews = MutableLiveData<Resource<List<AdsBannerCarouselData>>>()
    /**
     * The same LiveData object as mutablePreviews, so observers of either see every write.
     */
    val previews: MutableLiveData<Resource<List<AdsBannerCarouselData>>> = mutablePreviews

    val mutableDialogData = MutableLiveData<DialogData>()
    val dialogData: MutableLiveData<DialogData> = mutableDialogData

    val curator: AdsPreviewCurator by lazy {
        // Created on first access, not when the view model is built.
        AdsPreviewCurator()
    }

    /**
     * Loads the previews of the campaign [campaignValue]; [darkMode] (1 dark, 0 light) goes with
     * the request (AdsPreviewLoadJob).
     */
    fun loadPreview(campaignValue: Int?, darkMode: Int) {
        // The job sets LiveData values directly, which works here because viewModelScope runs on
        // the main dispatcher.
        viewModelScope.launch(block = AdsPreviewLoadJob(this, campaignValue, darkMode))
    }

    fun updateEmptyState() {
        // Non-empty previews clear the state before network or error are checked, so old data
        // keeps the screen free of an error state.
        when {
            mutablePreviews.value?.data.isNullOrEmpty().not() -> {
                connectionState.postValue(null)
            }
            isNetworkAvailable().not() -> {
                // no network connection
                connectionState.postValue(1)
            }
            mutablePreviews.value?.status == Resource.Status.ERROR -> {
                // request failed
                connectionState.postValue(2)
            }
            else -> {
                // nothing to show
                connectionState.postValue(3)
            }
        }
    }
}
