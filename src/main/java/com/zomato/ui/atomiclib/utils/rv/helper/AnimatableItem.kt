package com.zomato.ui.atomiclib.utils.rv.helper

/**
 * Tag interface for list items that take part in item animations and decorations.
 */
interface AnimatableItem
