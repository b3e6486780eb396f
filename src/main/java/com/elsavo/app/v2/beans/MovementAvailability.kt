package com.elsavo.app.v2.beans

/**
 * Payload of the order details page's movement availability event; the page reads no fields of
 * it.
 */
class MovementAvailability
