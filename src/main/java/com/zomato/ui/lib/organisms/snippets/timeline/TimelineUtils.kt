/*
 * Stateless helpers used when binding timeline snippets turn server data, such as JSON strings,
 * link colours, image data and second counts, into drawables, strings and view state. No helper
 * depends on another's result, so they can be called in any order. The longest one chooses between
 * an animated icon, a static image or nothing. It sizes and styles the views it is handed in
 * place.
 */
package com.zomato.ui.lib.organisms.snippets.timeline

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout

import androidx.core.graphics.drawable.DrawableCompat

import com.application.services.partner.R
import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.lib.data.connectingLink.ConnectingLinkType1Data
import com.zomato.ui.lib.utils.UiLibUtils

object TimelineUtils {

    /**
     * The progress callback of an action button: [button] swapped for [progressView] while the
     * action runs, the loading state reported to [loadingListener] (the snippet's data).
     */
    fun getButtonProgressCallback(
        button: com.zomato.ui.atomiclib.atom.ZButton,
        progressView: com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView,
        loadingListener: com.zomato.ui.lib.data.interfaces.ValueChangeListener?,
    ): ButtonProgressCallback = ButtonProgressCallback(button, progressView, loadingListener)

    /**
     * Returns an empty LinkedHashMap instead of null in four cases: data is null, no Gson instance
     * is available, Gson yields null, or parsing throws. When parsing throws, the exception is
     * logged.
     */
    fun parseMap(data: String?): Map<*, *> {
        return try {
            data?.let {
                // The anonymous TypeToken subclass carries the generic map type at runtime, which
                // type erasure would otherwise drop.
                AtomicLibUtils.providers?.getGson()?.fromJson<HashMap<Any, Any>>(
                    it,
                    object : TypeToken<HashMap<Any, Any>>() {
                    }.type
                )
            } ?: LinkedHashMap<Any, Any>()
        } catch (e: java.lang.Exception) {
            AtomicLibUtils.logException(e)
            LinkedHashMap<Any, Any>()
        }
    }

    fun getConnectingLinkDrawable(
        context: Context,
        data: ConnectingLinkType1Data,
    ): Drawable {
        // The match is case-sensitive. A type of "dashed" picks the dashed line drawable, while
        // "DASH" or a null type falls back to a plain rectangle.
        val background: Drawable =
            if (data.type?.contains("dash", false) == true)
                context.resources.getDrawable(
                    R.drawable.timeline_line_dashed
                )
            else GradientDrawable().apply { shape = GradientDrawable.RECTANGLE }

        // Tinting applies to either branch, so both the dashed and the solid line take their
        // colour from data.color.
        DrawableCompat.setTint(
            background,
            ColorResolver.create(data.color).resolveColor(context)
        )
        return background
    }

    /**
     * Splits a count of seconds into zero-padded minutes and seconds. Minutes are not folded into
     * hours, so 125 gives "02:05" and 3725 gives "62:05".
     */
    fun formatDuration(value: Long): String {
        val minute = value / 60
        val second = value % 60
        return String.format(
            "%s:%s",
            if (minute < 10) "0$minute" else minute,
            if (second < 10) "0$second" else second,
        )
    }

    /**
     * Picks one of three cases from data. An animation URL takes priority and shows the Lottie
     * view with its own border, size and padding. Otherwise an image URL binds the thumbnail.
     * Otherwise both views are hidden, which includes the case where data is null. Within this
     * function, only the animation case sets containerView's padding and background.
     */
    fun bindIconView(
        context: Context,
        data: ImageData2?,
        voteRatingAnimation: ZLottieAnimationView?,
        thumbnail: ZRoundedImageView?,
        containerView: FrameLayout,
        defaultImageSize: Int,
    ) {
        if (data?.animation?.url.isNullOrEmpty().not()) {
            voteRatingAnimation?.setAnimationFromUrl(
                data?.animation?.url.orEmptyString(),
            )
            // Plays once when looping is turned off, otherwise uses the given count (infinite by default)
            voteRatingAnimation?.repeatCount =
                if (data?.animation?.loop == false) 0 else data?.animation?.repeatCount ?: -1

            // Playback is posted to the view's message queue and begins 200 ms later, not during
            // this call.
            voteRatingAnimation?.postDelayed({ voteRatingAnimation.playAnimation() }, 200L)
            thumbnail?.visibility = View.GONE
            voteRatingAnimation?.visibility = View.VISIBLE

            voteRatingAnimation?.let { lottieView ->
                val bgColor = context.resources.getColor(R.color.sushi_white)
                // A border width is read as dp and converted, so a width of 2 becomes dpToPx(2).
                // Without a border width, the pico spacing dimension is used.
                val strokeWidth =
                    data?.border?.width?.toInt()?.let { ViewUtils.dpToPx(it) }
                        ?: context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)

                // Only the first border colour is read. If the list is missing or empty, or
                // getColor returns null, grey 200 is used.
                val strokeColor = ViewUtils.getColor(context, data?.border?.colors?.let { getOrNull(0, it) })
                    ?: context.resources.getColor(R.color.sushi_grey_200)

                ViewUtils.setRoundedBackgroundWithStroke(
                    cornerRadius = context.resources.getDimensionPixelOffset(R.dimen.size_40).toFloat(),
                    bgColor = bgColor,
                    strokeWidth = strokeWidth,
                    strokeColor = strokeColor,
                    view = lottieView,
                )
            }
            (voteRatingAnimation?.layoutParams as? FrameLayout.LayoutParams)?.let {
                // Sizes apply only when the layout params are FrameLayout params. Each side falls
                // back to defaultImageSize on its own, so a height of 24 with no width gives
                // dpToPx(24) by defaultImageSize.
                it.height = data?.height?.let { height -> ViewUtils.dpToPx(height) }
                    ?: defaultImageSize
                it.width = data?.width?.let { width -> ViewUtils.dpToPx(width) }
                    ?: defaultImageSize
            }
            context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro).let { padding ->
                voteRatingAnimation?.setPadding(padding, padding, padding, padding)
            }
            // The container gets femto padding and a white rounded background, which frames the
            // bordered animation inside it.
            context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                .let { padding ->
                    containerView.setPadding(padding, padding, padding, padding)
                }
            ViewUtils.setRoundedBackground(
                context.resources.getDimension(
                    R.dimen.sushi_spacing_femto,
                ),
                context.resources.getColor(
                    R.color.sushi_white,
                ),
                containerView,
            )
        } else if (data?.url.isNullOrEmpty().not()) {
            // Without a thumbnail view the function returns here, and the animation view keeps
            // whatever visibility it had.
            if (thumbnail == null) return
            UiLibUtils.bindImage2(thumbnail, containerView, data, R.dimen.size_48)
            voteRatingAnimation?.visibility = View.GONE
        } else {
            thumbnail?.visibility = View.GONE
            voteRatingAnimation?.visibility = View.GONE
        }
    }
}
