package com.elsavo.app.v2.checkout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.elsavo.app.databinding.CartSummaryBinding2
import com.elsavo.app.hpuikit.atom.HPImageView

/*
 * Helpers of the checkout payment screen (HpCheckoutPaymentActivity): its views by the names it
 * uses, on the slots of its binding (CartSummaryBinding2, bound from activity_hp_checkout_payment),
 * and the observing of its view model's streams.
 */

/** The back image (back_hiv: the binding's HPImageView other than the update message's close). */
val CartSummaryBinding2.logoImage: HPImageView
    get() = imageView

/**
 * Observes a stream whose values may be null with a handler of present values only: the checkout
 * screen's handlers take their payloads as non-null, and a null value carries nothing for them.
 */
internal fun <T : Any> LiveData<T?>.observe(owner: LifecycleOwner, observer: Observer<T>) =
    observe(owner, Observer<T?> { value -> value?.let { observer.onChanged(it) } })
