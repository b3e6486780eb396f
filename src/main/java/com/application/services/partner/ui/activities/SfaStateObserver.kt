/*
 * Reacts to each state of the SFA start request. It turns the activity's loader on only while the
 * request is loading. On success it builds SFA user data from the stored user details and shows
 * the SFA fragment. On error it shows the error message as a toast.
 */
package com.application.services.partner.ui.activities

import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSFAResponse
import com.application.services.partner.screens.contactdetailszfb.data.PhoneDetails
import com.application.services.partner.screens.contactdetailszfb.data.UserData
import com.application.services.partner.screens.contactdetailszfb.view.SFAFragment
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.showToast

internal class SfaStateObserver(private val activity: TabbedMainActivity) : Function1<Resource<*>, Unit> {


    override fun invoke(state: Resource<*>) {

        // Every status other than LOADING hides the loader, so it is cleared before success or
        // error handling runs.
        activity.showLoader(state.status == Resource.Status.LOADING)

        when (state.status) {
            Resource.Status.SUCCESS -> {

                // If no user data is stored, a successful response shows nothing.
                PartnerSettings.userData?.let { userData ->
                    val phoneDetails = PhoneDetails(isdCode = userData.countryIsd,
                            countryId = userData.countryId, phone = userData.phone)
                    val sfaUserData = UserData(email = userData.email,
                            permissionAccess = userData.permissionGroup, phoneDetails = phoneDetails)
                    // Success data must be an InitiateSFAResponse; other or null data makes this
                    // cast throw.
                    activity.showFragment(SFAFragment.newInstance((state.data as InitiateSFAResponse),
                            "phone", sfaUserData, "aerobar"))
                }
            }
            Resource.Status.ERROR -> {
                activity.showLoader(false)
                // The toast uses the message carried by the error state.
                showToast(R.color.sushi_merchant_grey_800, activity, state.message)
            }
            else -> Unit
        }
    }
}
