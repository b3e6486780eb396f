package com.zomato.ui.atomiclib.utils.rv.data

import java.io.Serializable

/**
 * Marker only; tags serializable list data and adds no members.
 */
interface DataMarker : Serializable
