/*
 * Renders a product card from an HpProductCard2WidgetConfig. bind casts the config, then sets the
 * card width, shows or hides the image and sizes it, and fills the title and the two side texts.
 * It also sets the add-to-cart state from the quantity and sends counter changes to the config's
 * viewModel. Each change is sent as a copied config, so the bound data is not modified.
 */
package com.elsavo.app.v2.widgets.hpproductcard2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.elsavo.app.databinding.AddToCartItemBinding3
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.hpuikit.utilities.setCornerRadiusBackground
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.utilities.dpIntToPx
import com.elsavo.app.v2.utilities.dpIntToPxInt
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2 as ZomatoViewUtils2

class HpProductCard2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), HPWidgetView {

    /**
     * Inflated and attached to this view on first access, so the layout exists from the first bind
     * onward.
     */
    private val binding by lazy {
        AddToCartItemBinding3.inflate(LayoutInflater.from(context),this, true)
    }

    /**
     * The config must be an HpProductCard2WidgetConfig, or the cast throws ClassCastException.
     */
    override fun bind(config: HPWidgetConfig) {
        (config as HpProductCard2WidgetConfig).run {

            //Width
            binding.run {
                val width = config.width
                // A null, zero or negative width falls back to WRAP_CONTENT. A positive value such
                // as 160 is passed to the layout params unconverted, while the image size below is
                // converted from dp.
                val newWidth = if(width != null && width > 0) width else
                    LayoutParams.WRAP_CONTENT
                // Replaces any existing layout params, and the height is always WRAP_CONTENT.
                this@HpProductCard2View.layoutParams = ConstraintLayout.LayoutParams(newWidth,LayoutParams.WRAP_CONTENT)
            }

            //Bind Image
            ZomatoViewUtils2.setImageData(binding.image, productData?.image)

            // Bind Image Width Height
            val cont = binding.container
            val imageView = binding.image


            productData?.image?.let {
                imageView.visibility = true.toVisibility()

                val arWidth = it.width
                val arHeight = it.height

                // The size is overridden only when both dimensions are present; otherwise the
                // layout's own constraints stay in force.
                if (arWidth != null && arHeight != null) {

                    // Cloning the current constraints keeps every other rule and changes only the
                    // image size. For example, 80 by 60 is converted from dp to px before it is
                    // applied.
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(cont)
                    constraintSet.constrainHeight(imageView.id, arHeight.dpIntToPxInt())
                    constraintSet.constrainWidth(imageView.id, arWidth.dpIntToPxInt())

                    constraintSet.applyTo(cont)
                }
            } ?: kotlin.run {
                // Without image data the image view is hidden.
                imageView.visibility = false.toVisibility()
            }

            //Bind Title
            val textData = TextData3.create(34, productData?.heading)

            ZomatoViewUtils2.setTextData(binding.title,textData)


            //Bind Right Text
            val textData1 = TextData3.create(34, productData?.subHeading)
            StaticViewBinder.bindText(binding.rightText,textData1)

            //Bind Left Text
            val textData2 = TextData3.create(34, productData?.subHeading2)

            StaticViewBinder.bindText(binding.leftText,textData2)

            //Bind quantity
            val state = productData?.quantity?.takeIf{ it > 0 }?.let{ quan ->
                HPAddToCartViewV2.State.ENABLED(quan, true, 999, 0)
            } ?: kotlin.run{
                HPAddToCartViewV2.State.IDEAL("ADD", productData?.quantity, true, 999, 0)
            }

            val addToCart = binding.addToCart
            addToCart.setState(state)
            // Nothing is sent when viewModel is null. Otherwise a copy receives the new count as
            // updatedQty, so the bound config's product data stays unchanged.
            addToCart.counterUpdate = { action ->
                viewModel?.let{ vm ->
                    val copiedConfig = config.copy() as HpProductCard2WidgetConfig
                    copiedConfig.productData?.updatedQty = action.count
                    vm.onWidgetAction(copiedConfig,"ADD_TO_CART_ACTION")
                }
            }

            val cardContainer = binding.container
            // The rounded, stroked white background is rebuilt on every bind.
            cardContainer.setCornerRadiusBackground(ContextCompat.getColor(cardContainer.context, R.color.white),cornerRadius = 20.dpIntToPx(),strokeColor = ContextCompat.getColor(cardContainer.context, R.color.sushi_grey_200), strokeWidth = 1.dpIntToPxInt())

        }
    }

    /**
     * Always returns null, so this card supplies no scroll state key.
     */
    override fun getScrollStateKey(): String? {
        return null
    }
}
