/*
 * Reacts to the result of starting a verification or OTP flow, with screenType choosing how host,
 * argument and payload are cast and which views are touched. Every branch first shows its progress
 * view only while loading. On success it opens the next fragment through the host's BaseActivity
 * and tracks an analytics event. On error it either shows a toast or hands the resource back to
 * the fragment. The casts use as, so a host or argument of the wrong type, or a null cast to a
 * non-null type, throws when the first emission arrives.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.databinding.FragmentZfbaddentityBinding
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSFAResponse
import com.application.services.partner.screens.contactdetailszfb.data.UserData
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.ProfileBottomSheet
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.utils.showToast
import java.io.Serializable

// Observer for the verification / OTP initiation state, shared by three screens.
// screenType: 0 = ManageContactDetailsFragment, 1 = ZFBAddEntityFragment, anything else = ProfileBottomSheet.
class ContactDetailsStateObserver(
    private val host: Any,
    private val argument: Any?,
    private val payload: Any?,
    private val screenType: Int
) : Observer<Resource<*>> {

    /**
     * Nothing is stored between calls; each emission re-reads the constructor values and redoes
     * the casts.
     */
    override fun onChanged(resource: Resource<*>) {
        when (screenType) {

            // ManageContactDetailsFragment: host = fragment, argument = entity, payload = user data
            0 -> {
                val manageDetailsFragment = host as ManageContactDetailsFragment
                val manageDetailsSource = argument as String
                val userData = payload as UserData
                // Set on every emission, so the loader hides as soon as a SUCCESS or ERROR
                // arrives.
                manageDetailsFragment.binding?.loadingLayout?.visibility =
                    if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        // A null response is passed to SFAFragment.newInstance unchanged.
                        val response = resource.data as InitiateSFAResponse?
                        (manageDetailsFragment.activity as? BaseActivity)?.showFragment(
                            SFAFragment.newInstance(response, manageDetailsSource, userData, "source_manage_contact_details")
                        )
                        // Tags are the fixed source name, the stored resId and the entity string
                        // taken from the argument.
                        AnalyticsEvent(
                            eventName = "auth_verification_init",
                            tags = arrayOf("source_manage_contact_details", AppPreferences.resId, manageDetailsSource)
                        ).track()
                    }
                    Resource.Status.ERROR -> manageDetailsFragment.context?.let {
                        showToast(R.color.sushi_merchant_grey_800, it, resource.message)
                    }
                    // LOADING needs nothing beyond the visibility change above.
                    Resource.Status.LOADING -> {}
                }
            }

            // ZFBAddEntityFragment: host = binding, argument = fragment, payload = link flag
            1 -> {
                val binding = host as FragmentZfbaddentityBinding
                val addEntityFragment = argument as ZFBAddEntityFragment
                // This is a nullable cast, so a missing link flag is accepted here, unlike the
                // UserData casts in the other branches.
                val isLink = payload as Boolean?
                binding.pbLoading.visibility =
                    if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
                when (resource.status) {
                    // The phone number is read from the input field at the moment of success, not
                    // at the time the request was sent, and sourceScreen comes from the fragment's
                    // arguments.
                    Resource.Status.SUCCESS -> {
                        (addEntityFragment.activity as? BaseActivity)?.showFragment(
                            ZFBVerifyOTPFragment.newInstance(
                                resource.data as InitiateSFAResponse?,
                                binding.etlPhone.editText?.text?.toString(),
                                addEntityFragment.viewModel?.countryCode,
                                entityType = "phone",
                                sourceScreen = addEntityFragment.arguments?.getString("arg_source_screen"),
                                userId = addEntityFragment.viewModel?.userData?.userId,
                                isLink = isLink
                            )
                        )
                        // The tags use the same source screen and user id that were passed to the
                        // new fragment, plus the stored resId.
                        AnalyticsEvent(
                            eventName = "contact_details_edit_phone_initiate",
                            tags = arrayOf(
                                addEntityFragment.arguments?.getString("arg_source_screen"),
                                AppPreferences.resId,
                                addEntityFragment.viewModel?.userData?.userId
                            )
                        ).track()
                    }
                    // Unlike the other branches, errors are not toasted here; the fragment's
                    // handleInitiateResponse receives the resource with entity type phone.
                    Resource.Status.ERROR -> addEntityFragment.handleInitiateResponse(resource as Resource<InitiateSFAResponse>, "phone")
                    Resource.Status.LOADING -> {}
                }
            }

            // ProfileBottomSheet: host = bottom sheet, argument = entity, payload = user data
            else -> {
                val bottomSheet = host as ProfileBottomSheet
                val source = argument as String
                val userData = payload as UserData
                bottomSheet.binding?.progressContainer?.visibility =
                    if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        val response = resource.data as InitiateSFAResponse?
                        (bottomSheet.activity as? BaseActivity)?.showFragment(
                            SFAFragment.newInstance(response, source, userData, "source_profile_bottom_sheet")
                        )
                        AnalyticsEvent(
                            eventName = "auth_verification_init",
                            tags = arrayOf("source_profile_bottom_sheet", AppPreferences.resId, source)
                        ).track()
                        // The sheet is dismissed after showFragment, so the next screen is
                        // requested first; dismissAllowingStateLoss avoids the
                        // IllegalStateException that dismiss can throw once the host's state has
                        // been saved.
                        bottomSheet.dismissAllowingStateLoss()
                    }
                    Resource.Status.ERROR -> bottomSheet.context?.let {
                        showToast(R.color.sushi_merchant_grey_800, it, resource.message)
                    }
                    Resource.Status.LOADING -> {}
                }
            }
        }
    }
}
