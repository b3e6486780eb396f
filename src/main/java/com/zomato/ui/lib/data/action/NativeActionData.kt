package com.zomato.ui.lib.data.action

import java.io.Serializable

/**
 * Action of a cart button or sticky footer that the app handles natively rather than through a
 * click action; passed along to the listener, nothing reads its contents yet.
 */
class NativeActionData : Serializable
