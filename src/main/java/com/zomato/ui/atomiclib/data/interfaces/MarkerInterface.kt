/*
 * Empty marker interface with no members; it only tags the types that implement it.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface MarkerInterface
