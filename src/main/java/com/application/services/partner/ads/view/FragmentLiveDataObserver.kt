package com.application.services.partner.ads.view

import androidx.lifecycle.Observer
import com.application.services.partner.data.Resource
import com.application.services.partner.promos.view.PromoHistoryFragment
import com.application.services.partner.promos.view.showPromosResult
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Routes one LiveData change to a screen chosen by kind, like [ObserverDispatcher]: 14 expects a
 * PromoHistoryFragment and the history list's Resource (PromoHistoryVM.promosResult).
 */
class FragmentLiveDataObserver(val target: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            14 -> (target as PromoHistoryFragment).showPromosResult(value as Resource<List<ListItem>>?)
        }
    }
}
