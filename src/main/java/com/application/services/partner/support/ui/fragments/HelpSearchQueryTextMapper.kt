/*
 * Turns a search query into its name text; a null query yields "null".
 */
package com.application.services.partner.support.ui.fragments

import com.application.services.partner.data.model.HelpSearchQuery

internal val HelpSearchQueryTextMapper = { query: HelpSearchQuery? -> query?.name.toString() }
