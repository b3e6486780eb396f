package com.zomato.ui.lib.organisms.snippets.crystal.data

import java.io.Serializable

/**
 * Base of the crystal payloads that the crystal screen operates on (gold snippet and its states).
 */
open class CrystalOperations : Serializable
