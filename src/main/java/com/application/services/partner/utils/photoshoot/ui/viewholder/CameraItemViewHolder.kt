/*
 * Binds the camera row of a recycler list. Each time the row is attached to the window, and only
 * once the callback reports ready, it posts a DispatchRunnable to the camera preview. Each detach
 * writes a breadcrumb to the Crashlytics log.
 */
package com.application.services.partner.utils.photoshoot.ui.viewholder

import androidx.viewbinding.ViewBinding
import com.application.services.partner.databinding.ItemListCameraBinding
import com.application.services.partner.ui.fragments.DispatchRunnable
import com.application.services.partner.utils.photoshoot.PhotoshootCallback
import com.application.services.partner.utils.photoshoot.ui.model.CameraItemRVData
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.WindowAttachListener
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CameraItemViewHolder(viewBinding: ViewBinding,
                           val communicator: PhotoshootCallback
) :
    ViewBindingViewHolder<CameraItemRVData>(viewBinding), WindowAttachListener {

    companion object {
        const val VIEW_TYPE = 0
    }

    fun applyCameraLayout() {
        if (communicator.isReady) {
            (binding as? ItemListCameraBinding)?.run {
                // post queues the runnable on the preview's main-thread message queue, so it runs
                // after the attach call has returned. A binding that is not an
                // ItemListCameraBinding is skipped silently.
                cameraPreview.post(DispatchRunnable(6, this, this@CameraItemViewHolder))
            }
        }
    }

    override fun onAttachToWindow() {
        applyCameraLayout()
    }

    override fun onDetachFromWindow() {
        FirebaseCrashlytics.getInstance().log("Camera")
    }
}
