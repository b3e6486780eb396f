/*
 * Responds to a tap asking for media access on the picker screen. It builds the runtime
 * permissions that match the Android version and the requested media type. It then either launches
 * the permission request again or shows a dialog that offers to select more media or change
 * settings. Taps on the dialog go to MediaPermissionClickHandler, which receives the same launcher
 * and media type.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.Manifest
import android.os.Build
import android.view.View
import androidx.core.app.ActivityCompat
import com.application.services.partner.R
import com.zomato.android.zcommons.permissions.MediaPermissionClickHandler
import com.zomato.android.zcommons.permissions.MediaType2
import com.zomato.android.zcommons.permissions.MediaTypeLabels
import com.zomato.android.zcommons.permissions.launchMediaPermissionRequest
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.AlertDialogHelper

class MediaPermissionClickListener(val activity: SelectMediaActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The picker screen holds the permission launcher and the media type asked for.
        val context = activity
        val permissionLauncher = context.permissionLauncher
        val mediaPermissionType = context.mediaPermissionType

        // From Android 13 (TIRAMISU) the list follows the media type: IMAGES gives
        // READ_MEDIA_IMAGES, VIDEOS gives READ_MEDIA_VIDEO, and IMAGES_AND_VIDEOS gives both,
        // while any other type leaves the list empty. Older versions always ask for read and write
        // external storage, whatever the type.
        val permissions = buildList {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (mediaPermissionType == MediaType2.IMAGES || mediaPermissionType == MediaType2.IMAGES_AND_VIDEOS) {
                    add(Manifest.permission.READ_MEDIA_IMAGES)
                }
                if (mediaPermissionType == MediaType2.VIDEOS || mediaPermissionType == MediaType2.IMAGES_AND_VIDEOS) {
                    add(Manifest.permission.READ_MEDIA_VIDEO)
                }
            } else {
                add(Manifest.permission.READ_EXTERNAL_STORAGE)
                add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }

        // Android reports a rationale only for a permission that was denied before but can still
        // be prompted for. This is therefore false on a first request, after a permanent denial,
        // when all permissions are granted, and for an empty list.
        val needsSystemPrompt = permissions.any { permission ->
            ActivityCompat.shouldShowRequestPermissionRationale(context, permission)
        }

        // When the request can still be shown, the launcher asks again directly. Otherwise the
        // dialog below explains storage access and lets the user act on it.
        if (needsSystemPrompt) {
            permissionLauncher.launchMediaPermissionRequest(mediaPermissionType)
        } else {
            val alertData = AlertData().apply {
                positiveAction = ButtonData().apply {
                    text = AtomicLibUtils.getFormattedString(
                        R.string.commons_kit_select_more,
                        MediaTypeLabels.getMediaTypeLabel(mediaPermissionType)
                    )
                    type = "text"
                    size = "medium"
                    // The MANAGE_ACCESS and SETTINGS ids tag the two buttons for the action
                    // listener passed to the dialog below.
                    identificationData = IdentificationData("MANAGE_ACCESS", null)
                    color = ColorData("theme" , "600")
                }
                negativeAction = ButtonData().apply {
                    text = AtomicLibUtils.getString2(R.string.commons_kit_change_settings)
                    type = "text"
                    size = "medium"
                    identificationData = IdentificationData("SETTINGS", null)
                    color = ColorData("grey" , "800")
                }
                title = TextData2(AtomicLibUtils.getString2(R.string.commons_kit_manage_storage_access),
                    font = TextSizeData("bold" , "600"))
                subtitle1 = TextData2(AtomicLibUtils.getFormattedString(
                    R.string.commons_kit_partial_selected_message,
                    AtomicLibUtils.getString2(R.string.app_name),
                    MediaTypeLabels.getMediaTypeLabel(mediaPermissionType)),
                    font = TextSizeData("regular" , "300"),
                color = ColorData("grey" , "600"))
                image = ImageData2("drawable://2131231656")
            }

            AlertDialogHelper.showAlertWithDefaults(
                alertData = alertData,
                context = context,
                actionListener = MediaPermissionClickHandler(context, permissionLauncher, mediaPermissionType)
            )
        }
    }
}
