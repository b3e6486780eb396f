package com.zomato.ui.atomiclib.data

import java.io.Serializable

/* * shimmer data class that holds whether the shimmer is shown */
data class ShimmerPayload(val show: Boolean) : Serializable
