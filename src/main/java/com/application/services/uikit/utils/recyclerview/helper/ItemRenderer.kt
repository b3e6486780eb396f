package com.application.services.uikit.utils.recyclerview.helper

/** A list renderer of [T] rows, whatever its holder. */
typealias ItemRenderer<T> = ItemViewBinder<T, *>
