// Stand-in for Play services Task: an already completed task holding a result or an exception.
package com.google.android.gms.tasks

class Task<TResult>(private val result: TResult?, private val exception: Exception?) {
    fun <X : Throwable> getResult(exceptionType: Class<X>): TResult? {
        exception?.let { if (exceptionType.isInstance(it)) throw exceptionType.cast(it)!! else throw IllegalStateException(it) }
        return result
    }
}
