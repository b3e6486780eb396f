/*
 * Header with a title, a subtitle, a right button and an optional image inside a white,
 * grey-bordered rounded container. Taps on the button go to the interaction's right-button
 * callback, and taps on the whole view go to its header callback, both with currentData. setData
 * stores its argument before the null check. Binding null therefore disables both callbacks but
 * leaves the shown content in place.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data

class SnippetHeaderType2View @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: SnippetHeaderType2Interaction?
): LinearLayout(context, attributeSet, defStyleAttr, defStyleRes),
    DataBindable<SnippetHeaderType2Data> {

    private val title: ZTextView
    private val subtitle: ZTextView
    private val button: ZButton
    private val image: ZRoundedImageView
    private val imageContainer: FrameLayout

    /**
     * Data from the last setData call, null included; both click listeners read it.
     */
    var currentData: SnippetHeaderType2Data? = null

    init {
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        View.inflate(context, R.layout.snippet_header_type_2, this)
        button = findViewById(R.id.button)
        image = findViewById(R.id.image)
        imageContainer = findViewById(R.id.imageContainer)
        subtitle = findViewById(R.id.subtitle)
        title = findViewById(R.id.title)
        // Each listener reads currentData when clicked rather than at setup, so it sends the
        // latest bound data.
        button.setOnClickListener {
            currentData?.let { interaction?.onHeaderType2RightButtonClicked(it) }
        }
        this.setOnClickListener{
            currentData?.let { interaction?.onHeaderType2Clicked(it) }
        }
    }

    override fun setData(data: SnippetHeaderType2Data?) {
        currentData = data
        if (data == null) {
            return
        }

        // The container background is redrawn on every bind, whether or not the image is shown.
        ViewUtils2.setRoundedBackground(imageContainer, ContextCompat.getColor(context, R.color.sushi_white), resources.getDimension(R.dimen.sushi_spacing_macro), ContextCompat.getColor(context, R.color.sushi_grey_200), resources.getDimension(R.dimen.dimen_point_five).toInt(), null)

        ViewUtils2.setTextData(title, TextDataFactory.fromTextModel(
            textSize = 22,
            data = data.title,
            colorRes = R.color.sushi_grey_600
        ))

        ViewUtils2.setTextData(subtitle, TextDataFactory.fromTextModel(
            textSize = 36,
            data = data.subtitle,
            colorRes = R.color.sushi_grey_900
            ))

        ZButton.setData(button, data.rightButton)
        // Hides the container when the image is null or its url is an empty string. A null url
        // does not count as empty, so it goes to loadImage.
        if (data.image == null || data.image?.url?.isEmpty() == true) {
            imageContainer.visibility = View.GONE
            // While the image is hidden, the relative padding of title and subtitle is set to zero
            // on every side.
            title.setPaddingRelative(0,0,0,0)
            subtitle.setPaddingRelative(0,0,0,0)
        }else{
            imageContainer.visibility = View.VISIBLE
            ViewUtils2.loadImage(image, data.image, null)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
