/*
 * Applies a quantity change to a product shown in horizontal product rails, then brings every rail
 * tile, the cart view model and its discount state in line with the server's answer. It first sets
 * a loading checkout status and puts a loading state on each matching tile. It then calls the
 * repository to remove or update the item. The result takes one of three paths: success, a plain
 * error, or an error carrying an alternate-product suggestion, which also opens a cart-error
 * redirection. Tiles are matched by product id across all rails, so a product shown in several
 * rails is updated in each.
 */
package com.elsavo.app.v2.cartv4

import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.beans.WidgetSection
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HPHorizontalProductsWidgetConfig
import kotlinx.coroutines.delay

internal suspend fun HorizontalAddToCartClickCoroutine(
	widgetConfigs: List<HPWidgetConfig>,
	viewModel: HPCartV4VM,
	productWidgetConfig: HPHorizontalProductWidgetConfig,
	product: ProductV2
) {
	// Keeps only the rails that contain a tile for this product id. A rail whose items list is
	// null counts as not matching.
	val filteredProducts = widgetConfigs.filterIsInstance<HPHorizontalProductsWidgetConfig>()
		.filter { section ->
			section.items?.let { items ->
				items.filterIsInstance<HPHorizontalProductWidgetConfig>()
					.filter { it.product?.id == product.id }
					.isNotEmpty()
			} ?: false
		}
	val sectionConfig = filteredProducts.getOrNull(0)
	// Takes the first matching tile's product from the first matching rail. If no rail holds the
	// product, the function returns before any state is touched.
	val currentProduct = sectionConfig?.items
		?.filterIsInstance<HPHorizontalProductWidgetConfig>()
		?.filter { it.product?.id == product.id }
		?.getOrNull(0)
		?.product
		?: return

	// Passing true here builds the loading variant of the checkout status. Every exit path below
	// rebuilds it with false, except the early return above.
	viewModel.checkoutStatus.value =
		viewModel.getInteractor().buildCheckoutStatus(true, viewModel.cartItems, viewModel.bottomSection.state?.cartSummary)
	// Typed quantities are applied immediately; button taps wait before hitting the cart API
	if (productWidgetConfig.addToCartAction !is HPAddToCartViewV2.Action.INPUT_BOX_DONE) {
		delay(800)
	}

	// Show the loading state on every rail that holds this product
	widgetConfigs.filterIsInstance<HPHorizontalProductsWidgetConfig>().forEach { section ->
		section.items?.let { items ->
			items.filterIsInstance<HPHorizontalProductWidgetConfig>()
				.filter { it.product?.id == product.id }
				.forEach {
					// Writes the caller's product, with its new quantity, into every copy of the
					// tile. The loading state is then built from that tile.
					it.product = product
					it.addToCartState = HPHorizontalProductWidgetConfig.buildAddToCartState(true, it)
					it.errorState = productWidgetConfig.errorState
				}
		}
		// Each rail is refreshed, including rails without a matching tile.
		viewModel.widgetRefresher.refresh(section)
	}

	product.quantity?.value!!
	// A null cartQuantity throws here, so the caller must set it first.
	val cartQuantity = product.cartQuantity!!
	// A quantity below 1 removes the item; for example, 0 calls removeFromCart, while 3 calls
	// updateCart with 3.
	val response = if (cartQuantity < 1) {
		viewModel.getRepository().removeFromCart(
			product.id,
			productWidgetConfig.sourcePage,
			true,
			productWidgetConfig.position,
			productWidgetConfig.sectionPosition,
			productWidgetConfig.trackingId,
			product.referenceId,
			viewModel.getInteractor().trackingSource,
			viewModel.getInteractor().trackingEnabled
		)
	} else {
		viewModel.getRepository().updateCart(
			cartQuantity,
			product.id,
			productWidgetConfig.sourcePage,
			true,
			productWidgetConfig.position,
			productWidgetConfig.sectionPosition,
			productWidgetConfig.trackingId,
			product.meta,
			null,
			product.referenceId,
			viewModel.getInteractor().trackingSource,
			viewModel.getInteractor().trackingEnabled
		)
	}

	// A non-null cart in the response is treated as success. Otherwise the error body decides
	// which error path runs.
	val cart = response.data?.cart
	if (cart != null) {
		val updatedProduct = cart.updatedProduct?.apply {
			// The server's product takes the max quantity of the tile's current product, or 999
			// when that is null.
			maxQuantity = currentProduct.maxQuantity ?: 999
		}
		widgetConfigs.filterIsInstance<HPHorizontalProductsWidgetConfig>().forEach { section ->
			section.items?.let { items ->
				items.filterIsInstance<HPHorizontalProductWidgetConfig>()
					.filter { it.product?.id == product.id }
					.forEach {
						it.product = updatedProduct
						it.addToCartState = HPHorizontalProductWidgetConfig.buildAddToCartState(false, it)
						it.errorState = productWidgetConfig.errorState
					}
			}
		}
		// The repository's cartData is replaced before the cart page and discount sections are
		// rebuilt from the same cart.
		viewModel.getRepository().cartData = cart
		viewModel.updateCartPage(cart, viewModel.getRepository().cartConfig)
		val sections: List<WidgetSection> = viewModel.getInteractor().getWidgetSections(cart)
		val cartDiscount = viewModel.getInteractor().getCartDiscount(sections)
		val additionalDiscount = viewModel.getInteractor().getAdditionalDiscount(sections)
		com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder.cartPostbackParams = cartDiscount?.discountKey
		viewModel.discountAppliedPage.value = cartDiscount?.appliedPage
		viewModel.discountUnlockPage.value = cartDiscount?.unlockPage
		viewModel.additionalDiscountAppliedPage.value = additionalDiscount?.appliedPage
		viewModel.additionalDiscountUnlockPage.value = additionalDiscount?.unlockPage
		// productUpdate is emitted only after the cart page and all four discount values have been
		// set.
		delay(300)
		viewModel.productUpdate.value = updatedProduct
		return
	}

	// Without a non-blank suggestion error message, the plain error path runs. It restores tiles
	// from loading but leaves their product as set above, and re-emits the caller's tile product.
	val errorData = viewModel.getInteractor().parseCartUpdateError(response.error?.error?.data)
	val suggestion = errorData?.alternateProductSuggestion
	val hasErrorMessage = !suggestion?.errorMessage.isNullOrBlank()
	if (!hasErrorMessage) {
		viewModel.checkoutStatus.value =
			viewModel.getInteractor().buildCheckoutStatus(false, viewModel.cartItems, viewModel.bottomSection.state?.cartSummary)
		viewModel.errorEvent.value = response.error
		widgetConfigs.filterIsInstance<HPHorizontalProductsWidgetConfig>().forEach { section ->
			section.items?.let { items ->
				items.filterIsInstance<HPHorizontalProductWidgetConfig>()
					.filter { it.product?.id == product.id }
					.forEach {
						it.addToCartState = HPHorizontalProductWidgetConfig.buildAddToCartState(false, it)
					}
			}
		}
		viewModel.productUpdate.value = productWidgetConfig.product
		return
	}

	viewModel.checkoutStatus.value =
		viewModel.getInteractor().buildCheckoutStatus(false, viewModel.cartItems, viewModel.bottomSection.state?.cartSummary)
	// The suggestion's error state is stored on the tapped tile first, then copied to every
	// matching tile.
	productWidgetConfig.errorState = suggestion?.errorState
	// Tiles switch to the suggested product, or keep the caller's product when the suggestion has
	// none.
	val replacementProduct = suggestion?.product ?: product
	widgetConfigs.filterIsInstance<HPHorizontalProductsWidgetConfig>().forEach { section ->
		section.items?.let { items ->
			items.filterIsInstance<HPHorizontalProductWidgetConfig>()
				.filter { it.product?.id == product.id }
				.forEach {
					it.product = replacementProduct
					it.addToCartState = HPHorizontalProductWidgetConfig.buildAddToCartState(false, it)
					it.errorState = productWidgetConfig.errorState
				}
		}
	}
	delay(100)
	viewModel.productUpdate.value = replacementProduct
	if (hasErrorMessage) {
		delay(100)
		// The redirection payload wraps the suggestion in a list with fixed source keys for the
		// modal and the alternate rail.
		viewModel.redirection.value = RedirectionController.RedirectionRequest(
			"CART_ERROR",
			JsonUtils.toJson(
				JsonUtils.toMap(
					"intent_error_products" to arrayListOf(suggestion),
					"intent_product_source_key" to "MODAL_CART",
					"intent_alternate_rail_source_key" to "ALTERNATE_RAIL_CART"
				)
			),
			arrayOf<Any>("cart")
		)
	}
}
