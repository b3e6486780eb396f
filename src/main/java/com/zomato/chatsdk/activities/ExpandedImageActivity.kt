/*
 * Shows one image full screen as the target of a shared-element transition. The enter transition
 * is postponed first. The image path and transition name come from the intent extras, and the name
 * is set on the preview view so it matches the calling screen's shared element. The transition
 * resumes when the image load completes or fails, and the close icon leaves as a back press does.
 */
package com.zomato.chatsdk.activities

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import com.application.services.partner.R
import com.zomato.chatsdk.baseClasses.BaseAppCompactActivity
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.zimageloader.ZImageLoader

class ExpandedImageActivity : BaseAppCompactActivity() {
    var imagePath: String? = null
    var transitionName: String? = null
    var closeIcon: ZIconFontTextView? = null
    var imagePreview: ZRoundedImageView? = null

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be postponed before the content is set, so the shared image does not animate before
        // it has loaded.
        supportPostponeEnterTransition()
        ChatEventTracker.trackEventWithDetails("IMAGE_PREVIEW_DIALOG")
        // With no extras, both the path and the transition name are null.
        imagePath = intent?.extras?.getString("image_path")
        transitionName = intent?.extras?.getString("transition_name")
        setContentView(R.layout.fragment_expanded_image)

        closeIcon = findViewById(R.id.close_icon)
        imagePreview = findViewById(R.id.image_preview)

        closeIcon?.setOnClickListener {
            // Calls the superclass back handling directly, which matches what the override above
            // does.
            super.onBackPressed()
        }

        imagePreview?.let {
            ViewCompat.setTransitionName(it, transitionName)
        }

        // The postponed enter transition resumes once the image has loaded or failed
        ZImageLoader.loadUrlWithKey(imagePreview, null, imagePath, 5, object :
            ZImageLoader.ImageLoadingListener {
            // Starting to load does not resume the transition; only the failure and completion
            // callbacks below do.
            override fun onLoadingStarted(view: View?) {
            }

            override fun onLoadingFailed(view: View?, e: Exception?, exceptions: List<Throwable?>?) {
                startPostponedEnterTransition()
            }

            override fun onLoadingComplete(view: View?, bitmap: Bitmap?) {
                startPostponedEnterTransition()
            }
        }, null, null)
    }

    companion object
    {
        /** The preview's close icon: the preview closes as on back (reversing the shared transition). */
        fun onCloseClicked(activity: ExpandedImageActivity) = activity.onBackPressed()
    }
}
