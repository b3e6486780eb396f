/*
 * Draws one selectable option row and reports when the user checks it. setData first stores the
 * data, then clears the text, tag, images and separator and restores the checked state. It then
 * calls updateLayoutStyle, which reads currentData, so the call must come after the store. The
 * listener built in init reports to Interaction only on becoming checked, and only while
 * currentData is non-null.
 */
package com.zomato.ui.atomiclib.data.radiobutton.type6

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.application.services.partner.R
import com.zomato.android.zmediakit.photos.photos.view.ClickDispatchListener
import com.zomato.chatsdk.activities.fragments.ClickDispatcher
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class RadioButton6View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<RadioButton6RenderData> {
    val tagView: ZTag
    val titleView: StaticTextView
    val subtitleView: StaticTextView
    val radioButton: ZRadioButton
    val bottomSeparator: ZSeparator
    val leftImage: ZRoundedImageView
    val topLeftImage: ZRoundedImageView
    val leftContainer: LinearLayout
    val checkedChangeListener: CompoundButton.OnCheckedChangeListener

    /**
     * Set on every setData call, including to null; the checked listener and updateLayoutStyle
     * read it rather than taking the data as a parameter.
     */
    var currentData: RadioButton6RenderData? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_radio_button_type_6, this, true)
        tagView = findViewById(R.id.tag)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        radioButton = findViewById(R.id.radioButton)
        bottomSeparator = findViewById(R.id.bottom_separator)
        leftImage = findViewById(R.id.left_image)
        topLeftImage = findViewById(R.id.top_left_image)
        leftContainer = findViewById(R.id.left_container)
        val bgColor = ContextCompat.getColor(context, R.color.color_transparent)
        val strokeColor = ContextCompat.getColor(context, R.color.sushi_grey_600)
        // A transparent fill with a grey outline is the look before any data is bound;
        // updateLayoutStyle later replaces or removes it.
        ViewUtils2.applyBackgroundColors(this, bgColor, strokeColor)


        this.setOnClickListener(ClickDispatcher(this, 11))

        radioButton.setOnClickListener(ClickDispatchListener(this, 27))
        subtitleView.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
        // Unchecking is never reported, and a null currentData makes the lambda return without
        // calling the interaction.
        checkedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                interaction?.onRadioButtonSnippet6SelectedChanged(currentData ?: return@OnCheckedChangeListener)
            }
        }
    }

    /**
     * Picks between two looks depending on whether getColorFromColorData yields a color for a null
     * input: a bordered rounded box with flat elevation, or no background with micro elevation.
     */
    fun updateLayoutStyle() {
        val bgColor = ViewUtils2.getColorFromColorData(context, null)
        if (bgColor!=null) {
            val backgroundBgColor = ViewUtils2.getColorFromColorData(context, currentData?.bgColor) ?: resources.getColor(R.color.sushi_white)
            val cornerRadius = resources.getDimension(R.dimen.sushi_spacing_extra)
            // A selected row gets the nano-width outline, and an unselected one gets the
            // pico-width outline.
            val strokeWidth = if(currentData?.isSelected == true) {
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
            } else {
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            }
            ViewUtils2.setSolidBackgroundWithDefaults(this, backgroundBgColor, cornerRadius, bgColor, strokeWidth, null)
            // The second spacing value for the left container is macro when the top-left image is
            // visible, otherwise dimen_16.
            val amount = if(topLeftImage.isVisible) {
                R.dimen.sushi_spacing_macro
            } else {
                R.dimen.dimen_16
            }
            ViewUtils2.setSpacingFromDimens(leftContainer, R.dimen.sushi_spacing_base, amount)
            this.elevation = 0f
        } else {
            val leftOrTopBase = if(leftImage.isVisible) R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_femto
            ViewUtils2.setSpacingFromDimens(leftContainer, leftOrTopBase, R.dimen.sushi_spacing_femto)
            background = null
            this.elevation = context.resources.getDimension(R.dimen.sushi_spacing_micro)
        }
    }

    override fun setData(data: RadioButton6RenderData?) {
        currentData = data
        // A null input still clears currentData above, so a later check event reports nothing, but
        // the child views keep their old content.
        data ?: return
        ViewUtils2.setImageDimensions(topLeftImage, null, 1f, R.dimen.size_20)
        ViewUtils2.setImageData(topLeftImage, null, null)
        ViewUtils2.setImageData(leftImage, null, null)
        StaticViewBinder.bindText(titleView, null)
        StaticViewBinder.bindText(subtitleView, null)
        ZTag.bindTagIfTextPresent(tagView, null, R.color.sushi_orange_200)

        // The listener is detached while the checked state is restored so binding does not report a selection.
        radioButton.setOnCheckedChangeListener(null)
        // Both the selected and checked flags mirror isSelected, so a reused view takes this row's
        // state rather than the previous one's.
        radioButton.isSelected = currentData?.isSelected == true
        radioButton.isChecked = currentData?.isSelected == true
        radioButton.setOnCheckedChangeListener(checkedChangeListener)
        ViewUtils2.setSeparatorData(bottomSeparator, null)

        // Must come after the currentData store and the checked-state restore, since it reads
        // isSelected for the outline width.
        updateLayoutStyle()
        val themeColor = ViewUtils2.getColorFromColorData(context, null)
        // When no color resolves, the radio tint falls back to the themeColor500 attribute of the
        // current theme.
        radioButton.setControlColor(themeColor ?: ThemeUtils.getColorFromAttr(R.attr.themeColor500, context))
    }

    interface Interaction {
        fun onRadioButtonSnippet6SelectedChanged(renderData: RadioButton6RenderData?)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
