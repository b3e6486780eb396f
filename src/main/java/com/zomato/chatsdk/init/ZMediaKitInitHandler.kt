/*
 * Receives the media picker's callbacks for the chat SDK. ChatSdkInitializer registers it only
 * when the media kit has no communicator yet. Every method is empty, so picker events, errors,
 * permission denials and results have no effect on the chat side.
 */
package com.zomato.chatsdk.init

import android.os.Bundle
import com.zomato.android.zmediakit.init.Communicator
import com.zomato.android.zmediakit.photos.photos.model.MediaFlowType
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity

object ZMediaKitInitHandler: Communicator{
    override fun onActivityCreated(
        activity: SelectMediaActivity,
        savedInstanceState: Bundle?
    ) {
    }

    override fun onCameraClick() {
    }

    override fun onStart() {
    }

    override fun onCancel() {
    }

    override fun onPause() {
    }

    override fun onMediaSelected(mediaFlowType: MediaFlowType?) {

    }

    override fun onError(message: String?, e: Exception?) {

    }

    override fun onDestroy() {

    }

    override fun onStop() {

    }

    override fun onResume() {
    }

    /**
     * The denied URI is not passed on to anything.
     */
    override fun onPermissionDenied(uri: String) {

    }

    override fun onActivityResumed(
        activity: SelectMediaActivity,
        outState: Bundle?
    ) {

    }

    override fun onCaptureClicked() {
    }

    override fun onDoneClicked() {
    }

    override fun onRecordClicked() {
    }

    override fun onStopRecording() {
    }

    override fun onFlashClicked() {
    }

    override fun onMediaConfirmed() {
    }

    override fun onMediaPreviewed(uri: String) {
    }

    override fun trackSource(source: MediaFlowType?) {
    }

    /**
     * This bundle and the one given to sendMediaResult are not read or forwarded.
     */
    override fun sendPhotoUpload(activity: SelectMediaActivity, bundle: Bundle) {
    }

    override fun sendMediaResult(activity: SelectMediaActivity, bundle: Bundle) {
    }

    /**
     * No temporary files are removed here.
     */
    override fun deleteFilesInTempFolder() {
    }

    override fun logError(message: String?, ex: Exception?) {
    }
}
