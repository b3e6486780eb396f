/*
 * Shows one type-41 snippet by inflating a layout that has a background image, a right image, a
 * title and a button, then binding a V2ImageTextSnippetDataType41 into them in setData. setData
 * stores the item in currentData before anything else. The button's click lambdas read currentData
 * only when tapped, so the Interaction always receives the button of the item bound at that
 * moment. On every non-null bind, the background, title, button, title end constraint and both
 * images are all set again, so a recycled view is fully redrawn.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type41

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.dpToPixels
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageOrHide
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.ViewUtils2.setCornerRadiusBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2.setTrackedClickListener
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.resizeImageToData

class V2ImageTextSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val interaction: Interaction? = null
    ) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType41> {

    companion object {
        /**
         * Serves as the corner radius, as a float, when the bound item has no cornerRadius.
         */
        const val defaultValue = 0
    }

    /**
     * Property initializers and init blocks run in textual order. The layout must therefore be
     * inflated here, before the findViewById fields below, or those non-null lookups would fail.
     */
    init {
        View.inflate(context, R.layout.layout_v2_image_text_snippet_type_41, this)
    }

    /**
     * Starts as null and is replaced on each setData call, including calls with null data.
     */
    var currentData: V2ImageTextSnippetDataType41? = null
    private val imageView: ZRoundedImageView = findViewById(R.id.image)
    private val rightImageView: ZRoundedImageView = findViewById(R.id.rightImage)
    private val titleView: ZTextView = findViewById(R.id.title)
    private val buttonView: ZButton = findViewById(R.id.button)

    init {
        // This runs once at construction, when currentData is still null, so the data argument is
        // null. The click lambda reads currentData at click time, so it uses the button of the
        // most recently bound item.
        // setData sets the listener again with the bound button as its tracking data.
        setTrackedClickListener(
            buttonView, trackingData = currentData?.button,
            clickListener = {
                currentData?.button?.let { buttonData ->
                    interaction?.onZV2ImageTextSnippetType41ButtonClicked(buttonData)
                }
            }
            )
    }

    /**
     * With null data, the view stores null and returns, so later taps do nothing while the views
     * keep their last content.
     */
    override fun setData(data: V2ImageTextSnippetDataType41?) {
        currentData = data
        data ?: return

        data.bgColor?.let {
            // The radius is given in dp and converted to pixels, falling back to 0f. If the color
            // cannot be resolved, transparent is used. A null bgColor removes the background
            // entirely.
            setCornerRadiusBackground(
                currentData?.cornerRadius?.dpToPixels()?.toFloat() ?: defaultValue.toFloat(),
                resolveColor(context, it) ?: context.resources.getColor(R.color.color_transparent),
                this
            )
        } ?: setBackground(null)

        // Binds the title using R.attr.color_text_default as the text color attribute.
        bindTextData(
            titleView,
            TextData3.TextDataFactory.fromTextModel(
                13,
                titleData = data.titleData,
                textColorAttr = R.attr.color_text_default
            )
        )

        titleView.compoundDrawablePadding = getDimenPixels(R.dimen.sushi_spacing_macro, context)


        ZButton.setData(buttonView, data.button)
        // Sets the listener again so its tracking data is this item's button rather than the null
        // it was given at construction.
        setTrackedClickListener(
            buttonView, trackingData = data.button,
            clickListener = {
                currentData?.button?.let { buttonData ->
                    interaction?.onZV2ImageTextSnippetType41ButtonClicked(buttonData)
                }
            }
            )

        // The title either runs to the parent's end, over the right image, or stops at the right image.
        if(currentData?.shouldTextOverlapOnRightImage == true) {
            val constraintSet = ConstraintSet()
            // Cloning keeps every existing constraint, so only the title's END link changes when
            // the set is applied.
            constraintSet.clone(this)
            constraintSet.connect(R.id.title, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            constraintSet.applyTo(this)
        } else {
            val constraintSet = ConstraintSet()
            constraintSet.clone(this)
            constraintSet.connect(R.id.title, ConstraintSet.END, R.id.rightImage, ConstraintSet.START)
            constraintSet.applyTo(this)
        }

        // Sizes the right image from its data before loading it, with size_72 as the dimension
        // resources passed for both width and height.
        rightImageView.resizeImageToData(data.rightImage, R.dimen.size_72, R.dimen.size_72)
        rightImageView.loadImageOrHide(data.rightImage, null)
        imageView.loadImageOrHide(data.imageData, null)
    }

    /**
     * Callback for the host. This view only calls it with a non-null button.
     */
    interface Interaction {
        fun onZV2ImageTextSnippetType41ButtonClicked(buttonData: ButtonData?)
    }
}
