package com.zomato.ui.atomiclib.utils.rv.data

/**
 * The item animator a list asks for, by the name the API sends.
 */
enum class AnimatorType
