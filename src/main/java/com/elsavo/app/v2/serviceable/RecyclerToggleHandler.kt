package com.elsavo.app.v2.serviceable

import com.elsavo.app.hpuikit.utilities.addOnScrolledToEndListener

/** Sets up the scrolled-to-end handling on the fragment's list when the event is true. */
internal class RecyclerToggleHandler(
    private val fragment: HPServiceableFragment
) : Function1<Boolean, Unit> {
    /**
     * A false event leaves any existing scroll handling untouched.
     */
    override fun invoke(hpLoadEvent: Boolean) {
        if (hpLoadEvent) {
            // The end-of-list callback does nothing.
            fragment.binding.recyclerView.addOnScrolledToEndListener(
                true,
                NoOpIntHandler
            )
        }
    }
}
