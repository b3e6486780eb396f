/*
 * Renders a type-71 image-text snippet as a rounded, elevated card. The init block inflates the
 * layout, looks up each child view and wires two click paths. The card itself reports the whole
 * data object, while the button wrapper goes through the debounced
 * V2ImageTextSnippetClickListener, which reads this view's data and interaction. setData stores
 * the data first so both listeners see the latest value. It then fills images and texts and shows
 * or hides the bottom title, separator, button and icon.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type71

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.cardview.widget.CardView

import com.application.services.partner.R
import com.application.services.partner.atomic.TapTrackingEvent
import com.facebook.internal.security.SharedAppState
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.snippets.ZImageTagView

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * JvmOverloads generates the Java-visible constructor overloads. interaction defaults to null, in
 * which case the card click does nothing and the button click only tracks.
 */
class V2ImageTextSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_FLAG,
    val interaction: V2ImageTextSnippetInteraction? = null
): CardView(context, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType71> {

    /**
     * The private setter leaves setData as the only writer, while the click listener reads the
     * value.
     */
    var data: V2ImageTextSnippetDataType71? = null
        private set
    val bgImage: ZRoundedImageView
    val icon: ZIconFontTextView
    val image: ZRoundedImageView
    val title: ZTextView
    val subtitle: ZTextView
    val subtitle1: ZTextView
    val subtitle2: ZTextView
    val buttonLoader: CircularProgressIndicator
    val dummyButton: ZTextView
    val dummyButtonWrapper: FrameLayout
    val separator: ZSeparator
    val imageTag: ZImageTagView

    init {
        // inflate attaches the layout to this card, so every findViewById below depends on it
        // running first.
        inflate(context,R.layout.layout_v2_image_text_snippet_type_71,this)
        image = findViewById(R.id.image)
        bgImage = findViewById(R.id.bg_image)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subitle)
        subtitle2 = findViewById(R.id.subitle2)
        subtitle1 = findViewById(R.id.subitle1)
        icon = findViewById(R.id.icon)
        dummyButton = findViewById(R.id.dummyButton)
        dummyButtonWrapper = findViewById(R.id.dummyButtonWrapper)
        imageTag = findViewById(R.id.imageTag)
        buttonLoader = findViewById(R.id.button_loader)
        separator = findViewById(R.id.separator)
        // The card fills its parent's width and wraps its content's height.
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        // The button path is attached to the wrapper, separate from the card-wide listener on the
        // next line.
        dummyButtonWrapper.setOnClickListener(V2ImageTextSnippetClickListener(this))
        // The lambda reads data at click time, so it reports whatever setData stored last,
        // possibly null.
        setOnClickListener { interaction?.onV2Type71SnippetClick(data) }
        radius = resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius_large).toFloat()
        elevation = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro).toFloat()
    }

    interface V2ImageTextSnippetInteraction {
        fun onV2Type71ButtonClick(actionData : ActionItemData?)
        fun onV2Type71SnippetClick(snippetData : V2ImageTextSnippetDataType71?)
    }
    override fun setData(data: V2ImageTextSnippetDataType71?) {
        this.data = data
        // A null value clears the stored data but leaves the previously bound views as they were.
        if (data == null) return

        ViewUtils2.setImageData(bgImage,data.bgImage,null)
        ViewUtils2.setImageData(image,data.imageData,null)
        ViewUtils2.setTextData(title,TextData3.TextDataFactory.fromTextModel(
            14,
            model = data.titleData,
            colorResId = R.color.sushi_grey_700
        ))
        ViewUtils2.setTextData(subtitle,
            textData = TextData3.TextDataFactory.fromTextModel(
                36,
                model = data.subtitleData
            ))
        ZImageTagView.bind(imageTag, data.tagData)

        ViewUtils2.setTextData(subtitle2, textData = TextData3.TextDataFactory.fromTextModel(
            33,
            model = data.subtitle2Data,
            colorResId = R.color.sushi_grey_900,
        ))

        // When the bottom container has a title, subtitle1 is bound and the separator is shown.
        // Otherwise, both are hidden.
        data.bottomContainer?.titleData?.let {
            ViewUtils2.setTextData(subtitle1,
                textData = TextData3.TextDataFactory.fromTextModel(
                22,
                model = it,
                colorResId = R.color.sushi_blue_500
            ))
            separator.visibility = View.VISIBLE
        } ?: run {
            separator.visibility = View.GONE
            subtitle1.visibility = View.GONE
        }

        // When a button is present, the wrapper is shown. If a tracking provider is set, its
        // onDestroy is called and an "impression" event is launched. This happens on each setData
        // call that has a button, including rebinding the same data.
        data.bottomContainer?.getButton()?.let {buttonData->
            dummyButtonWrapper.visibility = View.VISIBLE
            // Impressions are tracked only when a tracking provider is set
            val provider = SharedAppState.uiInitProvider
            if (provider != null) {
                provider.onDestroy()
                val trackingDataList = buttonData.trackingDataList
                trackingDataList?.let { GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(it, "impression", null, null)) }
            }
            ViewUtils2.setText(dummyButton,
                textData = TextData3.TextDataFactory.fromTextModel(
                    24,
                    textString = buttonData.text,
                    colorResId = R.color.sushi_white
                ))
            // The icon is hidden first and shown again only when a suffix icon is present.
            icon.visibility = View.GONE
            buttonData.suffixIcon?.let {
                icon.visibility = View.VISIBLE
                ViewUtils2.setIconData(icon,it)
            }
            // Returning Unit keeps the let result non-null. Without it, a button with no suffix
            // icon would yield null and the elvis branch would hide the wrapper.
            Unit
        } ?: run {
            dummyButtonWrapper.visibility = View.GONE
        }
    }
    companion object {
        /**
         * Used as defStyleAttr when the caller gives none.
         */
        const val DEFAULT_FLAG = 0

    }
}
