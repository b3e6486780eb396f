/*
 * Serializable payload naming which button was tapped, read by the type 2 renderer's rebindView.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.v2.type2

import java.io.Serializable

class CrystalSnippetType2ButtonPayload(val buttonType: CrystalSnippetType2ButtonType) :
    Serializable
