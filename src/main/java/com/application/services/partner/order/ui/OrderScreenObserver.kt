/*
 * Routes LiveData emissions for several order screens through one Observer class, where the
 * constructor's kind picks both the type that payload is cast to and the type that the emitted
 * value is cast to. Kinds 0 to 5 drive the compensation policy sheet, the extra rider sheet, the
 * out-of-stock alert on the order fragment, the refund sheet, complaints tips and a customer
 * issues reload. Every other kind toggles a progress overlay. The casts are not guarded, so
 * payload and emitted value must match the kind given at construction, or onChanged throws
 * ClassCastException.
 */
package com.application.services.partner.order.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.FeedbackResponse
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.customerissues.ComplaintsTipsResponse
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.order.databinding.ProgressOverlayBinding
import com.application.services.partner.order.models.AdditionalRiderResponse
import com.application.services.partner.order.models.PolicyDetailsResponse
import com.application.services.partner.order.ui.fragments.CompensationPolicyBottomSheet
import com.application.services.partner.order.ui.fragments.ExtraRiderBottomSheet
import com.application.services.partner.order.ui.fragments.OOSAlertBottomSheet
import com.application.services.partner.order.ui.fragments.OrderFragment
import com.application.services.partner.order.ui.fragments.OrderRefundBottomSheet
import com.application.services.partner.order.ui.fragments.customerissues.ComplaintsTipsFragment
import com.application.services.partner.order.ui.fragments.customerissues.CustomerIssuesFragment
import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast
import com.application.services.uikit.utils.showToast

/**
 * Observer shared by several order screens: [kind] selects which screen [payload] is
 * and how the observed value is handled.
 */
class OrderScreenObserver(val payload: Any?, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val bindings = payload as OrderCardInteraction
                // On success with data, the policy sheet opens carrying the response under
                // arg_policy_response. On error, the message is toasted through the application
                // context, and loading is ignored.
                val resource = value as Resource<PolicyDetailsResponse?>
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        bindings.apply {
                            // return@apply leaves only the apply block, so null data on success
                            // shows nothing and onChanged still ends normally.
                            val data = resource.data ?: return@apply
                            showBottomSheet(CompensationPolicyBottomSheet().apply {
                                arguments = Bundle().apply {
                                    putParcelable("arg_policy_response", data)
                                }
                            })
                        }
                    }
                    Resource.Status.ERROR -> {
                        bindings.apply {
                            AppContextHolder.mContext.showShortToast(resource.message)
                        }
                    }
                    else -> {}
                }
            }
            1 -> {
                val bindings = payload as ExtraRiderBottomSheet
                val resource = value as Resource<AdditionalRiderResponse?>
                // Loading hides the placeholder group and shows the progress bar, and every other
                // status flips both; INVISIBLE keeps their layout space, so the sheet does not
                // resize.
                val isLoading = when (resource.status) {
                    Resource.Status.LOADING -> true
                    else -> false
                }
                bindings.binding?.placeholderGroup?.visibility =
                    if (isLoading) View.INVISIBLE else View.VISIBLE
                bindings.binding?.progressBar?.visibility =
                    if (isLoading) View.VISIBLE else View.INVISIBLE
                when (resource.status) {
                    // The sheet is dismissed on every success, whether or not the response carried
                    // a dialog to show first.
                    Resource.Status.SUCCESS -> {
                        resource.data?.dialog?.run {
                            showDialog(bindings.requireContext())
                        }
                        bindings.dismissAllowingStateLoss()
                    }
                    Resource.Status.ERROR -> {
                        bindings.apply {
                            // A null context skips the toast, so errors that arrive after
                            // detaching are silent.
                            context?.let {
                                showToast(R.color.sushi_merchant_grey_800, it, resource.message)
                            }
                        }
                    }
                    else -> { }
                }
            }
            2 -> {
                val bindings = payload as OrderFragment
                val resource = value as Resource<*>
                // Data is cast to a list, so non-list data throws; null and empty lists open
                // nothing.
                val orderList = resource.data as List<*>?
                if (!orderList.isNullOrEmpty()
                    && bindings.parentFragmentManager.findFragmentByTag("OOSAlertBottomSheet") == null
                    && bindings.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
                ) {
                    // Opens the out-of-stock alert only when the list has items, no fragment
                    // tagged OOSAlertBottomSheet is in the parent manager, and this fragment is at
                    // least STARTED. For example, a non-empty emission while a fragment with that
                    // tag exists is skipped, as is one arriving while stopped, and neither is
                    // retried.
                    androidx.appcompat.app.FragmentAndLayoutHelpers.openFragmentWithDefaults(
                        bindings,
                        OOSAlertBottomSheet.newInstance("reason_oos"),
                        R.anim.abc_slide_in_bottom,
                        R.anim.abc_slide_out_bottom,
                        8
                    )
                }
            }
            3 -> {
                val bindings = payload as OrderRefundBottomSheet
                val resource = value as Resource<*>
                bindings.binding?.container?.apply {
                    // The container is shown only during loading and is GONE for success and
                    // error.
                    visibility = if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
                }

                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        // Screen types other than these two do nothing on success.
                        when (bindings.screenType) {
                            "screen_type_order_history" -> {
                                val data = resource.data as FeedbackResponse?

                                if (data != null) {
                                    // With data, the sheet is dismissed before any dialog is
                                    // shown. When a parent listener exists, the order (if present)
                                    // is handed over and the method returns, so the toast below
                                    // runs only for null data or a missing listener.
                                    bindings.dismissAllowingStateLoss()
                                    data.dialog?.run {
                                        showDialog(bindings.requireContext())
                                    }
                                    val parentListener = bindings.parentListener
                                    if (parentListener != null) {
                                        data.order?.let { parentListener.onOrderItemSelected(it) }
                                        return
                                    }
                                }
                                bindings.context?.let {
                                    showToast(R.color.sushi_merchant_grey_800, it, resource.message)
                                }
                            }
                            "screen_type_customer_complaints" -> {
                                bindings.dismissAllowingStateLoss()
                            }
                        }
                    }
                    Resource.Status.ERROR -> {
                        // Re-enables the input that the loading branch disabled so the user can
                        // retry; the toast falls back to the generic error string when the message
                        // is null.
                        bindings.binding?.inputField?.isEnabled = true
                        bindings.context?.let {
                            showToast(
                                R.color.sushi_merchant_grey_800,
                                it,
                                resource.message ?: AppContextHolder.mContext.resources.getString(
                                    R.string.something_went_wrong)
                            )
                        }
                    }
                    else -> {
                        // Loading, or any status other than success and error, locks the input and
                        // refreshes the buttons; success does not re-enable the field here.
                        bindings.binding?.inputField?.isEnabled = false
                        bindings.updateButtons()
                    }
                }
            }
            4 -> {
                val bindings = payload as ComplaintsTipsFragment
                @Suppress("UNCHECKED_CAST")
                val dataResource = value as Resource<ComplaintsTipsResponse?>
                bindings.renderComplaintsTips(dataResource)
            }
            5 -> {
                val bindings = payload as CustomerIssuesFragment
                // The cast only checks the type and throws for anything else; the order itself is
                // not read, so any change triggers a full reload.
                value as OrderItem
                // Emissions before RESUMED are dropped, not queued, so a change seen while paused
                // causes no reload.
                if (bindings.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    with(bindings.viewModel) {
                        this?.loadState = LoadState.NORMAL
                        this?.fetchCustomerIssues()
                    }
                }
            }
            else -> {
                // Any kind outside 0 to 5 lands here, where value must be a bare Resource.Status
                // rather than a Resource.
                val bindings = payload as ProgressOverlayBinding
                val status = value as Resource.Status
                bindings.rlProgress.isVisible = status == Resource.Status.LOADING
            }
        }
    }
}
