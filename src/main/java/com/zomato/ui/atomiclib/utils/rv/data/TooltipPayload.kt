/*
 * Serializable data class holding one flag, showTooltip, with equality by value.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import java.io.Serializable

data class TooltipPayload(val showTooltip: Boolean) : Serializable
