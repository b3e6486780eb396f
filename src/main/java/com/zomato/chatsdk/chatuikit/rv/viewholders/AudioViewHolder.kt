/*
 * Binds one audio message row in a RecyclerView. The constructor styles the upload overlay,
 * border, cross button and play button, sizes the card from the screen width, and routes retry,
 * cross and play taps through dispatcher objects that take this holder. When both a lifecycle
 * owner and an AudioViewModel are given, it observes the model's playbackState and switches the
 * play glyph and a looping Lottie waveform between idle and playing. The first time playback
 * reaches the playing state, it also starts observing timeLabel, whose values reach showDuration
 * through DurationTextConsumer. audioMessage is read inside the playback callback, so the binder
 * must set it before playback begins for onAudioReady to be called.
 */
package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.android.zcommons.filters.bottomsheet.ClickActionHandler
import com.zomato.android.zcommons.referralScratchCard.view.ObserverDispatcherV1
import com.zomato.android.zmediakit.photos.photos.view.CallbackChangeObserver
import com.zomato.android.zmediakit.photos.photos.view.ClickDispatchListener
import com.zomato.chatsdk.activities.fragments.ClickDispatcher
import com.zomato.chatsdk.chatuikit.data.AudioItemData
import com.zomato.chatsdk.chatuikit.helpers.getScreenWidth
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.chatsdk.chatuikit.snippets.interaction.AudioViewModel
import com.zomato.lifecycle.LiveDataUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import kotlin.math.ceil

/**
 * The listener is optional. Without lifecycleOwner or audioViewModel, no observers are registered,
 * so the play glyph and the animation keep their initial state.
 */
class AudioViewHolder(
    view: View,
    val audioPlayListener: AudioPlayListener? = null,
    val audioViewModel: AudioViewModel?,
    val lifecycleOwner: LifecycleOwner?
) : RecyclerView.ViewHolder(view) {

    /**
     * The playback callback reads this at the moment of each change, so a recycled holder reports
     * whichever item was bound to it last.
     */
    var audioMessage: AudioItemData? = null

    /**
     * This flag is never reset, so rebinding the holder to another item does not add a second
     * timeLabel observer.
     */
    private var timeLabelObserved = false

    /** The player controls of this row (audioViewModel). */
    val interaction: AudioViewModel?
        get() = audioViewModel

    /** Who hears of this row's audio starting and stopping (audioPlayListener). */
    val playListener: AudioPlayListener?
        get() = audioPlayListener
    /**
     * Each view is looked up once and is null when the inflated layout lacks that id, so every use
     * below is null-guarded.
     */
    val playButton: ZIconFontTextView? = view.findViewById(R.id.play_button)
    val lottieAnimationView: ZLottieAnimationView? = view.findViewById(R.id.lottie_animation_view)
    val audioDurations: ZTextView? = view.findViewById(R.id.audio_durations)
    val uploadOverlay: FrameLayout? = view.findViewById(R.id.upload_overlay)
    val uploadingText: ZTextView? = view.findViewById(R.id.uploading_text)
    val retryLayout: LinearLayout? = view.findViewById(R.id.retry_layout)

    interface AudioActionListener {
        fun onAudioStart(audioItemData: AudioItemData)

        fun onAudioStop(audioItemData: AudioItemData)
    }

    /**
     * Start and stop are routed to default no-op hooks, so an implementer only has to supply
     * onAudioReady and can override onAudioClicked or onAudioCloseRequested as needed.
     */
    interface AudioPlayListener : AudioActionListener {
        fun onAudioReady(audioItemData: AudioItemData)

        /** A tap that opens the audio. */
        fun onAudioClicked(audio: AudioItemData) {}

        /** A tap on the audio's cross. */
        fun onAudioCloseRequested(audio: AudioItemData) {}

        override fun onAudioStart(audioItemData: AudioItemData) = onAudioClicked(audioItemData)

        override fun onAudioStop(audioItemData: AudioItemData) = onAudioCloseRequested(audioItemData)
    }

    companion object {}

    init {
        val crossButton: ZIconFontTextView? = view.findViewById(R.id.cross_button)
        val rootContainer: FrameLayout? = view.findViewById(R.id.root_container)
        val imageBorder: View? = view.findViewById(R.id.image_border)
        val chatUiKitAccessor = ChatUiKitAccessor
        val overlay = uploadOverlay
        if (overlay != null) {
            val context = view.context
            val color = ContextCompat.getColor(context, R.color.color_black_alpha_sixty)
            ViewUtils.setRoundedRectBackground(chatUiKitAccessor.getPixelSize(R.dimen.sushi_spacing_macro), color, overlay)
        }
        retryLayout?.setOnClickListener(ClickDispatcher(this, 4))
        if (rootContainer != null) {
            val context = rootContainer.context
            val dimension = view.context.resources.getDimension(R.dimen.size_3)
            val multiplier = 2f
            val spacing = dimension * multiplier
            val screenWidth = context.getScreenWidth().toFloat()
            // Sized so that about 2.2 items fit in the screen width.
            val itemWidth = ((screenWidth - ceil(2.2f) * spacing - spacing / multiplier) / 2.2f).toInt()
            // ceil(2.2f) is 3, so itemWidth is (screenWidth - 3.5 * spacing) / 2.2. For a 1080px
            // screen and 8px spacing, that is (1080 - 28) / 2.2 = 478.18, truncated to 478, and
            // the height set next becomes 478 * 0.6 = 286.8, truncated to 286.
            rootContainer.layoutParams.width = itemWidth
            rootContainer.layoutParams.height = (itemWidth * 0.6).toInt()
        }
        crossButton?.setOnClickListener(ClickDispatchListener(this, 14))
        if (playButton != null) {
            // The oval fill uses the color from ChatUiKitAccessor.getColor at alpha 25 (0.1 * 255
            // = 25.5, truncated), and the glyph on top is painted in the same color at full
            // opacity.
            val backgroundColor = ColorUtils.setAlphaComponent(chatUiKitAccessor.getColor(view.context), (0.1 * 255.0f).toInt())
            ViewUtils.setOvalBackground(playButton, backgroundColor, null, null)
        }
        playButton?.setTextColor(chatUiKitAccessor.getColor(view.context))
        playButton?.setOnClickListener(ClickActionHandler(this, 26))
        if (lifecycleOwner != null && audioViewModel != null) {
            val playbackState = audioViewModel.playbackState
            if (playbackState != null) {
                // State 1 means the audio is playing.
                val onPlaybackStateChanged: (Int?) -> Unit = { state ->
                    val accessor = ChatUiKitAccessor
                    if (state == null || state != 1) {
                        // Any state other than 1, including null, shows the play glyph and rewinds
                        // the waveform to its first frame before pausing it.
                        playButton?.text = accessor.getStringResource(R.string.icon_font_play)
                        val animationView = lottieAnimationView
                        animationView?.progress = 0.0f
                        animationView?.pauseAnimation()
                    } else {
                        val audioItemData = audioMessage
                        if (audioItemData != null) {
                            // This is called on every emission of 1, not only the first, and is
                            // skipped while audioMessage is still null.
                            audioPlayListener?.onAudioReady(audioItemData)
                        }
                        playButton?.text = accessor.getStringResource(R.string.icon_font_mer_pause)
                        val animationView = lottieAnimationView
                        // A repeat count of -1 makes Lottie loop indefinitely, so the waveform
                        // keeps running until a non-playing state pauses it.
                        animationView?.repeatCount = -1
                        animationView?.playAnimation()
                        val viewModel = audioViewModel
                        val timeLabel = viewModel.timeLabel
                        if (timeLabel != null && !timeLabelObserved) {
                            // The timeLabel observer is added only the first time the state becomes
                            // 1, so repeated play cycles keep using that single observer.
                            timeLabelObserved = true
                            val durationTextConsumer = DurationTextConsumer(this)
                            LiveDataUtils.observe(timeLabel, lifecycleOwner, CallbackChangeObserver(16, durationTextConsumer))
                        }
                    }
                }
                LiveDataUtils.observe(playbackState, lifecycleOwner, ObserverDispatcherV1(20, onPlaybackStateChanged))
            }
        }
        if (imageBorder != null) {
            imageBorder.visibility = View.VISIBLE
            val context = view.context
            val backgroundColor = ContextCompat.getColor(context, R.color.sushi_white)
            val cornerRadius = chatUiKitAccessor.getPixelSize(R.dimen.sushi_corner_radius).toFloat()
            val strokeContext = view.context
            // Whenever the border view exists, it is made visible with a white fill, a grey_200
            // stroke of border_stroke_width and the sushi corner radius.
            ViewUtils.setRoundedRectBackgroundWithStroke(
                imageBorder,
                backgroundColor,
                cornerRadius,
                ContextCompat.getColor(strokeContext, R.color.sushi_grey_200),
                chatUiKitAccessor.getPixelOffset(R.dimen.border_stroke_width)
            )
        }
        crossButton?.setTextColor(chatUiKitAccessor.getColor(view.context))
        if (crossButton != null) {
            // The cross button gets a white fill with a size_30 corner radius and a nano-width
            // stroke in the same color as its glyph.
            ViewUtils.setRoundedRectBackgroundWithStroke(
                crossButton,
                ContextCompat.getColor(view.context, R.color.sushi_white),
                view.context.resources.getDimension(R.dimen.size_30),
                chatUiKitAccessor.getColor(view.context),
                chatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_nano)
            )
        }
        // setAnimation with a String loads the waveform from the app's assets, but playback only
        // starts when the state becomes 1.
        lottieAnimationView?.setAnimation("audio_waveform.json")
    }

    /**
     * Renders the label as text type 12 in the default text color and reveals the view. It runs
     * for every timeLabel value and does nothing when audio_durations is missing.
     */
    fun showDuration(duration: String) {
        val durationText = audioDurations
        if (durationText != null) {
            ViewUtils.setTextData(durationText, ZTextData.create(12, text = duration, textColorAttr = R.attr.color_text_default))
        }
        if (durationText != null) {
            durationText.visibility = View.VISIBLE
        }
    }
}
