package com.elsavo.app.v2.quicklinksdetail

import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.beans.CartDiscount
import com.elsavo.app.v2.beans.CartDiscountPage
import com.elsavo.app.v2.beans.CartUpdatePOJO
import com.elsavo.app.v2.beans.CartUpdateResponse
import com.elsavo.app.v2.beans.UniversalListPopupData
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetConfig
import com.google.gson.JsonElement

/*
 * The names the rail add-to-cart step (AddToCartClickCoroutine) reads the card, the cart update
 * and the cart requests by, over what they hold: the discount's postback params and its pages
 * (the home page's as the header, the catalog's as the detail, the cart's as the footer), the
 * sampling offer as the additional discount, the info sheet and the toast of the update.
 */

val CartDiscount.discountData: String? get() = postbackParams
val CartDiscount.headerPage: CartDiscountPage? get() = homePage
val CartDiscount.detailPage: CartDiscountPage? get() = catalogPage
val CartDiscount.footerPage: CartDiscountPage? get() = cartPage

val CartUpdateResponse.additionalDiscount: CartDiscount? get() = sampling
val CartUpdateResponse.popupData: UniversalListPopupData? get() = infoBottomSheet
val CartUpdateResponse.toast: HPToastPOJO? get() = toastMessageV2

/** The last action of the card's add-to-cart control. */
val HPHorizontalProductWidgetConfig.lastAction: HPAddToCartViewV2.Action? get() = addToCartAction

/** The least of the product that can be ordered. */
val HPHorizontalProductWidgetConfig.minQty: Int? get() = product?.quantity?.minOrderQuantity

/** The most of the product that can be ordered (what is available). */
val HPHorizontalProductWidgetConfig.maxQty: Int? get() = product?.availableQty

/**
 * Sets the product [productUid]'s quantity to [reqQty] for the card's source ([sourceKey], else
 * the cart source); the card's bounds ([minQty], [maxQty]) are checked by the server.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun BaseHPRepository.addToCartV2(
    reqQty: Int, productUid: Int?, sourceKey: String?, minQty: Int?, maxQty: Int?,
    cartSourceUid: String?, trackingData: JsonElement?, cartParams: String?
): HPResponse<CartUpdatePOJO> = addToCartV2(
    quantity = reqQty, productId = productUid ?: 0, source = sourceKey ?: cartSourceUid,
    trackingData = trackingData, cartParams = cartParams
)

/** Removes the product [productUid] from the cart for the card's source (see [addToCartV2]). */
@Suppress("UNUSED_PARAMETER")
suspend fun BaseHPRepository.deleteFromCartV2(
    productUid: Int?, sourceKey: String?, minQty: Int?, maxQty: Int?, cartSourceUid: String?, cartParams: String?
): HPResponse<CartUpdatePOJO> = deleteFromCartV2(
    productId = productUid ?: 0, source = sourceKey ?: cartSourceUid, cartParams = cartParams
)
