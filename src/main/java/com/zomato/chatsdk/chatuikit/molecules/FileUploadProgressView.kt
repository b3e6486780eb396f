/*
 * Shows a file upload's progress as a linear progress bar, a status icon, a title and a subtitle,
 * all filled from one ChatProgressBarData. The child views are looked up once at construction, and
 * setData can be called again with new data to redraw them.
 */
package com.zomato.chatsdk.chatuikit.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.zomato.chatsdk.chatuikit.helpers.applyBorderStroke
import com.zomato.chatsdk.chatuikit.molecules.data.ChatProgressBarData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2

class FileUploadProgressView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes) {

    private val progressBar: LinearProgressIndicator
    private val progressIcon: ZIconFontTextView
    private val titleView: ZTextView
    private val subtitleView: ZTextView

    init {
        inflate(ctx, R.layout.chat_sdk_file_upload_progress_view, this)

        progressBar = this.findViewById(R.id.upload_progress_bar)
        progressIcon = this.findViewById(R.id.progress_icon_view)
        titleView = this.findViewById(R.id.title)
        subtitleView = this.findViewById(R.id.subtitle)

        orientation = VERTICAL
    }

    /**
     * The body runs inside progressBar.run, so the bare visibility, max, progress and context
     * refer to the progress bar, not to this layout.
     */
    fun setData(data: ChatProgressBarData) = progressBar.run {
        visibility = View.GONE

        isIndeterminate = data.animated

        visibility = View.VISIBLE

        // The bar is hidden only when maxProgress is 0 and the data is not animated. With
        // maxProgress 0 and animated true it still shows, as an indeterminate bar.
        visibility =
            if (data.maxProgress != 0 || data.animated) {
                View.VISIBLE
            } else {
                View.GONE
            }

        max = data.maxProgress
        progress = data.progress

        // Track and indicator colors change only when their color data resolves; otherwise the bar
        // keeps its current colors.
        ViewUtils2.resolveColor(context, data.trackColorData)?.let {
            trackColor = it
        }

        ViewUtils2.resolveColor(context, data.indicatorColorData)?.let {
            setIndicatorColor(it)
        }

        // The icon is drawn in the green resource color.
        val iconData = IconTextData.create(data = data.icon, textColor = R.color.sushi_green_500)

        ViewUtils2.setIconData(progressIcon, iconData)

        // When the icon's bgColor resolves, it is applied as a border stroke around the icon.
        ViewUtils2.resolveColor(context, data.icon.bgColor)?.let {
            progressIcon.applyBorderStroke(it)
        }

        ViewUtils2.setTextData(
            titleView,
            TextData3.factory.fromTextModel(
                textType = 24,
                textModel = data.title,
            ),
        )

        ViewUtils2.setTextData(
            subtitleView,
            TextData3.factory.fromTextModel(
                textType = 13,
                textModel = data.subtitle,
                textColor = R.color.sushi_grey_600,
            ),
        )
    }
}
