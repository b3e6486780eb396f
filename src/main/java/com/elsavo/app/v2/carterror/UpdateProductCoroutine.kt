/*
 * Applies a changed product to every widget config that shows it. Matching cart-error rows get the
 * new product and a recomputed stepper state; matching items inside horizontal product lists get
 * the product and a recomputed button state. Configs are changed in place. Error rows are
 * republished only when at least one matched, while each horizontal list is sent to
 * horizontalProductObserver as a copy whether or not anything matched.
 */
package com.elsavo.app.v2.carterror

import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.widgets.hpcartitemerror.HPCartItemErrorWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HPHorizontalProductsWidgetConfig
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.v2.utilities.extractWidgetConfigs

class UpdateProductCoroutine(
    private val viewModel: HPCartErrorVM,
    private val product: ProductV2
) {
    fun execute() {
        val currentWidgetConfigs = viewModel.widgetConfigs
        var hasShouldUpdate = false
        // Error rows must match on both id and variantId.
        currentWidgetConfigs.filterIsInstance<HPCartItemErrorWidgetConfig>()
            .filter { config ->
                config.product?.id == product.id && config.product?.variantId == product.variantId
            }.forEach { config ->
                config.product = product
                config.stepperState = HPCartItemErrorWidgetConfig.getStepperState(config.product)

                hasShouldUpdate = true
            }

        // Publishes once after all rows are updated, and only if at least one matched.
        if (hasShouldUpdate) {
            viewModel.widgetConfigsLiveData.value = extractWidgetConfigs(currentWidgetConfigs)
        }

        currentWidgetConfigs.filterIsInstance<HPHorizontalProductsWidgetConfig>()
            .forEach { config ->
                config.widgets?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                    ?.filter { subConfig ->
                        subConfig.product?.id == product.id
                    }
                    ?.forEach { subConfig ->
                        subConfig.product = product
                        // Passes whether the item was in PROGRESS before the update, so
                        // getButtonState sees the earlier progress flag.
                        subConfig.buttonState =
                            HPHorizontalProductWidgetConfig.getButtonState(
                                subConfig.buttonState is HPAddToCartViewV2.State.PROGRESS,
                                subConfig
                            )
                    }
                // Every list is sent as a copy, including one with null widgets or no match.
                viewModel.horizontalProductObserver.update(config.copy())
            }
    }
}
