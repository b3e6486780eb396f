package com.elsavo.app.v2.carterror

import com.elsavo.app.v2.beans.ProductPOJOV2
import com.elsavo.app.v2.beans.ProductResponseV2
import com.elsavo.app.v2.beans.ProductV2

/*
 * The product lookup's answer by the names the cart error screen reads it (the beans keep their
 * fields private behind getters).
 */

/** The lookup's response ([ProductPOJOV2.getResponse]). */
val ProductPOJOV2.data: ProductResponseV2?
    get() = getResponse()

/** The products found ([ProductResponseV2.getProducts]). */
val ProductResponseV2.products: List<ProductV2>?
    get() = getProducts()
