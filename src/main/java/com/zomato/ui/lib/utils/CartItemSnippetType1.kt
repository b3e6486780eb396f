package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.cart.cartItem.CartItemSnippetDataType1

/**
 * Subclassing captures the target type as a reusable token for Gson parsing.
 */
class CartItemSnippetType1 : TypeToken<CartItemSnippetDataType1>()
