package com.zomato.ui.lib.utils

/**
 * Marks the host object that the UI library is given as its callback and page listener
 * (UiInitProvider.setCallback / setPageListener).
 */
interface ArSource
