package com.application.services.partner.promos.view

import androidx.lifecycle.LiveData
import com.application.services.partner.data.Resource
import com.application.services.partner.promos.viewmodels.PromoDetailsData

/**
 * The listener that the rows of a promo's detail page report to (expand/collapse of its blocks);
 * a PromoNavigator builds the page's renderers around it. The navigator and its two implementors
 * name it differently, so each name stands for the one type.
 */
typealias PromoListParams = PromoDetailFragment.RecyclerItemListener

typealias CreatePromoClickHandler = PromoDetailFragment.RecyclerItemListener

typealias PromoItemListener = PromoDetailFragment.RecyclerItemListener

/** A promo's detail stream (loading, then its rows and actions, or the error) that the detail page observes. */
typealias PromoDetailLiveData = LiveData<Resource<PromoDetailsData>>
