/*
 * Renders a delivery-info card: an image, three styled text lines, a tag with a gradient
 * background, an optional top nudge and a rounded, coloured content background. The binding is
 * inflated once and attached in init, and bind fills every part from the config's
 * DeliveryInfoPOJO. Only the top nudge is handled asynchronously. It runs in a coroutine on the
 * main dispatcher, under a SupervisorJob with an exception handler in its context.
 */
package com.elsavo.app.v2.widgets.hpdeliveryinfo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.elsavo.app.databinding.ProductItemBaseBinding
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.dpIntToPxInt
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.zomato.ui.atomiclib.data.text.StyledTextData
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.setTextData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class HPDeliveryInfoWidgetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    override fun getScrollStateKey(): String? {
        return null
    }

    private val binding by lazy {
        ProductItemBaseBinding.inflate(LayoutInflater.from(context), this, false)
    }

    private val exceptionHandler =
        HPDeliveryInfoExceptionHandler(CoroutineExceptionHandler.Key)

    /**
     * Parent job for every nudge coroutine; as a SupervisorJob, one failing child does not cancel
     * the others.
     */
    private val scope = SupervisorJob()

    // Swallows any exception thrown by the widget's coroutines
    class HPDeliveryInfoExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
        }
    }

    /**
     * Built anew on each read from the main dispatcher, the shared job and the handler, so each
     * launched coroutine runs on the UI thread under the same parent.
     */
    private val coroutineContext: CoroutineContext
        get() = Dispatchers.Main.plus(scope).plus(exceptionHandler)

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }

    override fun bind(data: HPWidgetConfig) {
        data as HPDeliveryInfoWidgetConfig
        binding.run {
            val item = data.deliveryInfoPOJO
            val layoutHeight = item?.image?.height
            val layoutWidth = item?.image?.width
            val headerImage =item?.image
            productImage.loadImage(
                imageData = headerImage
            )
            productImage.run {
                // The image is sized only when both dimensions are present; otherwise its layout
                // params are left as they were.
                if (headerImage != null && layoutHeight != null && layoutWidth != null) {
                    layoutParams.apply {
                        width = layoutWidth.takeIf { it != null }?.dpIntToPxInt()
                            ?: LayoutParams.WRAP_CONTENT
                        height = layoutHeight.takeIf { it != null }?.dpIntToPxInt()
                            ?: LayoutParams.WRAP_CONTENT
                    }
                }
            }

            subtitleText.setTextData(
                StyledTextData.create(24, item?.title)
            )
            priceText.setTextData(
                StyledTextData.create(12, item?.subtitle)
            )
            discountText.setTextData(
                StyledTextData.create(22, item?.tag?.title)
            )

            // With no item, tag or gradient, this assigns null and clears any background set by an
            // earlier bind.
            discountText.background = item?.tag?.takeIf { item != null }?.bgGradient?.createBackgroundDrawable(
                context = discountText.context
            )

            // With a top nudge present, its update is launched as a coroutine; without one, the
            // name text is hidden. Dispatchers.Main posts the work instead of running it in place,
            // so the rest of bind finishes before the nudge is applied.
            item?.topNudge?.let { it ->
                CoroutineScope(coroutineContext).launch {
                    nameText.run {
                        updateTopNudgeCoroutine(binding, it, data)
                    }
                }
            } ?: nameText.apply {
                visibility = false.toVisibility()
            }

            // Each corner radius goes through dpFloatToPx; a missing item or missing radius params
            // pass null to it.
            val mainLayoutRadiusBL = item?.radiusParams?.bottomLeftRadius.dpFloatToPx()
            val mainLayoutRadiusBR = item?.radiusParams?.bottomRightRadius.dpFloatToPx()
            val mainLayoutRadiusTL = item?.radiusParams?.topLeftRadius.dpFloatToPx()
            val mainLayoutRadiusTR = item?.radiusParams?.topRightRadius.dpFloatToPx()

            contentLayout.run {
                // The colour falls back to transparent when resolveColor returns null. The radius
                // array repeats each corner's value twice, so the x and y radii match, and the
                // pairs are placed in the order TL, TR, BL, BR.
                ViewUtils2.setRoundedBackground(
                    view = this,
                    color = resolveColor(context = this@HPDeliveryInfoWidgetView.context, colorData = item?.bgColor)
                        ?: ContextCompat.getColor(
                            context,
                            R.color.color_transparent
                        ),
                    cornerRadius = floatArrayOf(
                        mainLayoutRadiusTL,
                        mainLayoutRadiusTL,
                        mainLayoutRadiusTR,
                        mainLayoutRadiusTR,
                        mainLayoutRadiusBL,
                        mainLayoutRadiusBL,
                        mainLayoutRadiusBR,
                        mainLayoutRadiusBR
                    )
                )
            }


        }
    }

}
