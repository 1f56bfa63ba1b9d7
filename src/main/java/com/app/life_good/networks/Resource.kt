/*
 * Wraps a request's outcome as one of four states, each carrying a Status code: Success holds data
 * and a message, Error a non-null message, Loading and Pending neither.
 */
package com.app.life_good.networks

sealed class Resource<T>(val data: T? = null, val message: String? = null, val code: Status) {

    class Success<T>(data: T?, msg: String?, status: Status) : Resource<T>(data, msg, code = status)

    class Loading<T>( status: Status) : Resource<T>(code = status)

    class Pending<T>( status: Status) : Resource<T>(code = status)

    class Error<T>(message: String, status: Status) :
        Resource<T>(message = message, code = status)
}
