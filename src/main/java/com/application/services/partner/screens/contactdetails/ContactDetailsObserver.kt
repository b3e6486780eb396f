package com.application.services.partner.screens.contactdetails

import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.network.socket.LiveDataDispatchObserver
import com.application.services.partner.screens.contactdetailszfb.view.ManageContactDetailsFragment
import com.application.services.partner.screens.editcontactdetails.EditContactDetailsFragment
import com.application.services.partner.screens.verifycontactdetails.VerifyContactDetailsFragment
import com.application.services.partner.ui.fragments.CountryChooserFragment
import com.application.services.uikit.utils.showToast
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.ui.viewrenderers.ClickDispatcher2
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.v2.nps.HPNPSFragment
import com.elsavo.app.v2.nps.HPNPSInteractor

/**
 * One observer for the contact screens: kind picks the branch, and owner must be the screen that
 * branch casts to.
 * - ACTION_RESEND_INVITE, ACTION_MULTY_SEND_INVITE: an invite result on the manage screen, handled
 *   as LiveDataDispatchObserver's invite state (kind 2) handles it.
 * - ACTION_DELETE_UNVERIFIED: removing an unverified contact from the manage screen.
 * - 3: a phone row of the edit screen was picked, so the country chooser opens for its code.
 * - 4: the resend result of the verify screen, told as a toast.
 * - 24: the NPS page's score scale (HPNPSFragment), drawn as the NPS popup draws it; a tapped
 *   score goes to the page's view model (ClickDispatcher2 14).
 * Other kinds are not handled here.
 */
class ContactDetailsObserver(private val owner: Any, private val kind: Int) : Observer<Any?> {

    companion object {
        const val ACTION_RESEND_INVITE = 0
        const val ACTION_MULTY_SEND_INVITE = 1
        const val ACTION_DELETE_UNVERIFIED = 2
    }

    override fun onChanged(value: Any?) {
        when (kind) {
            ACTION_RESEND_INVITE, ACTION_MULTY_SEND_INVITE ->
                LiveDataDispatchObserver(owner, 2).onChanged(value)
            ACTION_DELETE_UNVERIFIED -> onUnverifiedContactDeleted(value)
            3 -> {
                val fragment = owner as EditContactDetailsFragment
                // Shown in the child manager, so the chosen country comes back to the fragment's
                // onItemClicked.
                CountryChooserFragment.newInstance()
                    .show(fragment.childFragmentManager, "CountryChooserFragment")
            }
            4 -> {
                val fragment = owner as VerifyContactDetailsFragment
                val result = value as Resource<*>?
                if (result != null && result.status != Resource.Status.LOADING) {
                    fragment.context?.let { showToast(R.color.sushi_merchant_grey_800, it, result.message) }
                }
            }
            24 -> {
                val fragment = owner as HPNPSFragment
                val scale = value as HPNPSInteractor.RatingData?
                fragment.binding.sectionView.apply {
                    ratingGp.visibility = if (scale != null) View.VISIBLE else View.GONE
                    leftHitv.setData(scale?.leftText, isVisible = !scale?.leftText.isNullOrBlank())
                    rightHitv.setData(scale?.rightText, isVisible = !scale?.rightText.isNullOrBlank())
                    ratingLl.removeAllViews()
                    scale?.ratingDataList?.forEach { item ->
                        ratingLl.addView(HPIconTextView(fragment.requireContext()).apply {
                            setData(item.rating.toString(), textColor = item.textColor, backgroundColor = item.ratingColor)
                            setOnClickListener(ClickDispatcher2(14, fragment, item))
                        })
                    }
                }
            }
        }
    }

    private fun onUnverifiedContactDeleted(value: Any?) {
        val fragment = owner as ManageContactDetailsFragment
        val result = value as Resource<*>
        when (result.status) {
            Resource.Status.LOADING -> fragment.binding?.loadingLayout?.visibility = View.VISIBLE
            Resource.Status.SUCCESS -> {
                fragment.binding?.loadingLayout?.visibility = View.GONE
                val message = ((result.data as Pair<*, *>?)?.first as BaseResponse?)?.message
                fragment.context?.let { showToast(R.color.sushi_merchant_grey_800, it, message) }
                // The list is fetched again so the removed contact is gone from it.
                fragment.viewModel?.loadContactDetails()
            }
            else -> {
                fragment.binding?.loadingLayout?.visibility = View.GONE
                fragment.context?.let { showToast(R.color.sushi_merchant_grey_800, it, result.message) }
            }
        }
    }
}
