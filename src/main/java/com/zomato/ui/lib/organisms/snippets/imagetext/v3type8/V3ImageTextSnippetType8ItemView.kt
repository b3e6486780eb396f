/*
 * Draws one row of the stack from a V3ImageTextSnippetType8ItemData and passes clicks on the row
 * and its bottom button to an optional listener. The child views are found once in init. setData
 * keeps the data in itemData, sizes and loads both images, binds the title and subtitle in white,
 * and shows or hides the tag and the button. Both click handlers read itemData only when a click
 * happens, so they always act on the data most recently set. setData also sends one impression
 * event per data object, marked through isTracked.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type8

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.application.services.partner.atomic.trackEvents
import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindButtonWithClick
import com.zomato.ui.atomiclib.utils.ViewUtils2.loadImage
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindTextData as bindZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.buildTextSize
import com.zomato.ui.lib.utils.setImageDimensions
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class V3ImageTextSnippetType8ItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultValue,
    defStyleRes: Int = defaultValue,
    interaction: V3ImageTextSnippetType8ItemListener? = null
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val leftImage: ZRoundedImageView
    private val rightImage: ZRoundedImageView
    private val title: ZTextView
    private val subtitle1: ZTextView
    private val titleTag: ZTag
    private val bottomButton: ZButton

    /**
     * Null until the first setData call, and replaced on every later call; both click handlers
     * read it from here.
     */
    var itemData: V3ImageTextSnippetType8ItemData? = null

    /**
     * Receives row taps with the item's click action and bottom-button taps with the button data;
     * it may be null, in which case taps do nothing.
     */
    interface V3ImageTextSnippetType8ItemListener {
        fun onV3ImageTextSnippetType8ItemClicked(actionItemData: ActionItemData?)
        fun onV3ImageTextSnippetType8ItemButtonClicked(buttonData: ButtonData?)
    }

    init {
        inflate(context, R.layout.layout_v3_image_text_snippet_type_8_item, this)
        leftImage = findViewById(R.id.left_image)
        rightImage = findViewById(R.id.right_image)
        title = findViewById(R.id.title)
        subtitle1 = findViewById(R.id.subtitle1)
        titleTag = findViewById(R.id.title_tag)
        bottomButton = findViewById(R.id.bottom_button)

        // itemData is read inside the lambda, so a tap after setData reports that data's click
        // action rather than the null value present during init.
        setOnClickListener { interaction?.onV3ImageTextSnippetType8ItemClicked(itemData?.clickAction) }

        // The lambda looks up itemData when the button is tapped, so the listener receives the
        // button data set by the latest setData call.
        bottomButton.bindButtonWithClick(itemData?.bottomButton) {
            interaction?.onV3ImageTextSnippetType8ItemButtonClicked(itemData?.bottomButton)
        }
    }

    fun setData(data: V3ImageTextSnippetType8ItemData?) {
        itemData = data

        // The view is sized from the image data before loading, so the image loads into a view
        // that already has its final dimensions.
        leftImage.setImageDimensions(data?.leftImageData, 1f, R.dimen.size_100)
        leftImage.loadImage(data?.leftImageData, null)

        rightImage.setImageDimensions(data?.rightImageData, 1f, R.dimen.size_100)
        rightImage.loadImage(data?.rightImageData, null)

        // Passes 24 as the first argument of fromTextModel and white as the default colour; the
        // subtitle below does the same with 12.
        title.bindZTextData(
            ZTextData.fromTextModel(
                24,
                data?.titleData,
                textColor = R.color.sushi_white
            )
        )

        subtitle1.bindZTextData(
            ZTextData.fromTextModel(
                12,
                data?.subtitle1Data,
                textColor = R.color.sushi_white
            )
        )

        bottomButton.updateVisibility(data?.bottomButton, R.dimen.sushi_spacing_micro)

        if (data?.titleTagData != null) {
            titleTag.visibility = View.VISIBLE
            titleTag.setTagData(data.titleTagData)
            titleTag.setBackgroundColorOrGradient(data.titleTagData)
            // The size comes from the tag title's textSize through buildTextSize, or 21 when that
            // is missing, is resolved to pixels and is applied in pixel units so no extra scaling
            // happens.
            titleTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(ZTextView.textSizeResFor(data.titleTagData.title?.textSize?.let { buildTextSize(it) } ?: 21)))
        } else {
            titleTag.visibility = View.GONE
        }

        // isTracked is set before the event is sent, so binding the same data object again sends
        // no second impression; a null data object sends nothing because it has no tracking list.
        if (data == null || !data.isTracked) {
            data?.isTracked = true
            val provider = SharedAppState.uiInitProvider
            if (provider != null) {
                provider.onDestroy()
                val trackingDataList = data?.trackingDataList
                if (trackingDataList != null) {
                    // The impression is sent off the main thread on the Default dispatcher, so
                    // binding does not wait for tracking.
                    GlobalScope.launch(Dispatchers.Default) {
                        trackEvents(trackingDataList, "impression", null)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Used as the default style attribute and style resource when the caller gives none.
         */
        private const val defaultValue = 0
    }
}
