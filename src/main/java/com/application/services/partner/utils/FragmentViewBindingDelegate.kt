package com.application.services.partner.utils

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

/** View binding delegate for dialog fragments; with [checkVisibility] set, the binding needs the dialog or view to exist. */
class FragmentViewBindingDelegate<in F : DialogFragment, out T : ViewBinding>(
    private val checkVisibility: Boolean,
    viewBinder: (F) -> T,
    onViewDestroyed: (T) -> Unit
) : ViewBindingProperty<F, T>(viewBinder, onViewDestroyed) {

    /**
     * With no view yet, the fragment itself owns the binding's lifecycle.
     */
    override fun getLifecycleOwner(thisRef: F): LifecycleOwner {
        // If the fragment's view is not set, then we should use the lifecycle owner of the fragment itself.
        return if (thisRef.view != null) {
            // viewLifecycleOwner can still throw after the view check, so the message is rewritten
            // to name the missing or destroyed view.
            try {
                thisRef.viewLifecycleOwner
            } catch (e: IllegalStateException) {
                throw IllegalStateException(
                    "Fragment doesn't have view associated with it or the view has been destroyed"
                )
            }
        } else {
            thisRef
        }
    }

    override fun checkVisibility(thisRef: F): Boolean {
        // With the flag off this always passes; otherwise dialog fragments need their dialog,
        // plain fragments their view.
        return !checkVisibility || if (thisRef.showsDialog) {
            thisRef.dialog != null
        } else {
            thisRef.view != null
        }
    }
}
