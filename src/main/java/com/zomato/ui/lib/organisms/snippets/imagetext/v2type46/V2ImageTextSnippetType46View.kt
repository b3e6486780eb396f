/*
 * Renders one snippet row. The constructor inflates a fixed layout into this LinearLayout and
 * looks up its title, subtitle and right image views. setData then copies a data object's texts
 * and image onto those views. The last data passed in is kept in currentData, so a tap anywhere on
 * the row reports it to the optional interaction listener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type46

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class V2ImageTextSnippetType46View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE_FLAG,
    defStyleRes: Int = DEFAULT_STYLE_FLAG,
    val interaction: ImageTextSnippetType46Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<V2ImageTextSnippetDataType46> {

    private val rightImage: ZRoundedImageView
    private val subtitleView: ZTextView
    private val titleView: ZTextView
    /**
     * Assigned on every setData call, including with null, so a click after a null bind reports
     * null.
     */
    var currentData: V2ImageTextSnippetDataType46? = null

    init {
        inflate(context, R.layout.layout_v2_image_text_snippet_type_46, this)
        rightImage = findViewById(R.id.rightImage)
        subtitleView = findViewById(R.id.subtitle1)
        titleView = findViewById(R.id.title)
        // Reads currentData when the tap happens rather than at init, so the listener gets
        // whichever data was bound last. With no interaction supplied, taps do nothing.
        setOnClickListener {
            interaction?.onV2ImageTextSnippetType46Clicked(currentData)
        }
    }

    override fun setData(data: V2ImageTextSnippetDataType46?) {
        currentData = data
        // On null, the views keep whatever the previous bind showed; only currentData is cleared.
        if (data == null) return
        ViewUtils.setTextData(
            titleView,
            ZTextData.create(
                48,
                data.titleData,
                textColorAttr = R.attr.color_text_default
            )
        )
        // The subtitle colour comes from a fixed colour resource, while the title uses a theme
        // attribute, so only the title's colour depends on the theme.
        ViewUtils.setTextData(
            subtitleView,
            ZTextData.create(
                24,
                data.subtitleData,
                textColorRes = R.color.sushi_grey_700
            )
        )
        ViewUtils.setImageData(rightImage, data.imageData, null)
    }

    companion object {
        /**
         * Zero passed as defStyleAttr and defStyleRes means no default style is applied.
         */
        private const val DEFAULT_STYLE_FLAG = 0
    }
}
