/*
 * Builds a view that previews a YouTube video: a rounded thumbnail with a duration badge, plus a
 * title, a video title and a description. init inflates the layout, fixes the thumbnail size from
 * the screen width and styles the badge once. bindPreview then fills the views from a
 * YoutubeVideoPreviewData and can be called again to rebind the same view.
 */
package com.application.services.partner.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.services.partner.R
import com.application.services.partner.databinding.LayoutYoutubeVideoPreviewSnippetBinding
import com.application.services.partner.ui.viewrenderers.YoutubeVideoPreviewData
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.loadRoundedImage
import com.application.services.uikit.utils.setCornerRadiusBackground
import com.application.services.uikit.utils.setTextOrHide

class YoutubeVideoPreviewView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Set once in init from the view added as this layout's child, so it is non-null after
     * construction despite its nullable type.
     */
    private val binding: LayoutYoutubeVideoPreviewSnippetBinding?

    init {
        // Inflated with attachToRoot false and then added by hand, so the binding is made on the
        // inflated child rather than on this view.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_youtube_video_preview_snippet, this, false)
        addView(view)

        binding = LayoutYoutubeVideoPreviewSnippetBinding.bind(view)

        // Thumbnail takes 45% of the screen width with a fixed aspect ratio
        val imageContainer = binding?.imageContainer
        imageContainer?.run {
            val params = layoutParams as ViewGroup.LayoutParams
            params.width = AppContextHolder.screenWidthFraction(0.45f)
            // The height is the width divided by 1.75 and truncated: a width of 486 px gives a
            // height of 277 px.
            params.height = (AppContextHolder.screenWidthFraction(0.45f) / 1.75f).toInt()
            layoutParams = params
        }

        // The duration badge gets a rounded background in textColorPrimary.
        binding?.videoLength?.setCornerRadiusBackground(
            AppContextHolder.mContext.resources.getColor(R.color.textColorPrimary, AppContextHolder.mContext.theme)
        )
    }
    fun bindPreview(data: YoutubeVideoPreviewData) {
        binding?.run {
            // Runs on every bind, after the sizing done once in init.
            imageContainer.applySizeConfig(data.layoutConfigData)
            // A missing thumbnail URL is passed as an empty string rather than null.
            image.loadRoundedImage(data.youtubeVideoData?.thumbnailUrl.nullToEmpty())
            // The duration goes through setTextOrHide, while the three text fields below use
            // bindTextView.
            videoLength.setTextOrHide(data.youtubeVideoData?.duration)
            title.bindTextView(data.title)
            videoTitle.bindTextView(data.videoTitle)
            videoDescription.bindTextView(data.videoDescription)
        }
    }

}
