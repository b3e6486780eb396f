/*
 * Shows an audio message as a chat bubble. It inflates a player row with play, stop, progress,
 * seek bar and time label into the placeholder of the inherited text bubble, and hands playback to
 * an AudioPlayerControls controller. bindData decides how the controller gets ready, based on the
 * audio path and the action the interaction resolves. It then wires the seek bar, the play button
 * and the control colours. The controller's live values come back to the view through observers
 * set up in init. Host lifecycle callbacks pause, rewind or reset the controller.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.Fragment
import com.application.services.partner.R
import com.zomato.android.zmediakit.photos.photos.view.ClickDispatchListener
import com.zomato.chatsdk.chatuikit.data.AudioBubbleState
import com.zomato.chatsdk.chatuikit.data.ChatBubbleData2
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.chatsdk.chatuikit.snippets.interaction.AudioPlayerControls
import com.zomato.lifecycle.ChangeObserver
import com.zomato.lifecycle.LifecycleUtils
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.DesignTokenResolver
import com.zomato.ui.atomiclib.utils.LifecycleListener
import com.zomato.ui.atomiclib.utils.LifecycleRegistrar
import com.zomato.ui.atomiclib.utils.ViewLifecycleHandlerAdapter
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer

/**
 * When showDummyView is true, the play button gets no click listener from bindData, and an
 * unresolved network audio calls resetState instead of reporting a download flag.
 */
class AudioPlayerView2 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val controller: AudioPlayerControls? = null,
    val lifecycleOwner: Fragment? = null,
    lifecycleRegistrar: LifecycleRegistrar? = null,
    val interaction: AudioPlayerListener? = null,
    val showDummyView: Boolean = false,
) : TextBubbleView(context, attributeSet, defStyleAttr, defStyleRes, interaction),
    AttachAwareViewRenderer,
    LifecycleListener {

    /**
     * Only onStart, onResume and onStop are forwarded here; onPause, detach and onDestroy act on
     * the controller instead.
     */
    private val lifecycleHandler =
        ViewLifecycleHandlerAdapter()

    val playButton: ZIconFontTextView?
    val stopButton: ZIconFontTextView?
    val progressBar: ProgressBar?
    val seekBar: SeekBar?
    val playingTimeText: ZTextView?
    private val deleteButton: ZIconFontTextView?
    var audioData: AudioBubbleState? = null

    init {
        val isWhitelabel = ChatUiKitAccessor.getUiKitProvider().isWhitelabel()
        // The placeholder and the inflated player row both use this width, so the two line up. The
        // inset taken off the available width is size_74 on whitelabel and size_64 otherwise.
        val dummyWidth = getAvailableWidth(isWhitelabel) - AtomicLibUtils.getDimensionOffset(
            if (isWhitelabel) R.dimen.size_74 else R.dimen.size_64
        )
        setPlaceholderWidthInPixels(
            dummyWidth,
        )

        // Inflated with no parent so that it can be inserted at index 0 of the placeholder with
        // its own layout params.
        val rootView = View.inflate(context, R.layout.chat_sdk_audio_player, null)
        val placeholderLayout: LinearLayout = findViewById<LinearLayout>(R.id.layout_placeholder)

        playButton = rootView.findViewById<ZIconFontTextView>(R.id.audio_player_play_button)
        stopButton = rootView.findViewById<ZIconFontTextView>(R.id.audio_player_stop_button)
        progressBar = rootView.findViewById<ProgressBar>(R.id.play_progress_bar)
        seekBar = rootView.findViewById<SeekBar>(R.id.audio_player_seekbar)
        playingTimeText =
            rootView.findViewById<ZTextView?>(R.id.audio_player_playing_time)
        deleteButton = rootView.findViewById<ZIconFontTextView>(R.id.audio_player_delete_button)

        val backgroundColor = ThemeUtils.getColor(context, R.color.sushi_white)
        ViewUtils2.setRoundedBackground(
            AtomicLibUtils.getDimensionOffset(R.dimen.sushi_corner_radius_large),
            backgroundColor,
            rootView,
        )

        // Hidden no matter what the data says; setControlsColor still tints it through the
        // deleteButton field.
        rootView.findViewById<ZIconFontTextView?>(R.id.audio_player_delete_button)?.visibility = View.GONE

        placeholderLayout.addView(
            rootView, 0, ConstraintLayout.LayoutParams(
                dummyWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, 0, 0, AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_micro))
            },
        )

        // Without a registrar, the onStart to onDestroy callbacks below are never triggered from
        // here.
        lifecycleRegistrar?.addObserver(this)

        // Observers are attached only if the fragment is added and its activity is neither
        // finishing nor destroyed. Otherwise the view never receives playback position, state,
        // duration or time label updates from the controller.
        lifecycleOwner?.takeIf { it.isAdded }?.let { owner ->
            owner.activity?.takeUnless {
                it.isFinishing || it.isDestroyed
            }?.apply {

                with(controller) {
                    this?.playbackPosition?.let {
                        LifecycleUtils.observe(it, owner, SeekBarProgressObserver(this@AudioPlayerView2))
                    }
                    this?.playbackState?.let {
                        LifecycleUtils.observe(it, owner, PlaybackIconObserver(this@AudioPlayerView2))
                    }
                    this?.analyticsEvents?.let {
                        LifecycleUtils.observe(it, owner, AnalyticsEventObserver(this@AudioPlayerView2))
                    }
                    this?.duration?.let {
                        LifecycleUtils.observe(it, owner, ApiErrorHandler(this@AudioPlayerView2))
                    }
                    this?.timeLabel?.let {
                        LifecycleUtils.observe(it, owner, V3Type60ClickHandler(this@AudioPlayerView2))
                    }
                    // The permission value is passed straight back into the controller's
                    // onPermissionResult.
                    this?.permissionRequired?.let {
                        LifecycleUtils.observe(it, owner, ChangeObserver<Boolean> { hasPermission ->
                            this@AudioPlayerView2.controller?.onPermissionResult(hasPermission)
                        })
                    }
                }
            }
        }
    }

    /**
     * SRC_ATOP keeps each drawable's shape and alpha but replaces its colours, so the progress,
     * seek track and thumb all take the one control colour.
     */
    private fun setControlsColor(color: Int) {
        playButton?.setTextColor(color)
        stopButton?.setTextColor(color)

        progressBar?.indeterminateDrawable?.apply {
            setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP))
        }

        seekBar?.progressDrawable?.apply {
            setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP))
        }

        seekBar?.thumb?.apply {
            setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP))
        }

        playingTimeText?.setTextColor(color)

        deleteButton?.setTextColor(color)
    }

    interface AudioPlayerListener : TextBubbleView.TextBubbleInteraction, BaseChatBubble.BubbleTextHelper {
        fun onAudioDataUpdated(audioData: AudioBubbleState)
    }

    override fun onStart() {
        lifecycleHandler.onStart()
    }

    /**
     * Pausing the host pauses playback; resume does not restart it.
     */
    override fun onPause() {
        controller?.pausePlayback()
    }

    /**
     * Detaching rewinds playback so the bubble starts from the beginning when it is shown again.
     */
    override fun onDetachFromWindow() {
        seekBar?.clearAnimation()
        controller?.rewindPlayback()
    }

    override fun onAttachToWindow() {
    }

    override fun onStop() {
        lifecycleHandler.onStop()
    }

    override fun onDestroy() {
        controller?.resetPlayer()
    }

    override fun onResume() {
        lifecycleHandler.onResume()
    }

    override fun setData(data: ChatBubbleData2?) {
        super.setData(data)
        bindData(data)
    }

    /**
     * Local paths are prepared directly. A network URL is prepared only if the interaction
     * resolves it to a path. If the audio is already downloading, true is reported to the
     * controller instead. If interaction is null or resolveAction returns null, nothing is
     * prepared, but the rewind, duration, listeners and colour steps below still run.
     */
    fun bindData(item: ChatBubbleData2?, autoPlay: Boolean = false) {
        val audio = item as? AudioBubbleState
        audio?.also { audioData ->
            this.audioData = audioData
            val isNetworkUrl = URLUtil.isNetworkUrl(audioData.path)
            if (!isNetworkUrl) {
                controller?.prepare(audioData.path, autoPlay)
            } else if (this.audioData?.isDownloading == true) {
                controller?.onPermissionResult(true)
            } else {
                // The pair's first value is a path that can be played; the second is a Boolean
                // that is stored as isDownloading and also passed to onPermissionResult.
                interaction?.resolveAction(audioData, audioData.senderId)?.also {
                    if (it.first != null) {
                        controller?.prepare(it.first.orEmpty(), autoPlay)
                    } else if (showDummyView) {
                        controller?.resetState()
                    } else {
                        this.audioData?.isDownloading = it.second
                        controller?.onPermissionResult(it.second)
                    }
                }
            }

            // Runs on every bind. The duration falls back to 0 when audioMetaData or its duration
            // is null.
            controller?.rewindPlayback()
            controller?.setDuration(audioData.audioMetaData?.duration ?: 0)
            if (!showDummyView) {
                playButton?.setOnClickListener(ClickDispatchListener(this@AudioPlayerView2, 16))
            }
            // The controller itself handles seek bar events, so it must implement
            // SeekBar.OnSeekBarChangeListener.
            this@AudioPlayerView2.seekBar?.setOnSeekBarChangeListener(
                controller,
            )

            // Uses the data's controlsColorData if it resolves; otherwise the COLOR_BASE_BLUE_500
            // token.
            val controlsColor = ViewUtils2.getColorFromData(context, this.audioData?.controlsColorData)
            setControlsColor(
                controlsColor
                    ?: DesignTokenResolver.resolveColorToken(
                        context,
                        ColorToken.COLOR_BASE_BLUE_500,
                    ),
            )
        }
    }

    companion object {
        const val INITIAL_STATE: Int = 0
    }
}
