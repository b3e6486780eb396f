package androidx.camera.camera2.internal

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.application.services.partner.screens.contactdetailszfb.view.ZFBEditContactDetailsFragment
import com.application.services.partner.screens.editcontactdetails.EditContactDetailsFragment

/**
 * The contact screens' listener for a picked photo ("pick_photo_request", its uri under
 * "arg_photo_uri"); [kind] names the screen [target] is.
 */
class PickedPhotoResultListener(private val target: Any, private val kind: Int) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val photoUri = result.getString("arg_photo_uri") ?: return
        when (kind) {
            // 13: the profile photo opens in the square crop first.
            13 -> (target as ZFBEditContactDetailsFragment).openPhotoCrop(Uri.parse(photoUri))
            // 14: the photo fills the image field that was tapped.
            else -> (target as EditContactDetailsFragment).viewModel.updatePendingItem(photoUri)
        }
    }
}
