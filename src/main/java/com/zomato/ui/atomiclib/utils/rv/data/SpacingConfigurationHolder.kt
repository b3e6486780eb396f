package com.zomato.ui.atomiclib.utils.rv.data

/**
 * A snippet that carries its spacing, under the name some snippet data classes use.
 */
typealias SpacingConfigurationHolder = SpacingWrapper
