/*
 * Gson TypeToken subclass that captures CartHeaderSnippetData as a runtime Type for
 * deserialization.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.cart.cartheader.CartHeaderSnippetData

class CartHeaderSnippetTypeToken : TypeToken<CartHeaderSnippetData>()
