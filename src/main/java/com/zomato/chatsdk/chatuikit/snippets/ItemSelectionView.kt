/*
 * Renders one selectable item as a card with an image, text labels, a tag, a price, a bottom text
 * and a quantity stepper. setData stores the item in the data field and then runs a setup helper
 * for each part, and setupImage reads that field. Stepper add and remove taps go to the optional
 * listener together with the item bound at that time. The stepper colour sets are resolved from
 * the context theme once, when the view is built.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.data.ItemSelectionV2Data
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.data.text.TextLayoutData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.utils.loadImageOrHide
import com.zomato.ui.atomiclib.utils.ViewUtils2.setCornerRadiusBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2.setData
import com.zomato.ui.atomiclib.utils.setViewSpacing
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * Any listener calls happen only through the stepper callbacks set in setupStepper; when listener
 * is null, taps on the stepper report nothing.
 */
class ItemSelectionView(
    context: Context,
    public val listener: ItemSelectionInteraction? = null
) : ConstraintLayout(context), DataBindable<ItemSelectionV2Data> {

    /**
     * The item from the last non-null setData call; it stays null until then.
     */
    @JvmField
    var data: ItemSelectionV2Data? = null

    /**
     * Both callbacks receive the item that was bound when setupStepper last ran, not a copy made
     * at tap time.
     */
    interface ItemSelectionInteraction {

        fun onRemove(item : ItemSelectionV2Data)
        fun onAdd(item: ItemSelectionV2Data)
    }

    /**
     * Each colour is read from the theme when the view is constructed, so a later theme change is
     * not picked up until the view is built again.
     */
    private val enabledZeroColorConfig: ZStepperV2.ColorConfig2 = ZStepperV2.ColorConfig2(
        ThemeUtils.getThemeColor(R.attr.themeColor500, context),
        ThemeUtils.getThemeColor(R.attr.themeColor500, context),
        ThemeUtils.getThemeColor(R.attr.themeColor500, context),
        ThemeUtils.getThemeColor(R.attr.themeColor500, context),
        ThemeUtils.getThemeColor(R.attr.themeColor050, context)
    )

    private val enabledNonZeroColorConfig: ZStepperV2.ColorConfig2 = ZStepperV2.ColorConfig2(
        ContextCompat.getColor(context, R.color.sushi_white),
        ContextCompat.getColor(context, R.color.sushi_white),
        ContextCompat.getColor(context, R.color.sushi_white),
        ThemeUtils.getThemeColor(R.attr.themeColor500, context),
        ThemeUtils.getThemeColor(R.attr.themeColor500, context)
    )

    /**
     * Unlike the two enabled sets, this one passes six colours, all taken straight from resources
     * rather than from theme attributes.
     */
    private val disabledColorConfig: ZStepperV2.ColorConfig2 = ZStepperV2.ColorConfig2(
        context.resources.getColor(R.color.sushi_grey_500),
        context.resources.getColor(R.color.sushi_grey_500),
        context.resources.getColor(R.color.sushi_grey_500),
        context.resources.getColor(R.color.sushi_grey_500),
        context.resources.getColor(R.color.sushi_white),
        context.resources.getColor(R.color.sushi_grey_500),
    )

    /**
     * The non-null fields require their ids in the inflated layout, because assigning a missing
     * view fails in init; the nullable ones may be absent.
     */
    val imageView: ZRoundedImageView
    val imageBorderView: View?
    val tagView: ZTag?
    val labelsLayout : LinearLayout?
    val bottomTextView: ZTextView
    val priceTextView: ZTextView
    val stepperView: ZStepperV2?

    init {
        // Passing this as the root attaches the inflated children directly to this
        // ConstraintLayout, so the lookups below can find them.
        View.inflate(context, R.layout.item_selection_v2_item, this)
        imageView = findViewById(R.id.isv2_image_view)
        imageBorderView = findViewById(R.id.isv2_image_border)
        tagView = findViewById(R.id.isv2_tag)
        bottomTextView = findViewById(R.id.bottom_text)
        labelsLayout = findViewById(R.id.isv2_labels_layout)
        priceTextView = findViewById(R.id.isv2_price_text_view)
        stepperView = findViewById(R.id.isv2_stepper)
    }

    private fun setupImage(image: ImageData2?) {
        imageBorderView?.run {
            // Reads the data field, so setData must assign it before calling this. The border is
            // shown again when a rebound item has an image and does not hide it.
            if (image == null || data?.shouldHideImageBorder == true) {
                visibility = GONE
            } else {
                visibility = VISIBLE

                val strokeColor = ThemeUtils.getColor(context, R.color.sushi_grey_100)
                val corners = AtomicLibUtils.getDimensionOffset(R.dimen.sushi_corner_radius)
                setCornerRadiusBackground(
                    corners.toFloat(),
                    strokeColor, this
                )

            }
        }

        // Runs whether or not the border was shown, so the image and its border are handled
        // separately.
        imageView.loadImageOrHide(image, null)
    }

    private fun setupLabels(list : List<TextData2>?) {
        // Clearing first stops labels from piling up when a recycled view is bound again; a null
        // or empty list leaves the layout empty.
        labelsLayout?.removeAllViews()
        list?.forEach { label ->
            val tvToAdd = ZTextView(context)
            TextData3.fromTextModel(textSize = 12, textData = label).run {
                tvToAdd.setData(this)
            }
            tvToAdd.setViewSpacing(topSpacingResId = R.dimen.sushi_spacing_micro)
            labelsLayout?.addView(tvToAdd)
        }
    }

    private fun setupStepper(item: ItemSelectionV2Data) {
        with(stepperView) {
            // A null isStepperDisabled counts as not disabled, so multiple display stays on unless
            // the flag is explicitly true.
            this?.setButtonText(
                buttonText = TextData3.fromTextModel(textSize = 12, text = context.resources.getString(R.string.chat_sdk_add)),
                hasMultipleDisplay = item.isStepperDisabled != true
            )
            this?.setDisabledColorConfig(disabledColorConfig)
            this?.setStepperSize(4)
            this?.setEnabledNonZeroColorConfig(enabledNonZeroColorConfig)
            this?.setEnabledZeroColorConfig(enabledZeroColorConfig)
            this?.setCount(item.stepperCount)
            // A new interface is set on every bind, so taps always report the most recently bound
            // item.
            this?.stepperInterface = object : ZStepperV2.StepperInterface {
                override fun onAddClicked() {
                    this@ItemSelectionView.listener?.onAdd(item)
                }

                // Taps on a disabled button are ignored on purpose and reach no listener.
                override fun onAddDisabledClicked() {

                }

                override fun onRemoveClicked() {
                    this@ItemSelectionView.listener?.onRemove(item)
                }

                override fun onRemoveDisabledClicked() {

                }

            }
        }
    }

    private fun setupTag(tag: TagSnippetData?) {
        tagView?.run {
            setTagSize(3)
            // The padding below is applied after the tag data, whatever the tag holds.
            setZTagDataWithVisibility(
                TextLayoutData.create(
                    tagSnippetData = tag
                )
            )
            val spacing = AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_micro)
            setPadding(spacing, spacing, spacing, spacing)
        }
    }

    override fun setData(item: ItemSelectionV2Data?) {
        // A null item keeps whatever the view showed before, including the stored data.
        item ?: return
        this.data = item
        setupImage(item.image)
        // data is a mutable property, so Kotlin cannot smart-cast it; these safe calls read again
        // the item that was just assigned.
        setupLabels(data?.labelList)
        setupTag(data?.tag)
        data?.run(this::setupStepper)
        priceTextView.setData(TextData3.fromTextModel(textSize = 33, textData = data?.price, colorAttr = R.attr.color_text_default))
        bottomTextView.setData(TextData3.fromTextModel(textSize = 12, textData = data?.bottomText, colorAttr = R.attr.color_text_default))
    }
}
