/*
 * Reflects an SFA initiation request in the edit contact details screen. frameContainer is shown
 * while loading and hidden once the request ends. An error shows a toast with the resource
 * message. A success with a non-blank success URL opens SFAFragment with the response, its auth
 * verification type and this fragment's canonical class name.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.ResourceType
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSFAResponse
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.uikit.utils.showToast

class SfaStateObserver(
        private val fragment: ZFBEditContactDetailsFragment
) : (Resource<InitiateSFAResponse>) -> Unit {
    override fun invoke(resource: Resource<InitiateSFAResponse>) {
        when (resource.status) {
            ResourceType.LOADING -> {
                // Only LOADING shows the container; both finished states hide it again.
                fragment.binding?.frameContainer?.visibility = View.VISIBLE
            }
            ResourceType.ERROR -> {
                fragment.binding?.frameContainer?.visibility = View.GONE
                // The toast needs a context, so none appears when the fragment is detached.
                fragment.context?.let { context ->
                    showToast(R.color.sushi_merchant_grey_800, context, resource.message)
                }
            }
            // A success with null data or a null or blank successApi url only hides the container;
            // a missing auth verification type is passed on as an empty string.
            ResourceType.SUCCESS -> {
                fragment.binding?.frameContainer?.visibility = View.GONE

                (resource.data)?.let { sfaResponse: InitiateSFAResponse ->
                    if (sfaResponse.sfaResults?.successApi?.url.isNullOrBlank().not()) {
                        // Start the SFA verification flow
                        fragment.activity?.let { activity: FragmentActivity ->
                            val authVerificationType: String =
                                    sfaResponse.sfaResults?.authVerificationType.orEmpty()
                            (activity as? BaseActivity)?.showFragment(
                                SFAFragment.newInstance(
                                    sfaResponse,
                                    authVerificationType,
                                    null,
                                    ZFBEditContactDetailsFragment::class.java.canonicalName
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
