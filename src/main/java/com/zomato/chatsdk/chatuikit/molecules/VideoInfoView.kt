/*
 * Draws a small horizontal badge with a rounded, translucent black background that shows a video's
 * length as clock-style text. The background is set once at construction, and setVideoDuration can
 * be called any number of times to replace the text.
 */
package com.zomato.chatsdk.chatuikit.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.helpers.formatElapsedClock
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.sushilib.utils.theme.ThemeUtils

class VideoInfoView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes) {

    private val durationView: ZTextView

    init {
        inflate(ctx, R.layout.video_info_view_molecule, this)

        durationView = findViewById(R.id.video_duration)

        orientation = HORIZONTAL

        // The corner radius is read as a pixel dimension and passed with the color to
        // setRoundedBackground, which styles this view itself.
        val cornerRadius = ctx.resources.getDimension(R.dimen.sushi_corner_radius_large)

        ViewUtils2.setRoundedBackground(
            cornerRadius,
            ThemeUtils.getColor(getContext(), R.color.color_black_alpha_sixty),
            this,
        )
    }

    /**
     * The displayed text comes from formatElapsedClock on the duration, which is called even when
     * the duration is null. With no text model passed, that formatted string is the only source of
     * text.
     */
    fun setVideoDuration(duration: Long?) {
        val data =
            TextData3.factory.fromTextModel(
                textType = 12,
                textModel = null,
                text = duration.formatElapsedClock(),
                textColor = R.color.sushi_white,
            )

        ViewUtils2.setTextData(durationView, data)
    }
}
