package com.application.services.partner.order.ui.fragments

import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.login.ResStatusToggleResponse
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateMapper

/**
 * The invoked id is not used; the error state id comes from the toggle result, defaulting to 0.
 */
@Suppress("UNCHECKED_CAST")
class ResStatusToggleAction(
    private val owner: OrderFragment,
    private val statusResult: Resource<Pair<Int?, ResStatusToggleResponse>>,
    private val response: ResStatusToggleResponse,
) : (Int) -> Unit {

    /** Passes the toggle result to the restaurant view model and shows the no-content state on the orders view model. */
    override fun invoke(id: Int) {
            owner.restaurantViewModel?.showErrorState(
                status = statusResult.data?.first ?: 0,
                action = "${response.resOnTime}"
            )
            owner.ordersViewModel?.showNoContent(NoContentViewStateMapper.forType(5))
    }
}
