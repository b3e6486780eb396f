package com.zomato.ui.atomiclib.data.action

/**
 * Receives the outcome of a click action handed to an action handler; the handlers only pass it
 * along.
 */
interface ActionResultListener
