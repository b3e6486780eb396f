/*
 * Empty Serializable marker type; SnippetData2 implements it and holds lists of it.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import java.io.Serializable

interface SnippetItem : Serializable
