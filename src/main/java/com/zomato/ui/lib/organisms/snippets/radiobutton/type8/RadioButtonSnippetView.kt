/*
 * Draws a `RadioButtonDataType8` as a row with a title, an image with an optional top-left badge
 * and gradient, a rating, three subtitles and a radio button, and reports selections to an
 * optional `SelectionListener`. `setData` stores the item in `currentData`, binds each child view,
 * and wires both the row click and the radio's checked-change to the same listener call.
 * `refreshChecked` later re-syncs the radio with `currentData.isDefaultSelected` while its
 * listener is detached, so updates made in code are not reported as user choices. Both callbacks
 * read `currentData` when they fire, so they report the item most recently bound.
 */
package com.zomato.ui.lib.organisms.snippets.radiobutton.type8

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.snippets.ZImageWithTextView
import com.zomato.ui.lib.utils.GradientUtils

class RadioButtonSnippetView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_VALUE,
    private val selectionListener: SelectionListener? = null
) : ConstraintLayout(ctx, attrs, defStyle), DataBindable<RadioButtonDataType8> {

    companion object {
        /**
         * Passed as the default `defStyle`, so no default style attribute is applied.
         */
        const val DEFAULT_VALUE = 0
    }

    interface SelectionListener {
        fun onSelectionChanged(data: RadioButtonDataType8)
    }

    private val borderStrokeWidth = AtomicLibUtils.getDimensionOffset(R.dimen.border_stroke_width)
    /**
     * There are seven colour stops: two shaded ones first, then five transparent ones. Drawn
     * top-left to bottom-right, the shade covers only the top-left corner behind the badge and
     * fades out quickly.
     */
    private val gradientColors = intArrayOf(
            ThemeUtils.getColor(context, R.color.color_black_alpha_twenty_five),
            ThemeUtils.getColor(context, R.color.color_black_alpha_ten),
            ThemeUtils.getColor(context, R.color.color_transparent),
            ThemeUtils.getColor(context, R.color.color_transparent),
            ThemeUtils.getColor(context, R.color.color_transparent),
            ThemeUtils.getColor(context, R.color.color_transparent),
            ThemeUtils.getColor(context, R.color.color_transparent),
    )
    var currentData: RadioButtonDataType8? = null

    /**
     * This must stay above the `findViewById` properties below. Kotlin runs initializers in
     * declaration order, so the lookups only find views after the layout has been inflated.
     */
    init {
        inflate(context, R.layout.layout_radio_button_type_8, this)
    }

    private val titleView: StaticTextView = findViewById(R.id.title)
    /**
     * Typed nullable, so every use below goes through a safe call.
     */
    private val radioButton: ZRadioButton? = findViewById(R.id.radio_button)

    /** The radio button a forwarded tap clicks (V3ImageTextType81ClickListener case 16). */
    val clickView: ZRadioButton?
        get() = radioButton
    private val imageView: ZRoundedImageView = findViewById(R.id.image)
    private val imageGradient: View = findViewById(R.id.image_gradient)
    private val topLeftImageView: ZRoundedImageView = findViewById(R.id.top_left_image)
    private val ratingSnippetItem: RatingSnippetItem = findViewById(R.id.rating_snippet)
    private val subtitle1View: ZImageWithTextView = findViewById(R.id.subtitle_1)
    private val subtitle2View: StaticTextView = findViewById(R.id.subtitle_2)
    private val subtitle3View: StaticTextView = findViewById(R.id.subtitle_3)
    private val separatorView: View = findViewById(R.id.vertical_separator)

    /**
     * Ignores the new checked flag and just reports `currentData`, so the listener decides the
     * resulting state itself.
     */
    private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { _, _ ->
        currentData?.let {
            selectionListener?.onSelectionChanged(it)
        }
    }

    // Syncs the checked state without notifying the selection listener
    fun refreshChecked() {
        // Only an explicit false skips the sync. A null flag still updates the radio.
        if (currentData?.shouldShowRadioButton == false) {
            return
        }
        radioButton?.setOnCheckedChangeListener(null)
        radioButton?.isChecked = (currentData?.isDefaultSelected == true)
        // The listener is reattached so later user taps on the radio are reported again.
        radioButton?.setOnCheckedChangeListener(checkedChangeListener)
    }

    override fun setData(data: RadioButtonDataType8?) {
        // A null item is ignored and the previous data stays bound.
        data ?: return
        currentData = data

        StaticViewBinder.setTextData(
                titleView,
                ZTextData.create(24, data.titleData, colorAttr = R.attr.color_text_default)
        )
        ViewUtils.loadImageWithSize(imageView, data.imageData, R.dimen.size_60, R.dimen.size_60)
        ViewUtils.bindImageData(imageView, data.imageData, null)
        // The corner radius comes from the image border, or 0f when there is none. The same value
        // rounds the image, its card outline and the gradient, so all three corners match.
        val cr = data.imageData?.border?.cornerRadius?.let { ViewUtils.unwrapFloat(it) } ?: 0f
        imageView.setCornerRadius(cr)
        ViewUtils.applyCardStyle(
                imageView,
                ThemeUtils.getColor(context, R.color.color_transparent),
                cr,
                ThemeUtils.getColor(context, R.color.sushi_grey_100),
                borderStrokeWidth,
                null
        )

        // The gradient is shown only when a top-left image exists. The top-left view is hidden
        // otherwise.
        data.topLeftImageData?.let {
            topLeftImageView.visibility = VISIBLE
            ViewUtils.bindImageData(topLeftImageView, it, null)
            GradientUtils.applyGradient(
                    imageGradient,
                    gradientColors,
                    orientation = GradientDrawable.Orientation.TL_BR,
                    radius = cr
            )
            imageGradient.visibility = VISIBLE
        } ?: run {
            topLeftImageView.visibility = GONE
            imageGradient.visibility = GONE
        }

        data.ratingData?.let {
            ratingSnippetItem.visibility = VISIBLE
            ratingSnippetItem.setRatingSnippetItem(it)
        } ?: run {
            ratingSnippetItem.visibility = GONE
        }

        ZImageWithTextView.setTextAndImage(
                subtitle1View,
                ZTextData.create(12, data.subtitleData, colorRes = R.color.sushi_grey_800),
                data.subtitleData?.precedingImage
        )
        StaticViewBinder.setTextData(
                subtitle2View,
                ZTextData.create(13, data.subtitle2Data, colorRes = R.color.sushi_grey_800)
        )
        StaticViewBinder.setTextData(
                subtitle3View,
                ZTextData.create(13, data.subtitle3Data, colorRes = R.color.sushi_grey_800)
        )
        // The separator shows only when both the rating and subtitle 1 are visible. It reads the
        // visibilities set just above, so it must run after those binds.
        separatorView.visibility =
                if (ratingSnippetItem.visibility != VISIBLE || subtitle1View.visibility != VISIBLE) GONE else VISIBLE
        // The lambdas read `currentData` at click time, not the `data` captured here.
        ViewUtils.setLazyTrackedClickListener(this, { currentData }, {
            currentData?.let { item -> selectionListener?.onSelectionChanged(item) }
        })
        // When `shouldShowRadioButton` is false, the listener is removed, so a hidden radio never
        // reports a change.
        radioButton?.setOnCheckedChangeListener(if (data.shouldShowRadioButton == false) null else checkedChangeListener)

        radioButton?.apply {
            isChecked = data.isDefaultSelected == true
            // Visible unless the flag is explicitly false, so null shows the radio.
            visibility = if (data.shouldShowRadioButton != false) VISIBLE else GONE
        }
    }
}
