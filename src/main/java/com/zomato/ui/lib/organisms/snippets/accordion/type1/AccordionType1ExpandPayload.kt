/*
 * Serializable rebind payload asking an accordion row to expand or collapse; a null flag is
 * ignored.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type1

import java.io.Serializable

data class AccordionType1ExpandPayload(
    val shouldExpand: Boolean?
) : Serializable
