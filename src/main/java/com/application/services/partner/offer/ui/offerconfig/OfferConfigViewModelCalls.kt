package com.application.services.partner.offer.ui.offerconfig

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.application.services.partner.data.Resource
import com.application.services.partner.offer.model.OfferOverlappingResponse
import com.application.services.partner.offer.model.snippet.OfferSelectableItem
import com.application.services.partner.offer.viewrenderer.OfferBannerData
import com.application.services.partner.utils.LiveEvent
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** Checks the inputs for offers that overlap the one being created; loading comes first. */
fun OfferConfigViewModel.checkOverlapping(inputs: HashMap<String, String>): LiveData<Resource<OfferOverlappingResponse>> =
    liveData { checkOverlappingCoroutine(this@checkOverlapping, inputs, this) }

/** Marks the option at [index] of the picked row as its only selection and refreshes the details. */
fun OfferConfigViewModel.selectItem(index: Int, options: List<OfferSelectableItem>?) {
    with(OfferConfigViewModel.Companion) { options.selectItemAt(index) }
    launchPendingCheck()
}

/* The screen's data under the names the loading and refreshing coroutines write it by. */
val OfferConfigViewModel.mutableText: MutableLiveData<String> get() = text

val OfferConfigViewModel.mutableSubtitle: MutableLiveData<String> get() = subtitle

val OfferConfigViewModel.mutableBannerData: MutableLiveData<OfferBannerData> get() = bannerData

val OfferConfigViewModel.mutableDismissEvent: LiveEvent<Unit> get() = dismissEvent
