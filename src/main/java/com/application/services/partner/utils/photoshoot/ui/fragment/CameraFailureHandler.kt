/*
 * Takes a camera failure and launches the recovery on the main dispatcher in the fragment's view
 * lifecycle scope, so it is cancelled once the view is destroyed.
 */
package com.application.services.partner.utils.photoshoot.ui.fragment

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CameraFailureHandler(
    private val fragment: CameraFragment
) : Function1<Throwable?, Unit> {
    override fun invoke(throwable: Throwable?) {
        fragment.viewLifecycleOwner.lifecycleScope.launch (Dispatchers.Main) {
            CameraErrorCoroutine(fragment, throwable).run()
        }
    }

}
