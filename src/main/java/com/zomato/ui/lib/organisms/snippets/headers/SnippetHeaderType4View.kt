/*
 * Renders a header row from SectionHeaderType4Data: a title, a subtitle, an optional right button
 * and an optional bordered image. The constructors chain down to the five-argument one, which
 * inflates the layout straight into this view, installs empty click listeners and draws the image
 * border once. setData only fills the views. The interaction argument is never stored, and
 * getInteraction returns null.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.lib.databinding.SnippetHeaderType4Binding as FragmentNotificationsBinding
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType4Data

class SnippetHeaderType4View : ConstraintLayout, DataBindable<SectionHeaderType4Data> {

    constructor(context: Context) : this(context, null as SnippetHeaderType4Interaction?)
    constructor(context: Context, interaction: SnippetHeaderType4Interaction?) : this(context, null, interaction)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        interaction: SnippetHeaderType4Interaction?) : this(context, attrs, 0, interaction)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int,
        interaction: SnippetHeaderType4Interaction?) : this(context, attrs, defStyle, 0, interaction)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int,
        defStyleRes: Int,
        interaction: SnippetHeaderType4Interaction?) : super(context, attrs, defStyle, defStyleRes) {
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT)

        val inflater = LayoutInflater.from(context)
        // Passing this as the parent attaches the inflated children here and returns this view, so
        // the binding is bound to the header itself.
        val root = inflater.inflate(R.layout.snippet_header_type_4, this)
        binding = FragmentNotificationsBinding.bind(root)

        // No interaction handles these clicks
        binding.button.setOnClickListener { }
        // An empty listener still makes the view clickable, so taps are consumed here instead of
        // reaching the parent.
        setOnClickListener { }
        // The border is applied once at construction rather than on each setData, using white and
        // grey-200 colours and two resource dimensions.
        ViewUtils2.applyBorder(
            binding.imageContainer,
            ContextCompat.getColor(context, R.color.sushi_white),
            context.resources.getDimension(R.dimen.sushi_spacing_macro),
            ContextCompat.getColor(context, R.color.sushi_grey_200),
            context.resources.getDimension(R.dimen.dimen_point_five).toInt(),
            null)
    }

    private val binding: FragmentNotificationsBinding

    override fun setData(data: SectionHeaderType4Data?) {
        // Null data leaves every view unchanged.
        data ?: return
        with(binding) {
            // Title and subtitle always get fixed grey colours from resources, whatever colour the
            // data carries.
            val titleTD = TextData3.fromTextModel(22, data.titleData, color = R.color.sushi_grey_600)
            ViewUtils2.setTextData(title, titleTD)
            val subtitleTD = TextData3.fromTextModel(36, data.subtitleData, color = R.color.sushi_grey_900)
            ViewUtils2.setTextData(subtitle, subtitleTD)
            button.updateVisibility(data.rightButton, R.dimen.dimen_0)
            val imageData = data.imageData
            // The image is hidden when the data is missing or its URL is empty; a null URL on
            // non-null image data still takes the visible branch.
            if (imageData == null || data.imageData?.url?.isEmpty() == true) {
                imageContainer.visibility = View.GONE
                // Without an image, all title and subtitle paddings are set to zero; the visible
                // branch leaves padding as it is.
                val titlePaddingHorizontal = DEFAULT_VALUE
                title.setPaddingRelative(
                    titlePaddingHorizontal,
                    DEFAULT_VALUE,
                    DEFAULT_VALUE,
                    DEFAULT_VALUE)
                subtitle.setPaddingRelative(
                    DEFAULT_VALUE,
                    DEFAULT_VALUE,
                    DEFAULT_VALUE,
                    DEFAULT_VALUE)
            } else {
                imageContainer.visibility = View.VISIBLE
                ViewUtils2.setImageData(image, data.imageData, null)
            }

        }

    }

    /**
     * Always null, whatever interaction a constructor received.
     */
    fun getInteraction(): SnippetHeaderType4Interaction? = null

    companion object {
        /**
         * Zero padding that setData uses when no image is shown.
         */
        const val DEFAULT_VALUE = 0
    }
}
