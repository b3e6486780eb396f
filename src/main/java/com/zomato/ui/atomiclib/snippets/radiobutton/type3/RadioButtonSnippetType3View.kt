/*
 * Binds a RadioButton3Snippet into a card with a radio button, a title and tag, a subtitle, an
 * image, right and bottom-right texts and an optional button. The snippet's isSelected flag is
 * mirrored onto the radio. Taps only ever check the radio. The shared checkedChangeListener then
 * asks the listener whether the new value is allowed. If it is, the value is written into the
 * snippet and the change is reported; if not, the radio is reverted. setData detaches that
 * listener while it sets the checked state, so binding never reports a change. Elevation,
 * paddings, background, ripple and the selected stroke are recomputed on each bind.
 */
package com.zomato.ui.atomiclib.snippets.radiobutton.type3

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.google.android.material.card.MaterialCardView
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Snippet
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2.colorForToken
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDimenPixels as dimenPixels
import com.zomato.ui.atomiclib.utils.ViewUtils2.dpIntToPixels
import com.zomato.ui.atomiclib.utils.ViewUtils2.dpToPxFloat as dpToPixels
import com.zomato.ui.atomiclib.utils.ViewUtils2.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2.setImageOrHide
import com.zomato.ui.atomiclib.utils.setMarginsRes as setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setPaddings
import com.zomato.ui.atomiclib.utils.bindTextData as setTextDataWithExclusiveGravity

class RadioButtonSnippetType3View
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val interaction: RadioButtonSnippetType3Listener? = null,
) : MaterialCardView(context, attrs),
    DataBindable<RadioButton3Snippet> {
    private val button: ZButton
    private val titleText: ZTextView
    private val titleTag:ZTag
    private val subtitleText: ZTextView
    val radioButton: ZRadioButton
    private val image: ZRoundedImageView
    private val rightText: ZTextView
    private val bottomRightText: ZTextView
    private val innerContainer: ConstraintLayout
    // The listener below overwrites this object's isSelected with each accepted value, so the
    // snippet passed to setData ends up carrying the user's choice.
    var snippetData: RadioButton3Snippet? = null

    /**
     * Whether taps on the card or on the radio check it (and keep it checked); on by default.
     */
    var fromTop: Boolean = true
    // Pixel size used for the image's width or height when the image data gives none.
    val defaultImageSize: Int

    // The allow check is consulted before any change is accepted, the selected-changed callback
    // receives the updated snippet, and the button callback fires only when the button data has a
    // click action.
    interface RadioButtonSnippetType3Listener {
        fun onRadioButtonSnippet3SelectedChanged(data: RadioButton3Snippet?)

        fun onRadioButtonSnippet3ButtonClicked(data: RadioButton3Snippet?)

        fun isRadioButtonSnippet3NewSelectedValueAllowed(newSelectedValue: Boolean): Boolean
    }

    // Does nothing without a bound snippet. Without an interaction it only re-attaches itself, so
    // the radio keeps whatever state the tap gave it.
    val checkedChangeListener: CompoundButton.OnCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            snippetData?.apply {
                // Detached so the programmatic isChecked writes below don't re-enter this
                // listener; it is re-attached at the end.
                radioButton.setOnCheckedChangeListener(null)
                interaction?.let {
                    val newSelectedValue: Boolean? = isChecked
                    // Proceeds when isSelected is null or differs from isChecked, and the listener
                    // allows it. For example, with isSelected false a tap gives isChecked true: if
                    // allowed, the radio stays checked, isSelected becomes true and the listener
                    // is told; if refused, the radio resets to false.
                    if (isSelected?.equals(newSelectedValue)
                            ?.not() != false &&
                        it.isRadioButtonSnippet3NewSelectedValueAllowed(newSelectedValue ?: false)
                    ) {
                        // For an uncheck event with fromTop set, the radio is checked again, yet
                        // isSelected below still records false.
                        if (!(newSelectedValue ?: false)) {
                            if (fromTop) {
                                radioButton.isChecked = !(newSelectedValue ?: false)
                            }
                        } else {
                            radioButton.isChecked = newSelectedValue ?: false
                        }
                        isSelected = newSelectedValue ?: false
                        it.onRadioButtonSnippet3SelectedChanged(snippetData)
                    } else {
                        // Unchanged or refused, so the radio goes back to the stored value, or
                        // false when that is null.
                        radioButton.isChecked = isSelected ?: false
                    }
                }
                radioButton.setOnCheckedChangeListener(checkedChangeListener)
            }
        }

    init {
        inflate(
            context,
            R.layout.layout_radio_button_type_3,
            this,
        )
        button = findViewById(R.id.button)
        titleText = findViewById(R.id.title_text)
        titleTag = findViewById(R.id.title_tag)
        subtitleText = findViewById(R.id.subtitle)
        image = findViewById(R.id.image)
        rightText = findViewById(R.id.right_text)
        bottomRightText = findViewById(R.id.bottom_right_text)
        radioButton = findViewById(R.id.radioButton)
        innerContainer = findViewById(R.id.inner_container)
        // Attached here and again after each bind. Card and radio clicks only force the radio
        // checked when fromTop is set, and never uncheck it.
        radioButton.setOnCheckedChangeListener(checkedChangeListener)
        setOnClickListener {
            snippetData?.apply {
                if (fromTop) {
                    radioButton.isChecked = true
                }
            }
        }
        radioButton.setOnClickListener {
            snippetData?.apply {
                if (fromTop) {
                    radioButton.isChecked = true
                }
            }
        }
        // The card's own ripple is made transparent; the visible ripple, when there is one, is the
        // foreground that setData sets.
        defaultImageSize = resources.getDimensionPixelSize(R.dimen.size14)
        radius = context.resources.getDimension(R.dimen.sushi_spacing_extra)
        rippleColor =
            ColorStateList.valueOf(
                ThemeUtils.getColorRes(
                    context,
                    R.color.color_transparent,
                ),
            )
    }

    // Stored before the null check, so binding null clears it and turns clicks and check events
    // into no-ops while the views keep their old content.
    override fun setData(data: RadioButton3Snippet?) {
        snippetData = data
        if (data == null) return
        // Removes state-driven animations so the elevation set below is the one shown.
        stateListAnimator = null
        val imageParams = image.layoutParams
        // Sizes are applied only when the image's params are ConstraintLayout params. Each
        // dimension is a dp value converted to pixels, and a missing one falls back to
        // defaultImageSize.
        val imageLayoutParams: ConstraintLayout.LayoutParams? =
            if (imageParams is ConstraintLayout.LayoutParams) {
                imageParams
            } else {
                null
            }

        val imageData = data.imageData
        imageLayoutParams?.let {
            it.height = imageData?.height?.dpIntToPixels() ?: defaultImageSize
            it.width = imageData?.width?.dpIntToPixels() ?: defaultImageSize
        }
        setImageOrHide(
            image,
            data.imageData,
            null,
        )
        titleText.setTextDataWithExclusiveGravity(data.titleData)

        ZTag.bindTagIfTextPresent(titleTag, snippetData?.tagData)
        data.subtitleData.let {
            subtitleText.setTextDataWithExclusiveGravity(it)
        }
        // A single empty state set matches every state, so the resolved stroke color tints the
        // radio whether or not it is checked.
        resolveColorData(context, data.strokeColor)
            ?.let { color ->
                radioButton.buttonTintList =
                    ColorStateList(
                        arrayOf(IntArray(0)),
                        intArrayOf(color),
                    )
            }

        // The checked state is written with the listener detached, so rebinding a recycled view
        // neither consults nor notifies the interaction.
        radioButton.isSelected = data.isSelected ?: false
        radioButton.setOnCheckedChangeListener(null)
        radioButton.isChecked = data.isSelected ?: false
        radioButton.setOnCheckedChangeListener(checkedChangeListener)
        rightText.setTextDataWithExclusiveGravity(data.extraTextData)
        bottomRightText.setTextDataWithExclusiveGravity(data.descriptionData)
        data.buttonData.let {
            ZButton.bindButtonData(button, it)
            // Without a click action, any button listener left from an earlier bind is removed.
            if (it?.clickAction != null) {
                button.setOnClickListener { interaction?.onRadioButtonSnippet3ButtonClicked(data) }
            } else {
                button.setOnClickListener(null)
            }
        }

        (data.cornerRadius?.let { dpToPixels(it) } ?: 0f).let {
            // Elevation comes from cornerRadius converted from dp, or 0 when absent, and is only
            // reassigned when it differs.
            if (cardElevation != it) {
                cardElevation = it
            }
        }

        // Base spacing applies only when cornerRadius is set. The bottom-text spacing reads the
        // visibility that the description binding above just set, so it must run after that
        // binding.
        val elevationSpacing =
            if (data.cornerRadius != null) dimenPixels(R.dimen.sushi_spacing_base, context) else 0
        val bottomTextSpacing =
            if (bottomRightText.visibility == View.VISIBLE) dimenPixels(R.dimen.sushi_spacing_mini, context) else 0
        setPaddings(innerContainer, 0, elevationSpacing, bottomTextSpacing, elevationSpacing)
        // Decorated cards get the primary background resolved at transparency 1.0, falling back to
        // the plain token color, plus base margins and no foreground. Other cards get a highlight
        // ripple over the current background, the token color and femto margins.
        if (data.shouldUseDecoration == true) {
            foreground = null
            setCardBackgroundColor(
                resolveColorData(
                    context,
                    ColorData(
                        transparency = 1.0,
                        themeBucket =
                            BucketData(
                                ColorToken.COLOR_BACKGROUND_PRIMARY,
                            ),
                    ),
                )
                    ?: colorForToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY),
            )
            innerContainer?.setMarginsFromDimens(
                top = R.dimen.sushi_spacing_base,
                bottom = R.dimen.sushi_spacing_base,
            )
        } else {
            foreground =
                RippleDrawable(
                    ColorStateList.valueOf(
                        ThemeUtils.resolveColorAttr(
                            R.attr.colorControlHighlight,
                            AtomicLibUtils.context,
                        ),
                    ),
                    background,
                    null,
                )
            setCardBackgroundColor(colorForToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY))
            innerContainer?.setMarginsFromDimens(
                top = R.dimen.sushi_spacing_femto,
                bottom = R.dimen.sushi_spacing_femto,
            )
        }
        // A pico-width stroke appears only when the bound snippet is selected and has colorData,
        // with red as the fallback color. Otherwise the width resets to 0, clearing any stroke
        // from an earlier bind. Later taps don't redraw it until setData runs again.
        var selectedStrokeWidth = 0
        if (snippetData?.isSelected == true && snippetData?.colorData != null) {
            strokeColor =
                resolveColorData(context, snippetData?.colorData)
                    ?: ThemeUtils.getColorRes(
                        context,
                        R.color.sushi_red_500,
                    )
            selectedStrokeWidth = AtomicLibUtils.getDimensionSize(R.dimen.sushi_spacing_pico)
        }
        if (strokeWidth != selectedStrokeWidth) {
            strokeWidth = selectedStrokeWidth
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
