/*
 * Internal runtime exception that carries a caller-supplied message for staggered grid errors.
 */
package com.zomato.ui.lib.organisms.snippets.staggered_horizontal

internal class StaggeredGridRVException(message: String) : RuntimeException(message)
