package com.zomato.commons.events

import com.zomato.lifecycle.ChangeObserver

/**
 * An observer of EventBus events, written as a lambda.
 */
fun interface EventObserver : ChangeObserver<Event>
