/*
 * Draws a rounded, bordered row around a radio button and forwards user actions to a
 * RadioButtonInteraction. The constructor inflates the layout and wires the clicks. A tap on the
 * row goes to the radio button, whose click listener tracks it and reports the bound data. A tap
 * on the title reports a title click. setData stores the data in currentData, which every listener
 * and helper reads afterwards. It then resets texts and tag, syncs the radio button, draws the
 * background and shows or hides the loader. The checked state flows back into
 * currentData.isSelected through the check listener.
 */
package com.zomato.ui.lib.organisms.snippets.radiobutton.type9

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindText
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2.dpToPixels
import com.zomato.ui.atomiclib.utils.getColorForToken
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.ViewUtils2.setLazyTrackedClickListener
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2.setAlphaExcluding
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.atomiclib.utils.ViewUtils2.setSolidBackgroundWithDefaults

class RadioButtonType9Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: RadioButtonInteraction? = null,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<RadioButtonData2> {

    /**
     * Data from the last non-null setData call. While it is null, clicks report nothing to the
     * interaction and the check listener writes nowhere.
     */
    var currentData: RadioButtonData2? = null
    var defaultCornerRadius: Int = getDimenPixels(R.dimen.sushi_spacing_extra, context)
    var defaultColor: Int = getColorForToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
    var strokeWidth: Int = getDimenPixels(R.dimen.sushi_spacing_pico, context)
    val tagTextDefault = ContextCompat.getColor(context, R.color.sushi_grey_700)
    val ACTIVE_ALPHA = 1.0f
    val INACTIVE_ALPHA = 0.7f
    val abc = getDimenPixels(R.dimen.sushi_spacing_between, context)

    /**
     * Mirrors every checked-state change into the bound data. bindRadioButton attaches it only
     * after setting the initial state.
     */
    private val valueSelectionListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        currentData?.isSelected = isChecked
    }
    private val bottomTag: ZTag
    private val titleView: StaticTextView
    private val subtitle1View: StaticTextView
    private val subtitle2View: StaticTextView
    private val radioButton: ZRadioButton
    private val leftImageView: ZRoundedImageView
    private val progressView: ZProgressView
    private val loaderContainer: FrameLayout
    private val contentContainer: ConstraintLayout
    private val barrier: Barrier

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_radio_snippet_type_9, this, true)
        bottomTag = findViewById(R.id.bottom_tag)
        titleView = findViewById(R.id.title)
        subtitle1View = findViewById(R.id.subtitle1)
        subtitle2View = findViewById(R.id.subtitle2)
        radioButton = findViewById(R.id.radioButton)
        leftImageView = findViewById(R.id.left_image)
        progressView = findViewById(R.id.progress)
        loaderContainer = findViewById(R.id.loader_container)
        contentContainer = findViewById(R.id.content_container)
        barrier = findViewById(R.id.left_image_barrier)
        clipToPadding = true
        clipToOutline = true

        // Sends a tap anywhere on the row through the radio button, so row taps and button taps
        // share one click path.
        setOnClickListener {
            radioButton.performClick()
        }

        radioButton.setOnClickListener {
            notifySelectionChanged()
        }

        // Passes currentData lazily, so the tracker and callback see whatever data is bound at tap
        // time. Nothing reaches the interaction while it is null.
        setLazyTrackedClickListener(titleView, { currentData }, { currentData?.let { interaction?.onRadioButtonSnippet8TitleClicked(it) } })
    }

    private fun notifySelectionChanged(){
        // Tracking runs on each radio button click, before the callback, even when no data is
        // bound.
        AtomicLibUtils.provider?.getTracker()?.trackClick(currentData)
        val snippetType: String? = null
        // With snippetType null the comparison is true, so the callback fires whenever data is
        // bound.
        if (snippetType != "nudge_snippet_view") {
            currentData?.let {
                interaction?.onRadioButtonSnippet8SelectedChanged(it)
            }
        }

    }

    /** Copies the radio button's checked state into the bound data (its check listener's work). */
    fun updateSelectionState() {
        currentData?.isSelected = radioButton.isChecked
    }

    fun bindRadioButton() {
        radioButton.visibility = VISIBLE
        // Detaching first keeps the programmatic isChecked change below from reaching
        // valueSelectionListener during binding.
        radioButton.setOnCheckedChangeListener(null)
        radioButton.isEnabled = true
        // Both selected and checked follow the data. With no data bound, both are false.
        radioButton.isSelected = (currentData?.isSelected == true)
        radioButton.isChecked = (currentData?.isSelected == true)
        radioButton.setOnCheckedChangeListener(valueSelectionListener)
    }

    fun updateLoaderVisibility() {
        // A null currentData counts as active, so the loader is hidden.
        val isInactive = currentData?.isInactive ?: false
        if (isInactive) {
            loaderContainer?.visibility = VISIBLE
            progressView?.visibility = VISIBLE
        } else {
            loaderContainer?.visibility = GONE
            progressView?.visibility = GONE
        }
    }

    override fun setData(data: RadioButtonData2?) {
        // A null argument returns before anything changes, leaving the previous data and views in
        // place.
        currentData = data ?: return

        leftImageView.visibility = GONE

        titleView.bindText(
            textData = null
        )
        // Keeps the title tappable for the listener set in the constructor.
        titleView.isClickable = true
        titleView.isFocusable = true

        subtitle1View.bindText(
            textData = null
        )

        subtitle2View.bindText(
            textData = null
        )

        // Clears the tag data and resets its text size to 12 and its colour to the default grey.
        bottomTag.apply {
            setZTagDataWithVisibility(null)
            setTextSize(12)
            setTextColor(tagTextDefault)
        }

        bindRadioButton()

        val tRadius = data.topRadius
        val bRadius = data.bottomRadius
        // For example, a topRadius of 8 becomes 8 dp in pixels, while a null topRadius falls back
        // to defaultCornerRadius.
        val tr = tRadius?.dpToPixels() ?: defaultCornerRadius
        val br = bRadius?.dpToPixels() ?: tr

        val padding = R.dimen.sushi_spacing_femto
        contentContainer.setPaddingDimens(padding,padding,padding,padding)

        // Stroke and fill use the same resolved colour, so the border matches the fill. If bgColor
        // resolves to null, both use defaultColor.
        setSolidBackgroundWithDefaults(
            view = this,
            bgColor = resolveColorData(context, data.bgColor) ?: defaultColor,
            radius = tr.toFloat(),
            strokeColor = resolveColorData(context, data.bgColor) ?: defaultColor,
            strokeWidth = strokeWidth
        )

        radioButton.isClickable = true

        // A saturation of 1 leaves the image colours unchanged.
        leftImageView?.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(1f) }) // Default enabled state

        // Start with full alpha for active state
        setAlphaExcluding(this, ACTIVE_ALPHA, null, subtitle2View)

        updateLoaderVisibility()

        barrier.setDpMargin(0)
    }
}
