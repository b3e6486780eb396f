/*
 * Serves the product details fragment in two roles: an activity-result callback for a picked
 * image, and a fragment-result listener for bottom sheet CTA clicks. Each result is passed on to
 * the fragment's view model.
 */
package com.elsavo.app.v2.productdetailsv2

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.elsavo.app.hpuikit.models.CTAAction
import java.io.File

class FragmentResultHandler(
    private val fragment: HPProductDetailsV2Fragment
) : ActivityResultCallback<ActivityResult>, FragmentResultListener {
    override fun onActivityResult(it: ActivityResult) {
        if (it.resultCode == Activity.RESULT_OK) {
            val uri = it.data?.data
            if (uri != null) {
                try {
                    // File(it).name keeps only the last path segment of the display name. Empty,
                    // ".", and ".." fall back to "logo", so the copy stays inside the pictures
                    // directory.
                    val fileName = OrderingStateAndCurlRecorder.displayName(fragment.requireContext(), uri)
                        ?.let { File(it).name }
                        ?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
                        ?: "logo"
                    // The copy in app-specific external storage gives the view model a plain File
                    // to upload.
                    val file: File =
                        File(
                            fragment.requireContext()
                                .getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                            fileName
                        )
                    OrderingStateAndCurlRecorder.copyContent(
                        fragment.requireContext(),
                        uri,
                        Uri.fromFile(file)
                    )

                    fragment.viewModel.uploadImageFile(file)
                } catch (e: Exception) {
                    // Any failure while naming, copying or uploading is only printed.
                    e.printStackTrace()
                }
            }

        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // The request key is not checked, so any result carrying a CTAAction under this key is
        // handled.
        val ctaClick: CTAAction? = result.getParcelable("bs_widget_data_key")

        if (ctaClick != null) {
            fragment.viewModel.handleCtaAction(cta = ctaClick)
        }
    }
}
