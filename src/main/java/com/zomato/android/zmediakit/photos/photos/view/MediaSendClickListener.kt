/*
 * Handles the send tap on the media picker. When the view model shows a preview, the tap finishes
 * the screen with a non-cancel result. Otherwise, if a listener is set, it builds a Bundle holding
 * the flow source and hands it on through SelectMediaDelegate's activity. For PHOTO_UPLOAD the
 * Bundle also carries res_name and res_id; with neither condition true the tap does nothing.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.os.Bundle
import android.view.View
import com.google.android.play.core.splitinstall.l0
import com.zomato.android.zmediakit.photos.photos.model.MediaFlowType

class MediaSendClickListener(
    val activity: SelectMediaActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = activity.viewModel
        when {
            viewModel.showPreview -> {
                viewModel.finishWithResult(isCancel = false)
            }
            // This branch runs only without a preview. It casts the listener to
            // SelectMediaDelegate, so it relies on the listener being one.
            viewModel.listener != null -> {
                val bundle = Bundle()

                val source = viewModel.getSource()
                bundle.putSerializable("source", source)
                l0.e?.trackSource(source)

                if (source == MediaFlowType.PHOTO_UPLOAD) {
                    val viewObject = viewModel.arguments
                    // getInt returns 0 and getString returns null when the launch arguments lack
                    // these keys, so those defaults are copied through.
                    bundle.putString("res_name", viewObject.getString("res_name"))
                    bundle.putInt("res_id", viewObject.getInt("res_id"))
                    (viewModel.listener as SelectMediaDelegate).let {
                        l0.e?.sendPhotoUpload(it.activity, bundle)
                    }
                } else {
                    (viewModel.listener as SelectMediaDelegate).let {
                        l0.e?.sendMediaResult(it.activity, bundle)
                    }
                }
            }
        }
    }
}
