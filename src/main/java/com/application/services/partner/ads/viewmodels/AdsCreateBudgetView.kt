package com.application.services.partner.ads.viewmodels

import com.application.services.partner.ads.viewmodels.AdsResultListener
import com.application.services.partner.ads.viewrenderers.RefreshableListener
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.promos.viewrenderers.ChoiceMetadata
import com.application.services.partner.promos.viewrenderers.DateButtonData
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
        PromoInputDatesListener {

    /** The start date of the budget's date card was tapped ([firstId]/[secondId]: its start and end buttons). */
    fun onStartDateClicked(item: ChoiceMetadata?, startIndex: Int, firstId: DateButtonData?, secondId: DateButtonData?)

    /** The end date of the budget's date card was tapped. */
    fun onEndDateClicked(item: ChoiceMetadata?, startIndex: Int, firstId: DateButtonData?, secondId: DateButtonData?)

    /** The date rows report a start date tap as a changed input date. */
    override fun onInputDateChanged(
        item: ChoiceMetadata,
        position: Int,
        startDateButton: DateButtonData?,
        endDateButton: DateButtonData?
    ) = onStartDateClicked(item, position, startDateButton, endDateButton)

    /** The date rows report an end date tap as a tapped input date. */
    override fun onInputDateTapped(
        item: ChoiceMetadata,
        position: Int,
        startDateButton: DateButtonData?,
        endDateButton: DateButtonData?
    ) = onEndDateClicked(item, position, startDateButton, endDateButton)
}
