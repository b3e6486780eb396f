package com.application.services.partner.ads.viewmodels

import com.application.services.partner.ads.viewmodels.AdsResultListener
import com.application.services.partner.ads.viewrenderers.RefreshableListener
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.promos.viewrenderers.PromoInputDatesListener
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

/**
 * Combines every listener the budget screen implements, so one object can serve deep links, budget
 * steps, item actions, results, refresh and date input.
 */
interface AdsCreateBudgetView :
        DeepLinkHandler,
        AdsBudgetCallbacks,
        ItemActionListener,
        AdsResultListener,
        RefreshableListener,
        PromoInputDatesListener
