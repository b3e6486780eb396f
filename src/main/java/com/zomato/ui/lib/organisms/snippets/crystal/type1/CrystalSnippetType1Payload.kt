/*
 * Serializable partial-update payload carrying an index for the right button.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type1

import java.io.Serializable

class CrystalSnippetType1Payload(val index: Int) : Serializable
