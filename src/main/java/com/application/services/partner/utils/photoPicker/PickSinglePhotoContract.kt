/*
 * Activity result contract that opens a single-image picker and returns the chosen Uri. A feature
 * flag chooses between the system photo picker and the document opener.
 */
package com.application.services.partner.utils.photoPicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_OPEN_DOCUMENT
import android.net.Uri
import android.provider.MediaStore.ACTION_PICK_IMAGES
import androidx.activity.result.contract.ActivityResultContract
import com.application.services.partner.remoteconfig.FeatureFlags

class PickSinglePhotoContract : ActivityResultContract<Unit, Uri?>() {
    override fun createIntent(context: Context, input: Unit): Intent {
        val intent = Intent(
            if (FeatureFlags.isAndroidPhotoPickerEnabled()) {
                Intent(ACTION_PICK_IMAGES)
            } else {
                Intent(ACTION_OPEN_DOCUMENT)
            }
        )
        intent.type = "image/*"
        return intent
    }

    /**
     * A cancelled or failed result, or a null intent, gives null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        intent.takeIf { resultCode == Activity.RESULT_OK }?.data
}
