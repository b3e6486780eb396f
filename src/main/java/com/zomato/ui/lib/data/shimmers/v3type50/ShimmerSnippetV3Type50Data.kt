/*
 * Field-less list item whose type alone routes it to the shimmer renderer.
 */
package com.zomato.ui.lib.data.shimmers.v3type50

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

class ShimmerSnippetV3Type50Data : SnippetItem
