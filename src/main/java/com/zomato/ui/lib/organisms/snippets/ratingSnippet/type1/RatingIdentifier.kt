/*
 * Wraps a string id as an Identifiable and exposes it unchanged through id.
 */
package com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1

import com.zomato.ui.atomiclib.data.interfaces.Identifiable

class RatingIdentifier(override val id: String) : Identifiable
