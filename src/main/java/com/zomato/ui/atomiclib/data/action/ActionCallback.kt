package com.zomato.ui.atomiclib.data.action

/**
 * The callback of a dispatched click action (started, success, failure): the action context under
 * the name the click action helpers take it by.
 */
typealias ActionCallback = ActionContext
