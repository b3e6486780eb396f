package com.elsavo.app.v2.webpage

/**
 * The object the web page's scripts reach as "JSBridge".
 */
class JsBridge
