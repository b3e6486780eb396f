/*
 * Reacts to a restaurant load result in the selector. Loading shows the message text, an error
 * hides it and shows the resource message as a toast, and success continues with the card given at
 * construction.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.Resource.Status as ResultStatus
import com.application.services.partner.data.model.RestaurantCardRVData
import com.application.services.uikit.utils.showToast
import com.google.android.play.core.splitinstall.l0
import kotlinx.coroutines.launch

internal class ResSelectorLoadStateObserver(private val fragment: ResSelectorFragment, private val cardData: RestaurantCardRVData): Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            ResultStatus.LOADING -> {
                fragment.binding?.messageText?.let { it.visibility = View.VISIBLE }
            }
            ResultStatus.ERROR -> {
                fragment.binding?.messageText?.let { it.visibility = View.GONE }
                // The toast is skipped when the fragment has no context, such as when it is not
                // attached.
                fragment.context?.let {
                    showToast(R.color.sushi_merchant_grey_800, it, resource.message)
                }
            }
            ResultStatus.SUCCESS -> {
                // proceedWithRestaurant runs in a coroutine launched on the scope that
                // l0.lifecycleScopeOf returns for the fragment.
                l0.lifecycleScopeOf(fragment).launch {
                    fragment.proceedWithRestaurant(cardData)
                }
            }
        }
    }
}
