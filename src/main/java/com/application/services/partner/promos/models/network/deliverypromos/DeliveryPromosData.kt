package com.application.services.partner.promos.models.network.deliverypromos

/**
 * The data block of the delivery promos call (promos, banners, filters, popup banner), named
 * DeliveryPromosData by the response envelope.
 */
typealias DeliveryPromosData = DeliveryPromosResponse
