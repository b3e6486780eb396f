/*
 * Binds the address-input fragment's views to its view models while the view lifecycle is at least
 * STARTED. One coroutine per flow writes field errors, button state and pincode lookup results
 * into the binding, and a separate collector on the tape-cart store handles order confirmation.
 * The binding is null-checked, so emissions that arrive after the view is destroyed change
 * nothing. Collection is cancelled below STARTED and restarted on return.
 */
package com.application.services.partner.support.screens.tapes.addressinput

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.application.services.partner.data.RequestResult
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.support.model.responses.PincodeValidationResponse
import com.application.services.uikit.utils.setButtonState
import com.application.services.uikit.utils.showShortToast
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SetupObserversCoroutine(
    private val fragment: SupportAddressInputFragment,
) {

    suspend fun run() {
        // repeatOnLifecycle only returns once the lifecycle is destroyed, so anything after run in
        // the same coroutine waits until then.
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
            // Separate launches let the collectors run side by side; a collect that never
            // completes would otherwise hold up every collector after it.
            launch {
                fragment.viewModel().phoneError.collect {
                    fragment.binding?.phoneInput?.error = it
                }
            }
            launch {
                fragment.viewModel().nameError.collect {
                    fragment.binding?.nameInput?.error = it
                }
            }
            launch {
                fragment.viewModel().addressError.collect {
                    fragment.binding?.addressInput?.error = it
                }
            }
            launch {
                fragment.viewModel().buttonState.collect {
                    fragment.binding?.actionButton?.setButtonState(it)
                }
            }
            launch {
                fragment.viewModel().pincodeValidationState.collect { resource ->
                    fragment.setLoading(resource.status == RequestResult.Status.LOADING)
                    // When data is null, for example while loading, both fields receive null text,
                    // which clears them.
                    fragment.binding?.emailInput?.editText?.setText((resource.data as PincodeValidationResponse?)?.cityName)
                    fragment.binding?.stateInput?.editText?.setText((resource.data as PincodeValidationResponse?)?.state)
                }
            }
            launch {
                fragment.tapeCartViewModel.store
                    .atom
                    .asStateFlow()
                    .collect { uiState ->

                        uiState.orderConfirmationEvent.consume()?.let {
                            // This branch runs only when consume() yields a value; the result is
                            // set before the pop so a listener on the parent manager receives it.
                            fragment.parentFragmentManager.setFragmentResult(
                                "address_input_order_confirmation",
                                Bundle()
                            )

                            fragment.parentFragmentManager.popBackStack()
                        }

                        val tapeOrderConfirmationRes = uiState.oldOrderState

                        // The pincode collector also calls setLoading, so the most recent emission
                        // from either flow decides the spinner.
                        fragment.setLoading(tapeOrderConfirmationRes.status == RequestResult.Status.LOADING)

                        when (tapeOrderConfirmationRes.status) {
                            RequestResult.Status.SUCCESS -> {
                                (tapeOrderConfirmationRes.data as BaseResponse<*>?)?.data?.let {
                                    // A duration of 0 and an empty bookAnotherService callback are
                                    // passed as they stand.
                                    showDialog(
                                        response = it,
                                        context = fragment.requireContext(),
                                        durationMillis = 0,
                                        bookAnotherService = {
                                        },
                                    )
                                }
                            }

                            RequestResult.Status.ERROR -> {
                                // context is nullable here, so a detached fragment shows no toast.
                                fragment.context?.showShortToast(tapeOrderConfirmationRes.message)
                            }

                            else -> {}
                        }
                    }
            }
        }
    }
}
