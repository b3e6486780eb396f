/*
 * Displays one snippet row built from a single inflated container layout. The container holds a
 * start icon, image and animation, start text, title, two subtitles, end text and end icon. The
 * layout is inflated once at construction and kept in binding. setData hands each field of the
 * snippet data to the bind helper for its matching child, then sizes and styles the root. Calling
 * setData with null leaves every child as it was.
 */
package com.application.services.uikit.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.services.uikit.databinding.ContainerBinding
import com.application.services.uikit.snippet.ImageTextSnippetType34Data
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindIconTextView
import com.application.services.uikit.utils.bindImageView
import com.application.services.uikit.utils.bindLottieView
import com.application.services.uikit.utils.bindTextView

class LeftIconImageTitleSubtitleRightIconView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Public and nullable; setData does nothing while it is null.
     */
    var binding: ContainerBinding? = null

    init {
        // Attaching to this view during construction means the children exist before any setData
        // call.
        binding = ContainerBinding.inflate(
            LayoutInflater.from(context),
            this, true)
    }

    fun setData(data: ImageTextSnippetType34Data?) {
        binding?.let {
            data?.let {
                binding?.root?.applySizeConfig(data.layoutConfigData)
                binding?.root?.applyBackgroundConfig(data.bgConfigData)
                binding?.startIcon?.bindIconTextView(data.startIconData)
                binding?.startImage?.bindImageView(data.startImageData)
                binding?.title?.bindTextView(data.titleData)
                binding?.subtitle1?.bindTextView(data.subtitle1Data)
                binding?.subtitle2?.bindTextView(data.subtitle2Data)
                binding?.endIcon?.bindIconTextView(data.endIconData)
                binding?.tvEnd?.bindTextView(data.endTextData)
                binding?.tvStart?.bindTextView(data.startTextData)
                // The existing params object is changed and assigned back, which keeps its other
                // fields and requests a new layout with the snippet's width.
                binding?.root?.layoutParams = (binding?.root?.layoutParams as ViewGroup.LayoutParams).apply {
                    width = data.width
                }
                binding?.startLottie?.bindLottieView(data.startLottieData)
            }
        }
    }
}
