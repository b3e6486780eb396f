/*
 * Renders a locally picked media item as a square tile in a LocalImageViewHolder inflated from a
 * layout, sized so about four and a half tiles fit across the screen. bindView stores the item on
 * the holder, sizes the container and applies selection. It then wires tile and cross-icon clicks
 * to the optional interaction and shows an image, a video thumbnail with its duration, or a file
 * name with an icon, depending on the media type. Upload status is applied last. rebindView uses
 * the two payload kinds for cheap partial updates of selection and upload status.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.data.MediaSource
import com.zomato.chatsdk.chatuikit.data.MediaType2
import com.zomato.chatsdk.chatuikit.helpers.getScreenWidth
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.chatsdk.chatuikit.rv.viewholders.LocalImageViewHolder
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.atomiclib.utils.setIconStyle
import com.zomato.ui.atomiclib.utils.setIconText
import com.zomato.zimageloader.ZImageLoader
import kotlin.math.abs

class LocalImageItemVR(
    val localImageItemInteraction: LocalImageViewHolder.Interaction? = null
) : CommonViewRenderer<LocalMediaItemData, LocalImageViewHolder>(
    type = LocalMediaItemData::class.java
) {

    /**
     * Payloads for partial rebinds. VisibilityPayload carries the new selection state, and
     * ItemDataPayload carries a media source whose upload status is applied.
     */
    sealed class LocalImageItemPayload {
        class VisibilityPayload(val visible: Boolean) : LocalImageItemPayload()
        class ItemDataPayload(val item: MediaSource) : LocalImageItemPayload()
    }

    override fun createViewHolder(parent: ViewGroup) = LocalImageViewHolder(
        view = LayoutInflater.from(parent.context).inflate(R.layout.layout_local_image_item, parent, false),
        interaction = localImageItemInteraction
    )

    override fun bindView(
        item: LocalMediaItemData,
        holder: LocalImageViewHolder?
    ) {
        super.bindView(item, holder)
        if (holder != null) {
            // This is set before anything else because the file name suffix computed further down
            // reads holder.item rather than item.
            holder.item = item
            val view = holder.view
            val container = holder.container
            container?.let {
                val context = container.context
                val padding = view.context.resources.getDimension(R.dimen.size_3) * 2
                // display 4.5 items on the screen
                val count = 4.5f
                val deviceWidth = context.getScreenWidth()
                // The container is one padding narrower per visible tile (ceil(4.5) = 5), plus
                // another half padding, and the remaining width is split over 4.5 tiles. For
                // example, a 1080 px screen with a 16 px padding gives (1080 - 80 - 8) / 4.5 ≈
                // 220.4. That is truncated to 220 px and used for both width and height, so tiles
                // are square.
                val calculatedWidth = (deviceWidth
                        - padding * Math.ceil(count.toDouble()).toFloat()
                        - padding / 2) / count
                container.layoutParams.width = calculatedWidth.toInt()
                container.layoutParams.height = calculatedWidth.toInt()
            }

            holder.updateSelection(item.isSelected)

            // The position is read at click time because the item may have moved since binding.
            // Clicks that arrive while the holder has NO_POSITION are dropped.
            view.setOnClickListener {
                val currentPosition = holder.adapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) {
                    holder.interaction?.onImageClicked(item, currentPosition, it)
                }
            }
            with(holder) {
                with(ChatUiKitAccessor) {
                    icon?.apply {
                        // The cross overlay shows only when the item asks for it. Its click passes
                        // the item and the holder's current adapter position to the interaction.
                        visibility = if (item.shouldShowCrossOverlay) View.VISIBLE else View.GONE
                        setTextColor(getStatusBarHeight(context = view.context))
                        setIconStyle(
                            ContextCompat.getColor(view.context, R.color.sushi_white),
                            view.context.resources.getDimension(R.dimen.size_30),
                            getStatusBarHeight(context = view.context),
                            getPixelOffset(R.dimen.sushi_spacing_nano),
                            null
                        )
                        setOnClickListener {
                            holder.interaction?.onCrossIconClicked(
                                item,
                                holder.adapterPosition
                            )
                        }
                    }
                }
            }

            val mediaType = item.mediaType
            val image = holder.image
            val uri = item.uri
            val fileLayout = holder.placeholder
            val videoInfo = holder.videoInfo
            // Each branch sets the image, video info and file placeholder visibility together, so
            // a recycled holder does not keep views from another media type. Other media types
            // leave visibility as it was.
            when (mediaType) {

                MediaType2.IMAGE -> {
                    ZImageLoader.loadUrl(image, null, uri, 0, null, -2147483647, -2147483647, null, false)
                    videoInfo?.visibility = View.GONE
                    fileLayout?.visibility = View.GONE
                    image?.visibility = View.VISIBLE
                }

                MediaType2.VIDEO -> {
                    // Videos reuse the image view for a thumbnail loaded from the same uri and add
                    // the duration overlay on top.
                    videoInfo?.setVideoDuration(item.duration)
                    ZImageLoader.loadUrl(image, null, uri, 0, null, -2147483647, -2147483647, null, false)
                    videoInfo?.visibility = View.VISIBLE
                    fileLayout?.visibility = View.GONE
                    image?.visibility = View.VISIBLE
                }

                MediaType2.DOC, MediaType2.PDF -> {
                    // Documents and PDFs show the file name, truncated with an ellipsis. The tail
                    // suffix comes from the held item's file name and is an empty string when that
                    // name is empty or missing.
                    holder.fileNameView?.applyText(
                        textData = TextData3.create(
                            type = 20,
                            textData = item.fileName,
                            color = R.color.sushi_grey_700
                        ),
                        truncationLength = 2,
                        truncationSuffix = "...",
                        remainingOffest = holder.item?.fileName?.text?.let { fileName ->
                            if (fileName.isNotEmpty()) fileName.substring(
                                abs(
                                    2 - fileName.indexOf(".")
                                )
                            )
                            else ""
                        } ?: "",
                        remainingOffestGravity = 10,
                        remainingOffestColor = R.color.sushi_grey_700
                    )
                    holder.fileIconView?.setIconText(
                        IconTextData.create(
                            iconFontDataZ = item.fileIcon,
                            iconFont = when (mediaType) {
                                // PDFs get the PDF glyph; DOC falls back to the note glyph.
                                MediaType2.PDF -> ChatUiKitAccessor.getStringResource(R.string.icon_font_pdf)
                                else -> ChatUiKitAccessor.getStringResource(R.string.icon_font_note)
                            },
                            fontColor = R.color.sushi_grey_700
                        )
                    )
                    videoInfo?.visibility = View.GONE
                    fileLayout?.visibility = View.VISIBLE
                    image?.visibility = View.GONE
                }

                else -> {

                }
            }

            // A full bind applies upload status through the same call that ItemDataPayload uses
            // for partial updates.
            holder.updateUploadStatus(item.uploadStatus)
        }
    }

    override fun rebindView(
        item: LocalMediaItemData,
        holder: LocalImageViewHolder?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Only the two LocalImageItemPayload kinds act, and every other payload is ignored. A null
        // holder turns each update into a no-op.
        payloads.forEach {
            when (it) {
                is LocalImageItemPayload.VisibilityPayload -> {
                    holder?.updateSelection(it.visible)
                }

                is LocalImageItemPayload.ItemDataPayload -> {
                    holder?.updateUploadStatus(it.item)
                }

                else -> {

                }
            }
        }
    }

}
