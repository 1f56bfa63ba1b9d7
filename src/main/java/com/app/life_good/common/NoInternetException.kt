/*
 * Signals that no network connection exists, thrown as an IOException.
 */
package com.app.life_good.common

import java.io.IOException

class NoInternetException(message: String) : IOException(message)
