/*
 * Binds one catalogue image row and mirrors its upload progress. bindImage either shows the empty
 * add-image state or loads the image URL into the poster, revealing the delete and pick controls
 * once loading completes. While the row is attached to the window, one shared UploadStateObserver
 * watches the item's imageProgressLD; it shows progress during loading and calls bindImage again
 * on success, so the row redraws with the new image. Observation starts in onAttachToWindow and
 * ends in onDetachFromWindow, and the two must pair up so a recycled row does not keep observing
 * an old item.
 */
package com.application.services.partner.menu.catalogue.ui.viewholder

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.menu.catalogue.ui.model.ImagesRVData
import com.application.services.partner.menu.databinding.LoadingStateBinding
import com.application.services.partner.menu.home.ui.HomeAction
import com.application.services.partner.menu.home.ui.HomeActionListener
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.WindowAttachListener
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.showShortToast
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zomato.zimageloader.ZImageLoader

class ImageViewHolder(viewBinding: LoadingStateBinding, val listener: HomeActionListener?) : ViewBindingViewHolder<ImagesRVData>(viewBinding),
    WindowAttachListener {

    /**
     * Created once per holder, so the instance removed on detach is the same one added on attach.
     */
    private val uploadObserver: Observer<Resource<Any>?> = UploadStateObserver(viewBinding, this)

    /** The upload progress observer, as the delegate attaches it to the bound item. */
    val observer: Observer<Resource<Any>?> get() = uploadObserver

    fun bindImage(binding: LoadingStateBinding, data: ImagesRVData) {
        // Null and empty URLs both count as no image.
        if (TextUtils.isEmpty(data.imageUrl)) {
            // No image yet: show the empty state, which opens the food shot flow when allowed
            binding.imgCatalogPoster.visibility = View.GONE
            binding.content.root.setVisibility(View.VISIBLE)
            binding.content.root.setOnDebouncedClickListener {

                // Taps are ignored while the progress bar shows or the item is not fully editable,
                // and the action is sent only when the remote flag is on.
                if (binding.progressBar.visibility != View.VISIBLE && data.isAllFieldsItemEditable) {
                    if (FirebaseRemoteConfig.getInstance().getBoolean("is_food_shot_enabled")) {
                        listener?.dispatch(HomeAction.Availability(false))
                    }
                }
            }
        } else {
            binding.content.root.setVisibility(View.GONE)
            binding.imgCatalogPoster.setVisibility(View.VISIBLE)

            ZImageLoader.loadUrl(
                binding.imgCatalogPoster, binding.progressBar, data.imageUrl, 0, object : ZImageLoader.ImageLoadingListener {
                    override fun onLoadingStarted(view: View?) {
                    }

                    override fun onLoadingComplete(view: View?, bitmap: Bitmap?) {

                        if (FirebaseRemoteConfig.getInstance().getBoolean("is_food_shot_enabled")) {
                            // These controls change only after a successful load with the flag on;
                            // otherwise they keep whatever visibility the view already had.
                            binding.imgDeleteRes.visibility = if (data.showDelete && data.isAllFieldsItemEditable) View.VISIBLE else View.GONE
                            binding.imgPickRes.visibility = if (!data.isAllFieldsItemEditable) View.GONE else View.VISIBLE
                        }
                    }

                    override fun onLoadingFailed(view: View?, e: Exception?, invalidReasons: List<Throwable>?) {
                        itemView.context.showShortToast(
                            AppContextHolder.mContext.resources.getString(
                                R.string
                                    .please_try_again
                            )
                        )
                    }
                }, 2131230927, 2131230927, null, true
            )
            binding.imgCatalogPoster.setOnClickListener(null)
        }
    }

    override fun onAttachToWindow() {
        binding?.root?.let {
            // Without a lifecycle owner in the view tree, no progress is observed for this
            // attachment.
            it.findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
                item?.imageProgressLD?.observe(lifecycleOwner, uploadObserver)
            }
        }
    }

    override fun onDetachFromWindow() {
        item?.imageProgressLD?.removeObserver(uploadObserver)
    }
}
