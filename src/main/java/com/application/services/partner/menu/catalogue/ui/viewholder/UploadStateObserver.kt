/*
 * Reflects an item's upload state on an image row: the upload group is shown only while loading,
 * with progress set from the resource data, and a success rebinds the holder's current item.
 */
package com.application.services.partner.menu.catalogue.ui.viewholder

import android.os.Build
import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.data.Resource
import com.application.services.partner.menu.databinding.LoadingStateBinding

class UploadStateObserver(private val binding: LoadingStateBinding,private val holder: ImageViewHolder) : Observer<Resource<Any>?> {
    override fun onChanged(resource: Resource<Any>?) {
        binding.grpUpload.visibility = if (resource?.status === Resource.Status.LOADING)
            View.VISIBLE
        else View.GONE

        if (resource?.status === Resource.Status.LOADING) {
            // Non-Int data, such as null, shows 0 progress.
            val progress = (resource.data as? Int) ?: 0
            // Animated progress needs API 24 (N) or newer; older devices set the value directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.uploadProgressBar.setProgress(progress, true)
            } else binding.uploadProgressBar.progress = progress
        }
        else if (resource?.status === Resource.Status.SUCCESS) {
            holder.item?.let { holder.bindImage(binding, it) }
        }
    }
}
