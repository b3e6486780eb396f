/*
 * A square thumbnail cell for one captured MediaBubble in the camera screen's preview strip. The
 * constructor inflates the layout, caches its child views and styles the duration badge, cross
 * button and border. It also routes cross and image taps to the PreviewListener. setData then
 * stores the item, sizes the cell from the screen width, loads the image and shows a short
 * duration label only for items with a positive duration.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.android.zmediakit.photos.photos.model.MediaBubble
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.zimageloader.ZImageLoader
import kotlin.math.ceil
import kotlin.math.roundToLong

class CameraPreviewView constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: PreviewListener
) : FrameLayout(ctx, attrs, defStyleAttr, defStyleRes), DataBindable<MediaBubble> {

    /**
     * Child views are cached once in init. They are nullable because findViewById returns null
     * when the inflated layout lacks the id.
     */
    private val rootContainer: FrameLayout?

    private val imageView: ZRoundedImageView?

    private val videoDuration: ZTextView?

    private val videoInfo: LinearLayout?

    var item: MediaBubble? = null


    /**
     * Cells per screen width, used by setData; the half leaves part of a sixth cell visible.
     */
    private val columnRatio = 5.5f

    init {
        View.inflate(ctx, R.layout.item_camera_preview, this)

        videoInfo = findViewById(R.id.video_info)
        imageView = findViewById(R.id.image_view)
        val imageBorder = findViewById<View>(R.id.image_border)
        val crossButton = findViewById<ZIconFontTextView>(R.id.cross_button)
        rootContainer = findViewById(R.id.root_container)
        videoDuration = findViewById(R.id.video_duration)

        val color = ThemeUtils.getColor(context, R.color.color_black_alpha_sixty)
        ViewUtils2.setRoundedBackground(
            AtomicLibUtils.getDimensionSize(R.dimen.corner_radius),
            color,
            videoInfo
        )


        crossButton?.let {
            ViewUtils2.setIconData(
                it,
                IconTextData.create(
                    code = AtomicLibUtils.getString(R.string.icon_font_cross_circle_fill),
                    color = R.color.sushi_white
                )
            )
        }

        crossButton?.let {
            ViewUtils2.setBackgroundWithStroke(
                it,
                bgColor = ContextCompat.getColor(context, R.color.sushi_black),
                cornerRadius = context.resources.getDimension(R.dimen.size_20),
                strokeColor = ContextCompat.getColor(
                    context,
                    R.color.sushi_white
                ),
                strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.size_4)
            )
        }

        imageBorder?.let {
            ViewUtils2.setBackgroundWithStroke(
                it,
                bgColor = ThemeUtils.getColor(context, R.color.sushi_white),
                cornerRadius = context.resources.getDimension(R.dimen.sushi_corner_radius),
                strokeColor = ThemeUtils.getColor(context, R.color.sushi_white),
                strokeWidth = AtomicLibUtils.getDimensionOffset(R.dimen.border_stroke_width)
            )
        }

        // Taps before the first setData find item null and are ignored; after that the listener
        // gets the last bound item.
        crossButton?.setOnClickListener { interaction?.onCrossClick(item ?: return@setOnClickListener) }
        imageView?.setOnClickListener { interaction?.onItemClick(item ?: return@setOnClickListener) }
    }

    /**
     * A null item returns early, keeping the previously bound item and views.
     */
    override fun setData(data: MediaBubble?) {
        if (data == null) return
        item = data
        rootContainer?.let {
            val spacing = it.context.resources.getDimension(R.dimen.sushi_spacing_mini)
            // Width subtracts ceil(5.5) = 6 gaps plus half a gap, then divides by 5.5. For a 1080
            // px screen and 8 px spacing, (1080 - 48 - 4) / 5.5 ≈ 186.9, truncated to 186 for both
            // width and height.
            val width = (ViewUtils2.getScreenWidth(context) -
                    (ceil(columnRatio) * spacing) -
                    (spacing / 2)) / columnRatio


            it.layoutParams.width = width.toInt()
            it.layoutParams.height = width.toInt()
        }
        // The image is loaded from the item's uri string for both photos and videos.
        ZImageLoader.loadUrlSimple(imageView, data.uri, null)
        val duration = data.duration
        // A zero duration, as for images, hides the badge.
        if (duration > 0L) {
            // Only the largest non-zero unit of the duration is shown
            videoDuration?.text = duration?.let {
                if (it < 0) {
                    return@let "0s"
                }
                // The duration is treated as milliseconds and rounded to whole seconds. 95,400
                // gives 95 s, which is 0 h and 1 m, so the label reads 1m. 3,700,000 gives 1h, and
                // 400 rounds to 0 s and reads 0s.
                val totalSec = (it / 1e3).roundToLong()
                val hours = (totalSec / 3600)
                val minutes = (totalSec / 60) % 60
                val seconds = totalSec % 60
                when {
                    hours > 0 -> {
                        String.format("%dh", hours.toInt())
                    }
                    minutes > 0 -> {
                        String.format("%dm", minutes.toInt())
                    }
                    else -> {
                        String.format("%ds", seconds.toInt())
                    }
                }
            }
            videoInfo?.visibility = View.VISIBLE
        } else {
            videoInfo?.visibility = View.GONE
        }
    }

    interface PreviewListener {
        fun onCrossClick(mediaItem: MediaBubble)
        fun onItemClick(mediaItem: MediaBubble)
    }

    companion object {
        const val CONSTANT_ZERO = 0
    }

}
