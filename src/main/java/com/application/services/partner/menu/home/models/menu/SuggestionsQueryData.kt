package com.application.services.partner.menu.home.models.menu

/**
 * Query parameters for Suggestions API call
 *
 * [query] is the [String] that would be used to fetch suggestions matching params
 *
 * [entityType] is the entity type sent along with the query
 *
 * [inputFieldTag] is an optional tag identifying the input field the query belongs to
 *
 */
data class SuggestionsQueryData(val query: String?, val entityType: String, val inputFieldTag: String? = null)
