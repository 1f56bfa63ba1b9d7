/*
 * Signals an unauthorized API response, thrown as an IOException.
 */
package com.app.life_good.common

import java.io.IOException

class UnAuthorizedAdiException(message: String) : IOException(message)
