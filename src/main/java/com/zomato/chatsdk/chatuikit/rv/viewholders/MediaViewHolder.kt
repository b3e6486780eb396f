/*
 * Shows one local media item with an optional border and an upload overlay. The bound
 * LocalMediaItemData is kept in data and read by getBorderColor and updateBorder, so it must be
 * assigned before either is called. updateBorder decides whether the border shows and paints it
 * with the color from getBorderColor, whose fallback differs for documents and other media.
 * updateUploadState shows or hides the overlay and picks between the uploading text and the retry
 * row. The init block gives the overlay a rounded translucent background once and hooks the retry
 * row to a DispatchingClickListener.
 */
package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.android.zcommons.genericsnippetslist.DispatchingClickListener
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.data.MediaSource
import com.zomato.chatsdk.chatuikit.data.MediaType2
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.chatsdk.chatuikit.molecules.VideoInfoView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setCornerRadiusBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2.setSolidBackgroundWithDefaults

class MediaViewHolder(
    val view: View,
    val listener: MediaInteraction? = null
) : RecyclerView.ViewHolder(view) {
    val imageView: ZRoundedImageView? = view.findViewById(R.id.image_view)
    val crossButton: ZIconFontTextView? = view.findViewById(R.id.cross_button)
    val rootContainer: FrameLayout? = view.findViewById(R.id.root_container)
    val imageBorder: View? = view.findViewById(R.id.image_border)
    val videoInfo: VideoInfoView? = view.findViewById(R.id.video_info)
    val fileDetails: LinearLayout? = view.findViewById(R.id.file_details)
    val fileIcon: ZIconFontTextView? = view.findViewById(R.id.file_icon)
    val fileName: ZTruncatedTextView? = view.findViewById(R.id.file_name)
    val uploadOverlay: FrameLayout? = view.findViewById(R.id.upload_overlay)
    val uploadingText: ZTextView? = view.findViewById(R.id.uploading_text)
    val retryLayout: LinearLayout? = view.findViewById(R.id.retry_layout)
    var data: LocalMediaItemData? = null


    /**
     * FILE and PDF items fall back to grey_100 when their icon has no color. Any other type passes
     * the icon color, which may be null, to resolveColorData and uses ChatUiKitAccessor.getColor
     * when that yields null.
     */
    fun getBorderColor(): Int {
        val data = data
        val isDocument = data?.mediaType == MediaType2.FILE || data?.mediaType == MediaType2.PDF
        return if (isDocument) {
            data?.fileIcon?.color?.let { itemView.context.resolveColorData(it) }
                ?: ContextCompat.getColor(itemView.context, R.color.sushi_grey_100)
        } else {
            itemView.context.resolveColorData(data?.fileIcon?.color)
                ?: ChatUiKitAccessor.getColor(itemView.context)
        }
    }

    /**
     * Documents (FILE or PDF) always get a visible border, selected or not. Other media show it
     * only when isSelected is true, so null counts as not selected and hides it.
     */
    fun updateBorder(isSelected: Boolean?) {
        imageBorder?.let { border ->
            if (isSelected == true ||
                data?.mediaType == MediaType2.FILE || data?.mediaType == MediaType2.PDF
            ) {
                border.visibility = View.VISIBLE
                val strokeColor = getBorderColor()
                border.setSolidBackgroundWithDefaults(
                    color = strokeColor,
                    cornerRadius = ChatUiKitAccessor.getDimension2(R.dimen.sushi_corner_radius),
                    strokeColor = getBorderColor(),
                    strokeWidth = ChatUiKitAccessor.getPixelOffset(R.dimen.border_stroke_width)
                )
            } else {
                border.visibility = View.GONE
            }
        }
    }

    /**
     * A null source means nothing is uploading, and the whole overlay is hidden. Any non-null
     * source shows the overlay, with only its inner content depending on the ordinal below.
     */
    fun updateUploadState(mediaSource: MediaSource?) {
        mediaSource?.let { source ->
            // The first state shows the uploading text, every other state the retry option
            when (source.ordinal) {
                0 -> {
                    uploadingText?.visibility = View.VISIBLE
                    retryLayout?.visibility = View.GONE
                }

                else -> {
                    uploadingText?.visibility = View.GONE
                    retryLayout?.visibility = View.VISIBLE
                }
            }
            uploadOverlay?.visibility = View.VISIBLE
        } ?: run {
            uploadOverlay?.visibility = View.GONE
        }
    }

    init {
        with(ChatUiKitAccessor) {
            // Runs only if the layout contains an upload overlay. Its background uses a corner
            // radius from sushi_spacing_macro and a sixty-alpha black.
            uploadOverlay?.let { overlay ->
                val overlayColor = ContextCompat.getColor(view.context, R.color.color_black_alpha_sixty)
                setCornerRadiusBackground(getDimension2(R.dimen.sushi_spacing_macro), overlayColor, overlay)
            }
            // Retry taps go to a DispatchingClickListener built with this holder and a fixed code.
            retryLayout?.setOnClickListener(DispatchingClickListener(this@MediaViewHolder, 21))
        }
    }

    companion object {
        const val viewType = 0
    }

    /**
     * Callbacks a host can implement for a media item. The listener property holds one and
     * defaults to null.
     */
    interface MediaInteraction {
        fun onMediaClick(item: LocalMediaItemData)
        fun onRetry(item: LocalMediaItemData)
        fun onCancel(item: LocalMediaItemData)
    }
}
