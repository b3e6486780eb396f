package com.elsavo.app.v2.faq

import com.elsavo.app.v2.notification.utilities.RedirectionController

/** A redirection's type: its action type. */
val RedirectionController.RedirectionRequest.type: String?
    get() = actionType

/** A step handed over with the redirection (a [Runnable] among its args) to run once it is carried out. */
val RedirectionController.RedirectionRequest.postExecution: Runnable?
    get() = args.filterIsInstance<Runnable>().firstOrNull()

fun Runnable.invokeOnComplete() = run()
