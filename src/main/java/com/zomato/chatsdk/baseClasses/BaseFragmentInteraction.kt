package com.zomato.chatsdk.baseClasses

/**
 * Implemented by chat fragments that can host nested content, such as the chat window with its
 * form sheet.
 */
interface BaseFragmentInteraction {
    /**
     * True while the fragment currently acts as the parent of nested content.
     */
    val isNestedParent: Boolean
}
