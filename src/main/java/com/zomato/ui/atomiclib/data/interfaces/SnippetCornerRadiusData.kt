/*
 * Serializable radii for the four corners; each defaults to 0f but is nullable, so callers may
 * pass null.
 */
package com.zomato.ui.atomiclib.data.interfaces

import java.io.Serializable

data class SnippetCornerRadiusData(
    val topLeftRadius: Float ?= 0f,
    val topRightRadius: Float ?= 0f,
    val bottomLeftRadius: Float ?= 0f,
    val bottomRightRadius: Float ?= 0f,
)  : Serializable
