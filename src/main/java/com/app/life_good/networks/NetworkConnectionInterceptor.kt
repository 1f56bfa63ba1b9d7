package com.app.life_good.networks

import android.content.Context
import android.net.ConnectivityManager
import com.app.life_good.common.NoInternetException
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class NetworkConnectionInterceptor(context: Context) : Interceptor {
    private val applicationContext = context.applicationContext

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isInternetAvailable()) throw NoInternetException("Make sure you have an active internet connection")
        // The view models report only NoInternetException, so a server that can't be reached or
        // doesn't answer in time comes back as one too, with what went wrong as its message.
        return try {
            chain.proceed(chain.request())
        } catch (e: IOException) {
            throw e as? NoInternetException ?: NoInternetException(e.message ?: e.toString())
        }
    }

    private fun isInternetAvailable(): Boolean {
        val manager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
