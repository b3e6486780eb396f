/*
 * Plain holder pairing a date filter with a nullable visibility flag.
 */
package com.application.services.partner.order.models.reviews

data class FiltersConfig(val dateFilterConfig : DateFilter?, val filterVisible : Boolean?)
