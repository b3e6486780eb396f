/*
 * Shows an image-and-text card whose title, two subtitles, button and image come from a
 * V2ImageTextSnippetDataType82, and paints its own background from that data's color, border and
 * corner radius. The init block inflates the layout, looks up the child views and installs click
 * handlers for the card and its button. setData then fills those views and redraws the background
 * each time it is called. Both click handlers read the last data passed to setData and forward it
 * to the optional Interaction listener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type82

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyOutlineOffset
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDimenPixels
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.loadImageOrHide
import com.zomato.ui.atomiclib.utils.ViewUtils2.resolveColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setCornerRadiiBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2.setOnClickListenerWithData
import com.zomato.ui.atomiclib.utils.setTextAndApplyAutoMargins3
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class V2ImageTextSnippetType82View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val listener: Interaction? = null,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes),
    DataBindable<V2ImageTextSnippetDataType82> {

    /**
     * Holds the last value given to setData, including null; only this class can assign it, and
     * the click handlers read it when a click happens.
     */
    var data: V2ImageTextSnippetDataType82? = null
        private set
    private val titleView: ZTextView
    private val subtitle1View: ZTextView
    private val subtitle2View: ZTextView
    private val button: ZButton
    private val imageView: ZRoundedImageView

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_v2_image_text_snippet_type_82, this, true)
        // Replaces any layout params given from outside, so the card fills its parent's width and
        // wraps its content height.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        titleView = findViewById(R.id.title)
        subtitle1View = findViewById(R.id.subtitle1)
        subtitle2View = findViewById(R.id.subtitle2)
        button = findViewById(R.id.button)
        imageView = findViewById(R.id.image_view)

        // The card and its button get separate handlers, so a button tap reports ButtonClick and a
        // tap elsewhere on the card reports Click; neither reaches the listener while data is
        // null.
        button.setOnClickListenerWithData({ data?.button }) {
            data?.let {
                listener?.onV2ImageTextSnippetType82ButtonClick(
                    data = it
                )
            }
        }
        setOnClickListenerWithData({ data }) {
            data?.let {
                listener?.onV2ImageTextSnippetType82Click(
                    data = it
                )
            }
        }
    }

    override fun setData(data: V2ImageTextSnippetDataType82?) {
        this.data = data
        // A null value is stored, but the views keep whatever the previous call put in them.
        data ?: return

        titleView.setTextAndApplyAutoMargins3(
            textData = TextData3.fromTextModel(
                type = 34,
                textData = data.titleData,
                textColorId = R.attr.color_text_default,
            )
        )

        subtitle1View.setTextAndApplyAutoMargins3(
            textData = TextData3.fromTextModel(
                type = 16,
                textData = data.subtitleData,
            )
        )
        subtitle2View.setTextAndApplyAutoMargins3(
            textData = TextData3.fromTextModel(
                type = 16,
                textData = data.subtitleData2,
            )
        )

        ZButton.setButtonData(
            button,
            data.button
        )

        imageView.loadImageOrHide(data.imageData, null)

        // Each style value has a fallback when missing: a white background, a transparent border,
        // and the dimen_0 resource for both border width and corner radius.
        val bgColorInt = context.resolveColorData(data.bgColor)
            ?: ContextCompat.getColor(context, R.color.sushi_white)
        // The first border color is used for the outline
        val borderColorInt =
            context.resolveColorData(getOrNull(0, data.border?.colors))
                ?: ContextCompat.getColor(context, R.color.color_transparent)
        val borderWidth = data.border?.strokeWidth?.toPixels()
            ?: getDimenPixels(R.dimen.dimen_0, context)
        // For example, a cornerRadius of 8 is converted by toPixels, and that same float fills all
        // eight slots of the radii array, so every corner is rounded alike.
        val cornerRadius = (data.cornerRadius?.toPixels() ?: getDimenPixels(R.dimen.dimen_0, context)).toFloat()
        this.setCornerRadiiBackground(
            bgColorInt,
            floatArrayOf(
                cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                cornerRadius, cornerRadius, cornerRadius, cornerRadius
            ),
            borderColorInt,
            borderWidth,
            null,
            null
        )
        // applyOutlineOffset gets the same radius used for the background, keeping the image in
        // step with the card's corners.
        applyOutlineOffset(imageView, cornerRadius)
    }

    /**
     * Callbacks for the host; the parameters accept null, but this view only calls them with
     * non-null data.
     */
    interface Interaction {
        fun onV2ImageTextSnippetType82ButtonClick(
            data: V2ImageTextSnippetDataType82? )

        fun onV2ImageTextSnippetType82Click(
            data: V2ImageTextSnippetDataType82? )
    }

}
