/*
 * Carries out one add-to-cart or remove-from-cart request for a product shown in the home screen's
 * horizontal rails, and updates every item that shows the same product id. run first finds a
 * matching item, looking in plain rails and then in tabbed rails, and keeps that item's current
 * product for rollback. It then puts all matching items in a loading state and calls the
 * repository. On success it copies the server's product, cart count, discounts and messages into
 * the items and the view model's live values; on failure it either swaps in a suggested product
 * and asks for a redirect, or publishes the error and restores the old product. The widget configs
 * are changed in place and republished through the view model.
 */
package com.elsavo.app.v2.home

import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CartUpdatePOJO
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.SignedInUserCache
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HPHorizontalProductsWidgetConfig
import com.elsavo.app.v2.widgets.hptabbedhorizontalproducts.HpTabbedHorizontalProductsWidgetConfig
import kotlinx.coroutines.delay

class HorizontalAddToCartCoroutine(
  private val widgets: List<HPWidgetConfig>,
  private val config: HPHorizontalProductWidgetConfig,
  private val product: ProductV2,
  private val viewModel: HPHomeVM
) {

  /**
   * Returns early, with no request sent, when no item shows the product or when the found item's
   * product is null.
   */
  suspend fun run() {
    val productToAdd = product
    // Find the item showing this product, first in plain rails, then in tabbed rails
    val rail = widgets.filterIsInstance<HPHorizontalProductsWidgetConfig>().filter { widget ->
      widget.items?.filterIsInstance<HPHorizontalProductWidgetConfig>()?.any {
        it.product?.id == productToAdd.id
      } == true
    }.firstOrNull()

    // rail is the first plain rail known to hold the product, so this lookup finds an item
    // whenever rail is non-null; the tabbed search runs only when no plain rail matched.
    var targetItem =
      rail?.items?.filterIsInstance<HPHorizontalProductWidgetConfig>()?.firstOrNull { it.product?.id == productToAdd.id }
    if (targetItem == null) {
      val tabProductRail =
        widgets.filterIsInstance<HpTabbedHorizontalProductsWidgetConfig>().filter { tabRail ->
          tabRail.productsConfig?.filterIsInstance<HPHorizontalProductWidgetConfig>()?.any {
            it.product?.id == productToAdd.id
          } == true
        }.firstOrNull()

      targetItem =
        tabProductRail?.productsConfig?.filterIsInstance<HPHorizontalProductWidgetConfig>()?.firstOrNull { it.product?.id == productToAdd.id }
    }

    // Captured before step 1 replaces each item's product with productToAdd, so the plain error
    // path can restore what was shown before the request.
    val itemToUpdate = targetItem ?: return
    val oldProduct = itemToUpdate.product ?: return

    // Wait briefly unless the quantity was confirmed from the input box
    if (config.action !is HPAddToCartViewV2.Action.INPUT_BOX_DONE) {
      delay(500L)
    }

    // 1. Show the loading state on every matching item
    widgets.filterIsInstance<HPHorizontalProductsWidgetConfig>().forEach { widgetRail ->
      widgetRail.items?.filterIsInstance<HPHorizontalProductWidgetConfig>()?.filter {
        it.product?.id == productToAdd.id
      }?.forEach {
        it.product = productToAdd
        it.addToCartState = HPHorizontalProductWidgetConfig.buildAddToCartState(true, it)
        it.errorNudge = config.errorNudge
      }
      viewModel.railRefresher.refresh(widgetRail)
    }
    widgets.filterIsInstance<HpTabbedHorizontalProductsWidgetConfig>().forEach { widgetRail ->
      widgetRail.productsConfig?.filterIsInstance<HPHorizontalProductWidgetConfig>()?.filter {
        it.product?.id == productToAdd.id
      }?.forEach {
        it.product = productToAdd
        it.addToCartState = HPHorizontalProductWidgetConfig.buildAddToCartState(true, it)
        it.errorNudge = config.errorNudge
      }
      viewModel.railRefresher.refresh(widgetRail)
    }

    // 2. API Call
    val cartQuantity = productToAdd.quantity?.cartQuantity!!
    // A null requiredQty or product id throws before any request is sent. Below 1 the product is
    // removed: 0 calls deleteFromCartV2, while 3 calls addToCartV2 with quantity 3.
    val requiredQty = productToAdd.requiredQty!!
    val response = if (requiredQty < 1) {
      viewModel.getRepository().deleteFromCartV2(
        productId = productToAdd.id!!,
        source = config.source,
        pageNo = config.sectionPosition,
        index = config.itemPosition,
        inputType = config.inputType,
        cartParams = productToAdd.cartParams
      )
    } else {
      viewModel.getRepository().addToCartV2(
        quantity = requiredQty,
        productId = productToAdd.id!!,
        source = config.source,
        pageNo = config.sectionPosition,
        index = config.itemPosition,
        inputType = config.inputType,
        trackingData = productToAdd.trackingData,
        cartParams = productToAdd.cartParams
      )
    }
    // The cast throws if data holds some other non-null type; a null data or a null response field
    // sends control to the error branch.
    val cartResponse = response.data as CartUpdatePOJO?
    val data = cartResponse?.response
    if (data != null) {
      val updatedProduct = data.product
      // availableQty comes from the product shown before the request, or is 999 when that was
      // null. If data.product is null, the matching items are given a null product.
      updatedProduct?.availableQty = oldProduct.availableQty ?: 999

      // Unlike step 1, no railRefresher call follows; the items reach the screen through the
      // homeWidgets values set further down.
      widgets.filterIsInstance<HPHorizontalProductsWidgetConfig>().forEach { widgetRail ->
        widgetRail.items?.filterIsInstance<HPHorizontalProductWidgetConfig>()?.filter {
          it.product?.id == productToAdd.id
        }?.forEach {
          it.product = updatedProduct
          it.addToCartState = HPHorizontalProductWidgetConfig.buildAddToCartState(false, it)
          it.errorNudge = config.errorNudge
        }
      }
      widgets.filterIsInstance<HpTabbedHorizontalProductsWidgetConfig>().forEach { widgetRail ->
        widgetRail.productsConfig?.filterIsInstance<HPHorizontalProductWidgetConfig>()?.filter {
          it.product?.id == productToAdd.id
        }?.forEach {
          it.product = updatedProduct
          it.addToCartState = HPHorizontalProductWidgetConfig.buildAddToCartState(false, it)
          it.errorNudge = config.errorNudge
        }
        // Set on every tabbed rail, whether or not it matched.
        widgetRail.resetProductRailScroll = false
      }

      val flyoutBarPage = data.cartDiscount
      flyoutBarPage?.homePage?.let { HPHomeVM.updateFlyoutBar(viewModel, it, widgets) }
      // homeWidgets gets a fresh HomeUiState after each page update, so observers see the flyout
      // bar change before the bottom spacer change.
      viewModel.homeWidgets.setValue(HPHomeVM.HomeUiState(extractWidgetConfigs(widgets)))

      val bottomSpacerPage = data.sampling
      bottomSpacerPage?.homePage?.let { HPHomeVM.updateBottomSpacer(viewModel, it, widgets) }
      viewModel.homeWidgets.setValue(HPHomeVM.HomeUiState(extractWidgetConfigs(widgets)))

      com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder.cartPostbackParams = flyoutBarPage?.postbackParams
      viewModel.catalogPageDiscount.setValue(flyoutBarPage?.catalogPage)
      viewModel.cartPageDiscount.setValue(flyoutBarPage?.cartPage)
      data.cartCount?.let {
        // updateCartCount receives the cached count before the next line overwrites it, so these
        // two steps must keep this order.
        BaseHPVM.updateCartCount(
          SignedInUserCache.signedInUserResponse?.cartProductsCount,
          it
        )
        (SignedInUserCache.signedInUserResponse)?.cartProductsCount = (it)
        viewModel.cartCount.setValue(it)
      }
      viewModel.productUpdate.setValue(updatedProduct)
      viewModel.universalListPopup.setValue(data.infoBottomSheet)

      viewModel.toast.setValue(data.toastMessageV2)
    } else {
      val errorPayload = response.error
      // Assumes the interactor is a HomeInteractor; any other type throws ClassCastException.
      val parsedError = (viewModel.getInteractor() as HomeInteractor).parseCartUpdateError(
        errorPayload?.error?.data
      )

      val suggestion = parsedError?.alternateProductSuggestion
      // True only when a suggestion exists and its searchQuery has non-whitespace text. A null
      // suggestion or a blank query takes the plain error path.
      val hasSuggestion = !suggestion?.searchQuery.isNullOrBlank()

      if (hasSuggestion) {
        // Overwritten first, so every matching item below takes the suggestion's nudge.
        config.errorNudge = suggestion!!.errorNudge
        // When the suggestion carries no product, the items keep the requested one.
        val newProduct = suggestion.product ?: productToAdd

        widgets.filterIsInstance<HPHorizontalProductsWidgetConfig>().forEach { widgetRail ->
          widgetRail.items?.filterIsInstance<HPHorizontalProductWidgetConfig>()?.filter {
            it.product?.id == productToAdd.id
          }?.forEach {
            it.product = newProduct
            it.addToCartState = HPHorizontalProductWidgetConfig.buildAddToCartState(false, it)
            it.errorNudge = config.errorNudge
          }
        }
        widgets.filterIsInstance<HpTabbedHorizontalProductsWidgetConfig>().forEach { widgetRail ->
          widgetRail.productsConfig?.filterIsInstance<HPHorizontalProductWidgetConfig>()?.filter {
            it.product?.id == productToAdd.id
          }?.forEach {
            it.product = newProduct
            it.addToCartState = HPHorizontalProductWidgetConfig.buildAddToCartState(false, it)
            it.errorNudge = config.errorNudge
          }
        }

        viewModel.productUpdate.setValue(newProduct)

        // Puts 100 ms between publishing the product and requesting the redirect.
        delay(100L)

        if (hasSuggestion) {
          viewModel.redirection.setValue(
            RedirectionController.RedirectionRequest(
              "CART_ERROR",
              JsonUtils.toJson(
                JsonUtils.toJsonMap(
                  ("intent_error_products" to arrayListOf(suggestion)),
                  ("intent_product_source_key" to "MODAL_HOME"),
                  ("intent_alternate_rail_source_key" to "ALTERNATE_RAIL_HOME")
                )
              ),
              arrayOf("home")
            )
          )
        }
      } else {
        // Items go back to the product they held before step 1 and leave the loading
        // state; the product published afterwards is the one from config, not the requested one.
        viewModel.error.setValue(response.error)

        // Only product and state are restored here; errorNudge keeps the value step 1 gave it.
        widgets.filterIsInstance<HPHorizontalProductsWidgetConfig>().forEach { widgetRail ->
          widgetRail.items?.filterIsInstance<HPHorizontalProductWidgetConfig>()?.filter {
            it.product?.id == productToAdd.id
          }?.forEach {
            it.product = oldProduct
            it.addToCartState = HPHorizontalProductWidgetConfig.buildAddToCartState(false, it)
          }
        }
        widgets.filterIsInstance<HpTabbedHorizontalProductsWidgetConfig>().forEach { widgetRail ->
          widgetRail.productsConfig?.filterIsInstance<HPHorizontalProductWidgetConfig>()?.filter {
            it.product?.id == productToAdd.id
          }?.forEach {
            it.product = oldProduct
            it.addToCartState = HPHorizontalProductWidgetConfig.buildAddToCartState(false, it)
          }
        }

        viewModel.productUpdate.setValue(config.product)
      }
    }
  }

}
