/*
 * Three singleton outcomes an action can report: succeeded, failed or still pending.
 */
package com.elsavo.app.v2.beans

sealed class ActionResult {
    object Success : ActionResult()
    object Failure : ActionResult()
    object Pending : ActionResult()
}
