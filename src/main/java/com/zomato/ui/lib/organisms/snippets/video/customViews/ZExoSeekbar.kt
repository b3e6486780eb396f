/*
 * Draws a custom video seek bar on top of media3's DefaultTimeBar: a track, a filled segment and
 * marker ticks are painted before the base class draws its own content. Sizes and colors come from
 * styled attributes, with theme colors and dimension resources as defaults. setSeekbarData passes
 * position, buffered and duration to the base bar and sets the fill width, setMarkerData supplies
 * marker times, and onLayout sets the track geometry. Marker x positions are built by whichever of
 * these calls comes last with all inputs present, and scrub events from the base bar are forwarded
 * to an InteractionListener.
 */
package com.zomato.ui.lib.organisms.snippets.video.customViews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.TimeBar
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.lib.IndicatorStyleable

class ZExoSeekbar(context: Context, attrs: AttributeSet? = null) :
    DefaultTimeBar(context, attrs) {
    /**
     * Receives forwarded scrub events; while null, those events are simply dropped.
     */
    var interaction: InteractionListener? = null
    private var markerData: MarkerData? = null
    private var seekbarData: SeekbarData? = null
    /**
     * Cached marker x coordinates; null until first built, and once set it is never rebuilt, so
     * later marker, duration or layout changes do not move markers.
     */
    private var markerPositions: ArrayList<Float>? = null
    private var barWidth: Int = 0
    private val horizontalPadding: Int
    private var barHeight: Float
    private var barStartX = 0f
    private var barTop = 0f
    private var barEndX = 0f
    private var progressX = 0f
    private var markerHeight: Int
    private var markerWidth: Int
    private val barPaint: Paint = Paint()
    private val progressPaint: Paint = Paint()
    private val markerPaint: Paint = Paint()

    init {
        val defaultBarHeight =
            AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_micro)
        val defaultMarkerHeight =
            AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_micro)
        val defaultMarkerWidth =
            AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_micro)
        horizontalPadding = AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_macro)
        val defaultMarkerColor = ThemeUtils.getThemeColor(context, R.color.sushi_yellow_500)
        val defaultProgressColor = ThemeUtils.getThemeColor(context, R.color.sushi_white)
        val defaultBarColor = ThemeUtils.getThemeColor(context, R.color.sushi_pink_400)

        // default values
        barHeight = defaultBarHeight.toFloat()
        markerHeight = defaultMarkerHeight
        markerWidth = defaultMarkerWidth
        val typedArray = context.theme?.obtainStyledAttributes(
            attrs,
            IndicatorStyleable.seekbarAttrs,
            0,
            0
        )

        // If no styled attributes are obtained, the defaults assigned above stay in place; the
        // finally block recycles the array even if a read throws.
        typedArray?.run {
            try {
                barHeight = getDimensionPixelSize(
                    0,
                    defaultBarHeight
                ).toFloat()
                markerHeight =
                    getDimensionPixelSize(
                        4,
                        defaultMarkerHeight
                    )
                markerWidth = getDimensionPixelSize(
                    4,
                    defaultMarkerWidth
                )
                markerPaint.color = getColor(3, defaultMarkerColor)
                barPaint.color = getColor(2, defaultBarColor)
                progressPaint.color =
                    getColor(1, defaultProgressColor)
            } finally {
                recycle()
            }
        }

        addListener(object : TimeBar.OnScrubListener {
            override fun onScrubStart(timeBar: TimeBar, position: Long) {
                interaction?.onScrubStart()
            }

            override fun onScrubMove(timeBar: TimeBar, position: Long) {
                interaction?.onScrubMove(position)
            }

            // onScrubEnd fires after every scrub, cancelled or not, while onScrubStop only fires
            // for a completed one and comes first.
            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                if (!canceled) interaction?.onScrubStop(position)
                interaction?.onScrubEnd()
            }
        })
    }

    /**
     * Builds marker positions only when seekbar data, marker data and a laid-out bar all exist.
     * For example, with barStartX 20, barWidth 400, duration 10000 and a marker at 2500, the
     * marker lands at 20 + 2500 * 400 / 10000 = 120.
     */
    private fun updateMarkerPositions() {
        val seekbarData = seekbarData ?: return
        // A zero or negative duration leaves markers unplaced.
        val validDuration = seekbarData.duration.takeIf { it > 0 } ?: return
        val markerData = markerData ?: return
        if (markerPositions != null) return
        // A zero width or start means onLayout has not yet produced geometry, so the work waits
        // for a later call.
        if (barWidth == 0 || barStartX == 0f) return
        markerPositions = ArrayList()
        markerData.positions.forEach {
            markerPositions?.add(barStartX + ((it * barWidth)).toFloat() / (validDuration))
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(
            barStartX,
            barTop,
            barEndX,
            barTop + barHeight,
            barPaint
        )
        // The fill is drawn only when it reaches past the track start, so zero progress draws
        // nothing extra.
        if (progressX > barStartX)
            canvas.drawRect(
                barStartX,
                barTop,
                progressX,
                barTop + barHeight,
                progressPaint
            )
        markerPositions?.forEach {
            canvas.drawRect(
                it,
                barTop,
                it + markerWidth,
                barTop + markerHeight,
                markerPaint
            )
        }
        // The base class draws last, so its own content sits above the custom track and markers.
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        barStartX = paddingStart + horizontalPadding.toFloat()
        barEndX = width - paddingEnd - horizontalPadding.toFloat()
        // Centres the track vertically, e.g. a height of 48 and barHeight 4 give a top of 22.
        barTop = (height - barHeight) / 2
        barWidth = width - paddingStart - paddingEnd
        // Markers may be built here if both data sets arrived before layout.
        updateMarkerPositions()
    }

    fun setScrubInteraction(interaction: InteractionListener?) {
        this.interaction = interaction
    }

    /**
     * A null argument is ignored and the previous marker data is kept.
     */
    fun setMarkerData(data: MarkerData?) {
        if (data != null) {
            markerData = data
            updateMarkerPositions()
        }
    }

    /**
     * A null argument is ignored; otherwise the base bar is updated before the fill and markers
     * are recomputed.
     */
    fun setSeekbarData(data: SeekbarData?) {
        if (data != null) {
            seekbarData = data
            setPosition(data.position)
            setBufferedPosition(data.buffered)
            setDuration(data.duration)
            progressX = (((data.buffered * barWidth).toFloat()) / data.duration)
            updateMarkerPositions()
        }
    }

    /**
     * Times in the same unit the base time bar receives through setPosition, setBufferedPosition
     * and setDuration.
     */
    data class SeekbarData(val position: Long, val buffered: Long, val duration: Long)

    /**
     * Marker times, in the same unit as SeekbarData.duration, mapped onto the bar proportionally.
     */
    data class MarkerData(val positions: LongArray)

    /**
     * Call order per scrub: onScrubStart, any number of onScrubMove, onScrubStop only if not
     * cancelled, then onScrubEnd.
     */
    interface InteractionListener {
        fun onScrubStart()
        fun onScrubMove(position: Long)
        fun onScrubStop(position: Long)
        fun onScrubEnd()
    }
}
