/*
 * Acts on a tapped button on the media picker screen by its identification id. One id launches the
 * media permission request again for the held media type, and another opens this app's system
 * settings page. Any other id, or a null item, does nothing.
 */
package com.zomato.android.zcommons.permissions

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.ui.atomiclib.data.button.ButtonData

class MediaPermissionClickHandler(
        private val activity: SelectMediaActivity,
        private val launcher: ActivityResultLauncher<Array<String>>,
        private val mediaType: MediaType2,
) : Function1<ButtonData?, Unit> {
    override fun invoke(item: ButtonData?) {
        if (item is ButtonData) {
            if (item.identificationData?.id == "MANAGE_ACCESS") {
                launcher.launchMediaPermissionRequest(mediaType)
            } else if (item.identificationData?.id == "SETTINGS") {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The package URI built from this app's package name makes the settings screen
                // open on this app's details page.
                val uri = Uri.fromParts("package", activity.packageName, null)
                intent.data = uri
                activity.startActivity(intent)
            }
        }
    }
}
