package com.application.services.partner.ui.fragments

import androidx.camera.lifecycle.ProcessCameraProvider
import com.application.services.partner.utils.photoshoot.ui.fragment.CameraFragment
import java.util.concurrent.Future

/**
 * A fragment's deferred step; [kind] selects it. 5: the camera provider [arg] (a future) is
 * ready, so the camera screen binds its use cases.
 */
class FragmentRunnable(private val kind: Int, private val target: Any, private val arg: Any?) : Runnable {
    override fun run() {
        when (kind) {
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val provider = (arg as Future<ProcessCameraProvider>).get()
                (target as CameraFragment).bindCameraUseCases(provider)
            }
        }
    }
}
