/*
 * Exception subclass that carries only a message string.
 */
package com.zomato.ui.lib.organisms.snippets.helper

class VideoPlayerException(message: String) : Exception(message)
