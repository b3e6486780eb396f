/*
 * Empty marker interface; PositionEvent and ResetPositionEvent implement it to tag event objects.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface EventMarker
