// Stand-in for the Facebook SDK core: access token, callbacks, exceptions and the "me" graph request answered from stub.signin.* properties.
package com.facebook

import android.content.Intent
import android.os.Bundle
import org.json.JSONObject

class AccessToken(val token: String, val userId: String, val permissions: Set<String>) {
    companion object {
        private var current: AccessToken? = null
        @JvmStatic fun getCurrentAccessToken() = current
        @JvmStatic fun setCurrentAccessToken(accessToken: AccessToken?) {
            current = accessToken
        }
    }
}

interface CallbackManager {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    object Factory {
        @JvmStatic fun create(): CallbackManager = CallbackManagerImpl()
    }
}

/** Passes an activity result to the handler registered for its request code. */
class CallbackManagerImpl : CallbackManager {
    internal val handlers = HashMap<Int, (Int, Intent?) -> Unit>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val handler = handlers[requestCode] ?: return false
        handler(resultCode, data)
        return true
    }
}

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)
    fun onCancel()
    fun onError(error: FacebookException)
}

open class FacebookException(message: String? = null) : RuntimeException(message)

class FacebookAuthorizationException(message: String? = null) : FacebookException(message)

class GraphResponse(val jsonObject: JSONObject?)

class GraphRequest private constructor(private val accessToken: AccessToken?, private val callback: GraphJSONObjectCallback) {
    fun interface GraphJSONObjectCallback {
        fun onCompleted(obj: JSONObject?, response: GraphResponse?)
    }

    var parameters = Bundle()

    /**
     * Calls the callback at once on the calling thread, with values built from the token and
     * system properties. The real SDK sends a Graph API request and answers later.
     */
    fun executeAsync() {
        val obj = accessToken?.let { token ->
            val values = mapOf(
                "id" to token.userId,
                "name" to System.getProperty("stub.signin.name", "Test User"),
                "email" to System.getProperty("stub.signin.email", "test.user@example.com").takeIf { "email" in token.permissions }
            )
            val fields = parameters.getString("fields")?.split(",")?.map { it.trim() } ?: listOf("id", "name")
            JSONObject().apply { fields.forEach { f -> values[f]?.takeIf { it.isNotEmpty() }?.let { put(f, it) } } }
        }
        callback.onCompleted(obj, GraphResponse(obj))
    }

    companion object {
        @JvmStatic fun newMeRequest(accessToken: AccessToken?, callback: GraphJSONObjectCallback) = GraphRequest(accessToken, callback)
    }
}
