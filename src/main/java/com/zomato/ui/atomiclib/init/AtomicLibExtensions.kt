package com.zomato.ui.atomiclib.init

/*
 * The resource helpers of [AtomicLibUtils] as extensions of the dimension resource id.
 */

/**
 * This dimension resource in whole pixels, as a size, from the application context.
 */
fun Int.getDimensionSize(): Int = AtomicLibUtils.getDimensionSize(this)

/**
 * This dimension resource in whole pixels, as an offset, from the application context.
 */
fun Int.getDimensionOffset(): Int = AtomicLibUtils.getDimensionOffset(this)
