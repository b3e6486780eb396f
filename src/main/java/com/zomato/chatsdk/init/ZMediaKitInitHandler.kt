package com.zomato.chatsdk.init

import android.os.Bundle
import com.zomato.android.zmediakit.init.Communicator
import com.zomato.android.zmediakit.photos.photos.model.MediaFlowType
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity

/**
 * Media kit callbacks with no chat behaviour. It is only installed when no communicator was
 * registered before, so an existing one is never replaced.
 */
object ZMediaKitInitHandler: Communicator{
    override fun onSelectMediaCreated(
        activity: SelectMediaActivity,
        savedInstanceState: Bundle?
    ) {
    }

    override fun onCameraOpened() {
    }

    override fun onMediaPicked() {
    }

    override fun onMediaCancelled() {
    }

    override fun onGalleryOpened() {
    }

    override fun onMediaFlowSelected(mediaFlowType: MediaFlowType?) {

    }

    /**
     * Errors from the media flow are dropped here and not logged.
     */
    override fun onError(message: String, e: Exception?) {

    }

    override fun onSelectMediaDestroyed() {

    }

    override fun onCameraClosed() {

    }

    override fun onSelectMediaResumed() {
    }

    override fun onImageUriReceived(uri: String) {

    }

    override fun onSelectMediaSaveState(
        activity: SelectMediaActivity,
        outState: Bundle?
    ) {

    }

}
