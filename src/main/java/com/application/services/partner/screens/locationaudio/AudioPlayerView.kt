/*
 * A compound audio player widget that inflates its own layout, gives the root a rounded blue
 * bordered background, and starts with the prompt text showing. render maps one AudioPlayerRVData
 * onto the child views: the loading indicator, the edit action icon, and whether the player
 * controls or the prompt text are visible, chosen from the loading flag and recording state. The
 * play or pause icon follows the player state. The getters expose child views so callers can
 * attach listeners, and animateSeekBarProgress moves the seek bar smoothly to a new position.
 */
package com.application.services.partner.screens.locationaudio

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.core.view.isVisible
import com.application.services.partner.R
import com.application.services.partner.databinding.AudioPlayerBinding2
import com.application.services.partner.ui.viewrenderers.AudioPlayerRVData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.setCornerRadiusBackground
import com.zomato.sushilib.atoms.drawables.IconDrawable
import com.zomato.sushilib.atoms.textviews.SushiTextView

class AudioPlayerView : LinearLayout {
    /**
     * Set once in the constructor from the inflated layout; every getter below reads through it.
     */
    val binding: AudioPlayerBinding2?

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Inflated without attaching so the root can be added explicitly as this layout's single
        // child on the next lines.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_audio_player, this, false)

        binding = AudioPlayerBinding2.bind(view)
        binding?.root?.let { addView(it) }

        binding?.root?.setCornerRadiusBackground(
            normalColor = AppContextHolder.getColor(R.color.sushi_blue_100),
            cornerRadius = AppContextHolder.getDimension(
                R.dimen.corner_radius
            ),
            strokeWidth = AppContextHolder.getDimensionPixelSize(
                R.dimen.sushi_spacing_pico
            ),
            strokeColor = AppContextHolder.getColor(R.color.sushi_blue_500)
        )

        // Initial state before any render: prompt visible, player controls hidden.
        showDefaultText()
    }

    val actionButton: ImageView?
        get() = binding?.audioPlayerActionButton
    val audioPlayerRecordText: SushiTextView?
        get() = binding?.audioPlayerDefaultText
    val playPauseButton: ImageView?
        get() = binding?.audioPlayerPlayPauseButton
    val seekBar: SeekBar?
        get() = binding?.audioPlayerSeekbar
    val timerText: SushiTextView?
        get() = binding?.audioPlayerTimer

    /**
     * Moves the thumb from its current progress to targetProgress over 300 ms at a constant rate,
     * through the seek bar's progress setter.
     */
    fun animateSeekBarProgress(targetProgress: Int) {
        val animation = ObjectAnimator.ofInt(seekBar, "progress", targetProgress)?.apply {
            duration = 300
            interpolator = LinearInterpolator()
        }
        animation?.start()
        seekBar?.clearAnimation()
    }

    /**
     * Does nothing when binding is null. Loading hides both the controls and the prompt; otherwise
     * recording state 2 shows the controls and 0 shows the prompt. For example, isLoading false
     * with recordingState 1 leaves neither visible.
     */
    fun render(data: AudioPlayerRVData) {
        if (binding != null) {
            data.bgConfigHolder.config.let { bgConfig -> binding.root.applyBackgroundConfig(bgConfig) }
            binding.root.applySizeConfig(data.layoutConfigHolder.layoutConfig)

            binding.locationAudioLoading.isVisible = data.isLoading
            setActionIcon(data.actionIconFont)
            // The action button is shown only when editing is allowed, independently of the
            // loading state.
            actionButton?.isVisible = data.isEditAllowed
            binding.audioPlayerMainContainer.isVisible = !data.isLoading && data.recordingState == 2
            binding.audioPlayerDefaultText.bindTextView(data.audioPlayerDefaultText)
            binding.audioPlayerDefaultText.isVisible = !data.isLoading && data.recordingState == 0
            setupPlayPauseButton(data.playerState)
        }
    }

    fun showDefaultText() {
        binding?.audioPlayerDefaultText?.visibility = VISIBLE
        binding?.audioPlayerMainContainer?.visibility = GONE
    }

    /**
     * Builds an icon-font drawable from the given glyph string in blue and sets it on the action
     * button, if present.
     */
    fun setActionIcon(iconFont: String) {
        actionButton?.apply {
            setImageDrawable(
                IconDrawable.IconDrawableBuilder(this@AudioPlayerView.context).apply {
                    setText(iconFont)
                    setColor(R.color.sushi_blue_500)
                    setSize(R.dimen.sushi_spacing_extra)
                }.drawable
            )
        }
    }

    fun setupPlayPauseButton(playerState: Int) {
        // 1 means the player is currently playing
        val isPlaying = playerState == 1
        // Playing shows the pause glyph at the extra spacing size; any other state shows the play
        // glyph at the smaller base size.
        playPauseButton?.let { button ->
            val icon = IconDrawable.IconDrawableBuilder(context).apply {
                setText(context.getString(if (isPlaying) R.string.iconfont_pause else R.string.iconfont_play))
                setColor(R.color.sushi_blue_500)
                setSize(if (isPlaying) R.dimen.sushi_spacing_extra else R.dimen.sushi_spacing_base)
            }
            button.setImageDrawable(icon.drawable)
        }
    }

    companion object
}
