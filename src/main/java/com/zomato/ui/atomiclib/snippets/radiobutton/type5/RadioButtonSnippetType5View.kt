/*
 * Shows one RadioButton5Data option as a card. The card holds an image, tags, title, subtitles, a
 * stepper, side texts, an action button and a radio button, and its outline changes with the
 * selection. setData stores the data in currentData, sizes and fills each child, and sets the
 * radio button's checked state with its listener detached. It then calls updateStroke. After that,
 * user checks go through checkedChangeListener, which writes defaultSelected back into that same
 * data object, redraws the stroke and reports to Interaction. A tap on the card checks the radio
 * button, so it also ends in that listener.
 */
package com.zomato.ui.atomiclib.snippets.radiobutton.type5

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.application.services.partner.R
import com.google.android.material.card.MaterialCardView
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormSheetClickListener
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.radiobutton.type5.RadioButton5Data
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * When interaction is null, selection and button events still update the view and data but are
 * reported to no one.
 */
class RadioButtonSnippetType5View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val interaction: Interaction? = null,
) : MaterialCardView(context, attrs), DataBindable<RadioButton5Data> {

    /**
     * Callbacks receive the bound data object itself, already carrying the updated defaultSelected
     * value.
     */
    interface Interaction {
        fun onRadioButtonSnippet5SelectedChanged(data: RadioButton5Data?)
        fun onRadioButtonSnippet5ButtonClicked(data: RadioButton5Data?)
    }

    /**
     * Shared state: setData replaces it, and checkedChangeListener and updateStroke read it, with
     * the listener also mutating defaultSelected on it.
     */
    var currentData: RadioButton5Data? = null

    val checkedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        currentData?.let {
            // Compares against the stored value, so a checked change that matches the data
            // triggers no stroke update and no callback.
            if (it.defaultSelected != isChecked) {
                it.defaultSelected = isChecked
                updateStroke()
                interaction?.onRadioButtonSnippet5SelectedChanged(it)
            }
        }
    }

    val button: ZButton
    val titleText: ZTextView
    val titleTag: ZTag
    val stepper: ZStepper
    val subtitle: ZTextView
    val subtitle2: ZTextView
    val imageView: ZRoundedImageView
    val rightText: ZTextView
    val bottomRightText: ZTextView
    val radioButton: ZRadioButton
    val innerContainer: ConstraintLayout
    val tagsLayout: LinearLayout

    /**
     * Image side length in pixels used when imageData or its height or width is absent.
     */
    private val defaultImageSize: Int

    init {
        inflate(context, R.layout.layout_radio_button_type_5, this)

        button = findViewById(R.id.button)
        titleText = findViewById(R.id.title_text)
        titleTag = findViewById(R.id.title_tag)
        stepper = findViewById(R.id.stepper)
        subtitle = findViewById(R.id.subtitle)
        subtitle2 = findViewById(R.id.subtitle_2)
        imageView = findViewById(R.id.image)
        rightText = findViewById(R.id.right_text)
        bottomRightText = findViewById(R.id.bottom_right_text)
        radioButton = findViewById(R.id.radioButton)
        innerContainer = findViewById(R.id.inner_container)
        tagsLayout = findViewById(R.id.tags_layout)

        radioButton.setOnCheckedChangeListener(checkedChangeListener)
        // A card tap only ever checks the radio button, never unchecks it, and checking an already
        // checked button fires no listener, so repeated taps report nothing new.
        ViewUtils2.setTrackedClickListener(
            this,
            currentData,
            View.OnClickListener {
                currentData?.let {
                    radioButton.isChecked = true
                }
            },
        )

        ViewUtils2.setTrackedClickListener(radioButton, currentData, GenericFormSheetClickListener(1))

        defaultImageSize = resources.getDimensionPixelSize(R.dimen.size_48)
    }

    /**
     * Runs after the first init block and sets the card's corner radius and a transparent ripple.
     */
    init {
        radius = context.resources.getDimension(R.dimen.sushi_spacing_extra)
        rippleColor =
            ColorStateList.valueOf(
                ThemeUtils.getColor(context, R.color.color_transparent),
            )
    }

    /**
     * Selected with a resolvable selectedBorderColor gives that color. Selected with a color that
     * does not resolve gives red_500. Selected with no color, or not selected, gives grey_300.
     */
    fun updateStroke() {
        strokeColor =
            if (currentData?.defaultSelected == true) {
                currentData?.selectedBorderColor?.let {
                    ViewUtils2.resolveColorData(context, it)
                        ?: ThemeUtils.getColor(context, R.color.sushi_red_500)
                }
                    ?: ThemeUtils.getColor(context, R.color.sushi_grey_300)
            } else {
                ThemeUtils.getColor(context, R.color.sushi_grey_300)
            }
        val strokeWidthUpdated = AtomicLibUtils.getDimensionSize(R.dimen.sushi_spacing_pico)

        // Writes the width only when it differs, avoiding a redundant set on every bind.
        if (this.strokeWidth != strokeWidthUpdated) {
            this.strokeWidth = strokeWidthUpdated
        }
    }

    override fun setData(data: RadioButton5Data?) {
        this.currentData = data
        // A null bind clears currentData but leaves the children showing whatever was bound
        // before.
        if (data == null) return

        stateListAnimator = null

        val imageSnippetData = data.imageData
        val params = imageView.layoutParams
        // Image size is only changed when the image sits directly in a ConstraintLayout; other
        // params keep their size.
        if (params is ConstraintLayout.LayoutParams) {
            params.apply {
                height =
                    if (imageSnippetData != null && imageSnippetData.height != null) {
                        ViewUtils2.dpIntToPixels(imageSnippetData.height!!)
                    } else {
                        defaultImageSize
                    }

                width =
                    if (imageSnippetData != null && imageSnippetData.width != null) {
                        ViewUtils2.dpIntToPixels(imageSnippetData.width!!)
                    } else {
                        defaultImageSize
                    }
            }
        }

        // Existing tag children are reused by position. For example, with 1 child and 3 tags,
        // child 0 is rebound and two new tags are added. With 3 children and 2 tags, two are
        // rebound and the last child is removed.
        val tags = data.topTagsData
        if (tags != null) {
            tagsLayout.isVisible = true
            var index = 0
            tags.forEach {
                // getChildAt returns null past the last child, which sends that index to the
                // creation branch.
                val child = tagsLayout.getChildAt(index)
                if (child is ZTag) {
                    ZTag.bindTagIfTextPresent(child, it)
                } else {
                    val newTag =
                        ZTag(context).apply {
                            layoutParams =
                                LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                )
                            // The first tag gets no start margin and later ones get a size_6 gap;
                            // this margin is set only at creation, so reused children keep theirs.
                            val marginRes = if (index == 0) R.dimen.dimen_0 else R.dimen.size_6
                            ViewUtils2.setMarginsFromResources(
                                this,
                                marginRes,
                                R.dimen.dimen_0,
                                R.dimen.dimen_0,
                                R.dimen.dimen_0,
                            )
                            ZTag.bindTagIfTextPresent(this, it)
                        }

                    tagsLayout.addView(newTag)
                }

                index++
            }
            if (tagsLayout.childCount > tags.size) {
                val count = tagsLayout.childCount - tags.size
                repeat(count) {
                    if (tagsLayout.childCount > 0) {
                        tagsLayout.removeViewAt(tagsLayout.childCount - 1)
                    }
                }
            }
        } else {
            // Children are hidden, not removed, so a later bind with tags can reuse them.
            tagsLayout.isVisible = false
        }

        ViewUtils2.setImageOrHide(imageView, data.imageData, null)
        ViewUtils2.bindTextData(titleText, data.titleData)
        ZTag.bindTagIfTextPresent(titleTag, data.tagData)
        ViewUtils2.bindTextData(subtitle, data.subtitleData)
        ViewUtils2.bindTextData(subtitle2, data.subtitle2Data)
        ViewUtils2.bindStepper(stepper, ZStepperData.create(data.stepper))

        // Tint is only replaced when iconColor resolves; otherwise the tint from an earlier bind
        // stays.
        val buttonColorAsInt = ViewUtils2.resolveColorData(context, data.iconColor)
        if (buttonColorAsInt != null) {
            // An empty state set matches every state, so the one color applies whether checked or
            // not.
            radioButton.buttonTintList =
                ColorStateList(
                    arrayOf(IntArray(0)),
                    intArrayOf(buttonColorAsInt),
                )
        }

        radioButton.isSelected = data.defaultSelected

        // Detaching the listener around this write keeps restoring stored state from being treated
        // as a user change and reported.
        radioButton.setOnCheckedChangeListener(null)
        radioButton.isChecked = data.defaultSelected
        radioButton.setOnCheckedChangeListener(checkedChangeListener)

        ViewUtils2.bindTextData(rightText, data.rightTitle)
        ViewUtils2.bindTextData(bottomRightText, data.bottomRightTitle)
        val buttonData = data.buttonData
        ZButton.bindButtonData(button, buttonData)

        // The handler is cleared whenever there is no button data or no clickAction, so a reused
        // view never keeps an earlier item's handler.
        if (buttonData != null) {
            if (buttonData.clickAction != null) {
                button.setOnClickListener {
                    interaction?.onRadioButtonSnippet5ButtonClicked(data)
                }
            } else {
                button.setOnClickListener(null)
            }
        } else {
            button.setOnClickListener(null)
        }

        // Elevation is given in dp and converted to pixels, defaulting to 0; it is written only
        // when it changes.
        val elevationInPx = data.elevation?.let { ViewUtils2.dpToPxFloat(it) } ?: 0f
        if (cardElevation != elevationInPx) {
            cardElevation = elevationInPx
        }

        // With elevation set, the inner container gets base spacing above and below. A visible
        // bottomRightText adds mini spacing to the bottom only. This reads visibility after
        // bottomRightText is bound above, so it must stay after that bind.
        val margin =
            if (data.elevation != null) {
                ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_base, context)
            } else {
                0
            }
        val bottomMargin =
            if (bottomRightText.isVisible) {
                ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_mini, context)
            } else {
                0
            }
        ViewUtils2.setMargins(
            innerContainer,
            start = 0,
            top = margin,
            end = 0,
            bottom = margin + bottomMargin,
        )
        // Runs last, reading the currentData assigned at the top, so the stroke matches the new
        // selection.
        updateStroke()
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /** The option position a type 5 radio group starts from (the first). */
        const val defaultPosition: Int = 0
    }
}
