package com.application.services.partner.statistics.viewmodel

import com.application.services.partner.statistics.rendererdata.CardItemRendererData

/**
 * The state of one sales (or rejections) card holder: the card data it shows now.
 */
class CardItemViewModel {
    var cardData: CardItemRendererData? = null
}
