package com.zomato.ui.atomiclib.utils.rv.data

/**
 * The four edge spacings under the name some snippet data classes use.
 */
typealias SpacingConfiguration = Spacing
