/*
 * Recovers from a camera failure by rebinding the camera fragment's use cases once the camera
 * provider is ready, then shows the error message as a short toast.
 */
package com.application.services.partner.utils.photoshoot.ui.fragment

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.application.services.uikit.utils.showShortToast

class CameraErrorCoroutine(
    private val fragment: CameraFragment,
    private val throwable: Throwable?
) {

    /**
     * Restarts the camera without image analysis and shows the error message.
     */
    suspend fun run() {
        val cameraProvider = ProcessCameraProvider.getInstance(fragment.requireContext())
        // Binding waits for the provider future and runs on the main executor, where CameraX
        // expects lifecycle binding.
        cameraProvider.addListener(
            Runnable { fragment.bindCameraUseCases(cameraProvider.get()) },
            ContextCompat.getMainExecutor(fragment.requireContext())
        )
        // A detached fragment skips the toast; a null throwable yields a null message.
        fragment.context?.let { context -> showShortToast(context, throwable?.message) }
    }

}
