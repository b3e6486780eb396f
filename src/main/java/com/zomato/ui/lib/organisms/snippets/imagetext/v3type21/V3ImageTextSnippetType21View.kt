/*
 * Renders one snippet row with an image, a top-left icon, title, rating, two subtitles, a tag and
 * a quantity stepper, and passes its taps to an optional Interaction. The constructor inflates the
 * layout, caches the child views and attaches SnippetClickListener to the row and ZStepperListener
 * to the stepper. setData then binds a V3ImageTextSnippetDataType21 into those views. Both
 * listeners read the view's data and interaction when an event fires, so callbacks receive
 * whatever setData stored last.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type21

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.application.services.partner.atomic.TapTrackingEvent
import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * interaction is mutable so it can be attached after construction; every listener calls it
 * null-safely, so while it is null events are dropped.
 */
class V3ImageTextSnippetType21View @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    var interaction: Interaction? = null
) : ConstraintLayout(ctx, attributeSet, defStyle), DataBindable<V3ImageTextSnippetDataType21> {

    /**
     * Holds the last value passed to setData, including null, and only setData can change it.
     */
    var data: V3ImageTextSnippetDataType21? = null
        private set

    interface Interaction {
        fun onV3ImageTextSnippetType21Clicked(item: V3ImageTextSnippetDataType21?, shouldTriggerApiCall: Boolean)
        fun onV3ImageTextSnippetType21IncrementFailed(item: V3ImageTextSnippetDataType21?)
        fun onV3ImageTextSnippetType21Decremented(item: V3ImageTextSnippetDataType21?)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val imageView: ZRoundedImageView
    private val leftImageView: ZRoundedImageView
    private val titleView: ZTextView
    private val ratingSnippetView: RatingSnippetItem
    private val subtitleView: ZTextView
    private val subtitle2View: ZTextView
    private val stepper: ZStepper
    private val itemTag: ZTag
    private val rootContainer: ConstraintLayout
    private val imageFrame: FrameLayout

    /**
     * Views are looked up once here so that setData can rebind them many times without further
     * lookups.
     */
    init {
        LayoutInflater.from(getContext()).inflate(R.layout.v3_image_text_snippet_type_21, this)
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        imageView = findViewById(R.id.image)
        leftImageView = findViewById(R.id.leftImageIcon)
        titleView = findViewById(R.id.title)
        ratingSnippetView = findViewById(R.id.ratingSnippet)
        subtitleView = findViewById(R.id.subtitle)
        subtitle2View = findViewById(R.id.subtitle2)
        stepper = findViewById(R.id.stepper)
        itemTag = findViewById(R.id.itemTag)
        rootContainer = findViewById(R.id.rootContainerView)
        imageFrame = findViewById(R.id.imageFrame)
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        stepper.deactivateStepper()
        stepper.setStepperInterface(ZStepperListener(this))
        setOnClickListener(SnippetClickListener(this))
    }

    /**
     * With null input only the stored data is cleared, and the views keep what they showed before.
     */
    override fun setData(data: V3ImageTextSnippetDataType21?) {
        this.data = data
        if (data == null) {
            return
        }

        ViewUtils.setImageData(imageView, data.imageData, 1f)

        // The frame uses the image's bgColor or transparent, a 10dp corner radius, the first
        // border colour or grey 200, and the border width converted from dp or the half-point
        // dimension. For example, an empty colour list makes getOrNull return null, so the grey
        // fallback applies.
        ViewUtils.setRoundedBackground(
            imageFrame,
            ViewUtils.getColorFromData(context, data.imageData?.bgColor) ?: resources.getColor(R.color.color_transparent),
            ViewUtils.getDimension(R.dimen.dimen_10, context),
            ViewUtils.getColorFromData(
                context,
                data.imageData?.border?.colors?.let { getOrNull(0, it) }
            ) ?: resources.getColor(R.color.sushi_grey_200),
            data.imageData?.border?.width?.let { ViewUtils.dpToPx(it) } ?: resources.getDimensionPixelSize(R.dimen.dimen_point_five)
        )
        // The image gets the same corner radius as the frame, so its corners match the rounded
        // background.
        imageView.setCornerRadius(ViewUtils.getDimension(R.dimen.dimen_10, context))

        ViewUtils.setImageData(leftImageView, data.topLeftImage, null)

        // The number passed first picks the text style, and the title and subtitle fall back to
        // the theme's default text colour.
        ViewUtils.setTextData(
            titleView,
            TextData3.factory.fromTextModel(
                35,
                data.titleData,
                colorAttr = R.attr.color_text_default
            )
        )

        ViewUtils.setTextData(
            subtitleView,
            TextData3.factory.fromTextModel(
                33,
                data.subtitleData,
                colorAttr = R.attr.color_text_default
            )
        )

        val stepperData = ZStepperData.create(data.stepper)
        ViewUtils.setStepperData(stepper, stepperData)

        // The rating row is shown only when rating data exists and is hidden otherwise, so a
        // reused row never keeps an old rating.
        data.ratingData?.let {
            ratingSnippetView.visibility = View.VISIBLE
            ratingSnippetView.setRatingSnippetItem(it)
        } ?: ratingSnippetView.setVisibility(View.GONE)

        // Only an explicit true takes this branch; null or false makes the image opaque,
        // deactivates the stepper and attaches a fresh ZStepperListener.
        if (data.isInactive == true) {
            ViewUtils.setViewAlpha(imageView, 0f)
            stepper.activateStepper()
            stepper.setOnClickListener(null)
        } else {
            ViewUtils.setViewAlpha(imageView, 1f)
            stepper.deactivateStepper()
            stepper.setStepperInterface(ZStepperListener(this))
        }

        ViewUtils.setTextData(
            subtitle2View,
            TextData3.factory.fromTextModel(
                21,
                data.subtitle2Data,
                colorId = R.color.sushi_grey_500
            )
        )

        itemTag.bindTagIfTextPresent(data.itemTag, R.color.sushi_orange_200, textColor = R.color.sushi_white)

        // Int.MIN_VALUE marks an unset height; the container keeps its layout height then
        if (data == null || data.maxContainerHeight != Int.MIN_VALUE) {
            // Layout params are reassigned only when the height differs. For example, a stored
            // height of 200 against a params height of 200 changes nothing.
            val height = data?.maxContainerHeight
            val params = rootContainer.layoutParams
            if (height == null || params.height != height) {
                if (height != null) {
                    params.height = height
                }
                rootContainer.layoutParams = params
            }
        }
    }
}

/**
 * Reports the row tap with shouldTriggerApiCall set to true. Only while
 * SharedAppState.uiInitProvider is non-null does it call onDestroy on it and launch a "tap"
 * TapTrackingEvent for the item's tracking list on the Default dispatcher.
 */
open class SnippetClickListener(
    private val view: V3ImageTextSnippetType21View
) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.interaction?.onV3ImageTextSnippetType21Clicked(view.data, true)
        val provider = SharedAppState.uiInitProvider
        if (provider != null) {
            provider.onDestroy()
            view.data?.trackingDataList?.let { trackingList ->
                GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(trackingList, "tap", null, null))
            }
        }
    }
}
