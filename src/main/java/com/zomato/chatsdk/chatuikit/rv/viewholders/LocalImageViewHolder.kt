package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.data.MediaSource
import com.zomato.chatsdk.chatuikit.data.MediaType2
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.chatsdk.chatuikit.molecules.VideoInfoView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.resolveColorData

/**
 * A tile of a picked local image, video or document (LocalImageItemVR binds it). Every view is
 * looked up as nullable, as in MediaViewHolder, so layouts may leave any of them out.
 */
class LocalImageViewHolder(
    val view: View,
    val interaction: Interaction? = null
) : RecyclerView.ViewHolder(view) {
    val container: FrameLayout? = view.findViewById(R.id.root_container)
    val image: ZRoundedImageView? = view.findViewById(R.id.image_view)
    val icon: ZIconFontTextView? = view.findViewById(R.id.cross_button)
    val imageBorder: View? = view.findViewById(R.id.image_border)
    val videoInfo: VideoInfoView? = view.findViewById(R.id.video_info)
    val placeholder: LinearLayout? = view.findViewById(R.id.file_details)
    val fileIconView: ZIconFontTextView? = view.findViewById(R.id.file_icon)
    val fileNameView: ZTruncatedTextView? = view.findViewById(R.id.file_name)
    val uploadOverlay: FrameLayout? = view.findViewById(R.id.upload_overlay)
    val uploadingText: ZTextView? = view.findViewById(R.id.uploading_text)
    val retryLayout: LinearLayout? = view.findViewById(R.id.retry_layout)
    var item: LocalMediaItemData? = null

    init {
        uploadOverlay?.let { overlay ->
            val overlayColor = ContextCompat.getColor(view.context, R.color.color_black_alpha_sixty)
            ViewUtils2.setCornerRadiusBackground(
                ChatUiKitAccessor.getDimension2(R.dimen.sushi_spacing_macro), overlayColor, overlay
            )
        }
    }

    // The item's border colour, else the kit's default colour
    private fun getBorderColor(): Int =
        itemView.context.resolveColorData(item?.selectedImageBorderColor)
            ?: ViewUtils2.getDefaultColor(itemView.context)

    /**
     * Shows the border around a selected tile; documents always show it.
     */
    fun updateSelection(isSelected: Boolean?) {
        imageBorder?.let { border ->
            if (isSelected == true ||
                item?.mediaType == MediaType2.FILE || item?.mediaType == MediaType2.PDF
            ) {
                border.visibility = View.VISIBLE
                val strokeColor = getBorderColor()
                ViewUtils2.setSolidBackgroundWithDefaults(
                    border,
                    strokeColor,
                    ChatUiKitAccessor.getDimension2(R.dimen.sushi_corner_radius),
                    strokeColor,
                    ChatUiKitAccessor.getPixelOffset(R.dimen.border_stroke_width)
                )
            } else {
                border.visibility = View.GONE
            }
        }
    }

    /**
     * A null source hides the upload overlay; the first state shows the uploading text, every
     * other state the retry option.
     */
    fun updateUploadStatus(mediaSource: MediaSource?) {
        mediaSource?.let { source ->
            if (source.ordinal == 0) {
                uploadingText?.visibility = View.VISIBLE
                retryLayout?.visibility = View.GONE
            } else {
                uploadingText?.visibility = View.GONE
                retryLayout?.visibility = View.VISIBLE
            }
            uploadOverlay?.visibility = View.VISIBLE
        } ?: run {
            uploadOverlay?.visibility = View.GONE
        }
    }

    interface Interaction {
        fun onImageClicked(item: LocalMediaItemData, position: Int, view: View)
        fun onCrossIconClicked(item: LocalMediaItemData, position: Int)
    }

    /**
     * The form's listener: a tap opens the item and the cross asks to close (remove) it; the
     * position and view are not needed there.
     */
    interface InteractionListener : Interaction {
        fun onImageClicked(item: LocalMediaItemData)
        fun onImageCloseRequested(item: LocalMediaItemData)
        fun onImageRemoved(item: LocalMediaItemData)

        override fun onImageClicked(item: LocalMediaItemData, position: Int, view: View) =
            onImageClicked(item)

        override fun onCrossIconClicked(item: LocalMediaItemData, position: Int) =
            onImageCloseRequested(item)
    }
}
