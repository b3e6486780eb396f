package com.zomato.ui.lib.data.action

import java.io.Serializable

/**
 * Action that sends the user to the app's own settings page (to grant a permission), after which
 * the result is handled again; it carries no fields.
 */
class ResultActionData : Serializable
