package com.zomato.chatsdk.chatuikit.atoms

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.init.AtomicLibUtils

/**
 * The round control drawn over a media bubble: a spinner while the file moves, with an icon in
 * its middle that says what a tap does (download, upload, stop).
 */
class ImageBubbleProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class IconType {
        DOWNLOAD_ICON,
        UPLOAD_ICON,
        STOP_ICON
    }

    private val progress = ProgressBar(context).apply { isIndeterminate = true }
    private val icon = ZIconFontTextView(context)

    init {
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(icon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /**
     * Download waits for a tap, so its spinner is hidden; upload and stop show a transfer in
     * progress.
     */
    fun setIcon(type: IconType) {
        icon.text = AtomicLibUtils.getString2(
            when (type) {
                IconType.DOWNLOAD_ICON -> R.string.icon_font_download
                IconType.UPLOAD_ICON -> R.string.icon_font_arrow_up_circle
                IconType.STOP_ICON -> R.string.icon_font_cross
            }
        )
        progress.visibility = if (type == IconType.DOWNLOAD_ICON) GONE else VISIBLE
    }
}
