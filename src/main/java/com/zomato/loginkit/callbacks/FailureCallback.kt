package com.zomato.loginkit.callbacks

/**
 * Optional listener passed along with an account create request.
 */
interface FailureCallback
