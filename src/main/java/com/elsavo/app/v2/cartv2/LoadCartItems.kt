package com.elsavo.app.v2.cartv2

import com.elsavo.app.v2.beans.Cart
import com.elsavo.app.v2.beans.CartItemsPOJO
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.network.NetworkConstants
import kotlin.jvm.internal.Ref

/**
 * The cart items step of the V3 cart load: the cart (CART_V2, read as CartItemsPOJO) is handed back
 * through [output] and [cart]; [isLoaded] tells the load that a cart came back, so the widgets are
 * built from it (otherwise the load shows the error or follows its action).
 */
internal suspend fun loadCartItems(
    output: Ref.ObjectRef<HPResponse<CartItemsPOJO>>,
    viewModel: HPCartV3VM,
    isLoaded: Ref.BooleanRef,
    cart: Ref.ObjectRef<Cart?>
) {
    val response = viewModel.getRepository().getAs(NetworkConstants.Endpoints.CART_V2, CartItemsPOJO::class.java)
    output.element = response
    cart.element = response.data?.response?.cart
    isLoaded.element = response.data?.response != null
}
