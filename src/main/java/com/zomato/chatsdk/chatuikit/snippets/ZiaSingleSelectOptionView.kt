/*
 * Shows one option as title, subtitle and info text taken from the first three labels of the given
 * ZiaInteractiveChildData, on a primary-surface background. Everything is bound once in the
 * constructor, and nothing here rebinds it afterwards. Clicks anywhere on the view go through
 * ClickDispatchListener with this view and the code 24.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.android.zmediakit.photos.photos.view.ClickDispatchListener
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveChildData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getOrNull

class ZiaSingleSelectOptionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0, val interaction: OptionSelectListener? = null,
    val ziaInteractiveChildData: ZiaInteractiveChildData
) :
    LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    interface OptionSelectListener {
        fun onOptionSelected(option: ZiaInteractiveChildData)
    }

    init {
        // Because this view is passed as the parent, inflate returns this view, so root and this
        // are the same object.
        val root = View.inflate(context, R.layout.zia_single_select_option_snippet, this)
        val titleTextView: ZTextView = root.findViewById(R.id.titleTextView)
        val subtitleTextView: ZTextView = root.findViewById(R.id.subtitleTextView)
        val infoTextView: ZTextView = root.findViewById(R.id.infoTextView)

        root.setBackgroundColor(ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY))


        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )

        // getOrNull gives null for a missing label, so with fewer than three labels the later text
        // views get null text data.
        ViewUtils.setTextData(
            titleTextView, ZTextData.Companion.fromTextModel(
                type = 12,
                textData = getOrNull(0, ziaInteractiveChildData.content.labels)?.textData
            )
        )
        // Only the subtitle sets an explicit color, using the default text color attribute.
        ViewUtils.setTextData(
            subtitleTextView, ZTextData.Companion.fromTextModel(
                type = 12,
                textData = getOrNull(1, ziaInteractiveChildData.content.labels)?.textData,
                color = R.attr.color_text_default,
            )
        )
        ViewUtils.setTextData(
            infoTextView, ZTextData.Companion.fromTextModel(
                type = 12,
                textData = getOrNull(2, ziaInteractiveChildData.content.labels)?.textData
            )
        )
        setOnClickListener(ClickDispatchListener(this, 24))

    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
