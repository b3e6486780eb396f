/*
 * Holds the promo intro screen's state: the repository to load from, an IntroDataCurator, and a
 * LiveData that loadPromoIntroListCoroutine fills with the button texts and rows.
 */
package com.application.services.partner.promos.viewmodels

import androidx.lifecycle.MutableLiveData
import com.application.services.partner.data.Resource
import com.application.services.partner.promos.repos.PromosRepository
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class PromoIntroViewModel(
    val repo: PromosRepository,
) :
    BaseViewModel() {

    val introDataCurator = IntroDataCurator()

    val introPitchMutable =
        MutableLiveData<Resource<Triple<CharSequence?, CharSequence?, List<ListItem>>?>>()

    /**
     * Same object as introPitchMutable, not a read-only view, so observers can also write to it.
     */
    val introPitch = introPitchMutable

    companion object {
        private const val defaultFlag = 0
    }
}
