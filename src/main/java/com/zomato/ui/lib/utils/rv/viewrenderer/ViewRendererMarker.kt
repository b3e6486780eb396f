/*
 * Declares an empty marker interface; implementing it adds no members or behavior.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

interface ViewRendererMarker
