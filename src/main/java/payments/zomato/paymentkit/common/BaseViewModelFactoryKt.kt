/*
 * Reified getViewModel extensions for fragments and activities that scope the ViewModel to the
 * receiver's store and use a creator-backed factory only when a creator lambda is given.
 */
@file:JvmName("BaseViewModelFactoryKt")

package payments.zomato.paymentkit.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

inline fun <reified T : ViewModel> Fragment.getViewModel(noinline creator: (() -> T)? = null): T {
    // Without a creator, the provider's default factory builds T; with one, the creator runs only
    // if the store holds no T yet, and its result is cast to T.
    return if (creator == null)
        ViewModelProvider(this).get(T::class.java)
    else
        ViewModelProvider(this, BaseViewModelFactory(creator)).get(T::class.java)
}

inline fun <reified T : ViewModel> FragmentActivity.getViewModel(noinline creator: (() -> T)? = null): T {
    return if (creator == null)
        ViewModelProvider(this).get(T::class.java)
    else
        ViewModelProvider(this, BaseViewModelFactory(creator)).get(T::class.java)
}
