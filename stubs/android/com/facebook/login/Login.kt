// Stand-in for Facebook login: LoginManager signs in at once as the stub.signin.* account and reports through the registered callback.
package com.facebook.login

import android.app.Activity
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import java.util.UUID

class LoginResult(val accessToken: AccessToken, val recentlyGrantedPermissions: Set<String>)

class LoginManager private constructor() {
    private var callback: FacebookCallback<LoginResult>? = null
    private var pending: LoginResult? = null

    fun logInWithReadPermissions(activity: Activity, permissions: Collection<String>) {
        val token = AccessToken(UUID.randomUUID().toString(), System.getProperty("stub.signin.id", "1000000001"), permissions.toSet())
        AccessToken.setCurrentAccessToken(token)
        pending = LoginResult(token, token.permissions)
        deliver()
    }

    fun registerCallback(callbackManager: CallbackManager?, callback: FacebookCallback<LoginResult>) {
        this.callback = callback
        deliver()
    }

    fun logOut() {
        AccessToken.setCurrentAccessToken(null)
    }

    private fun deliver() {
        val result = pending ?: return
        val cb = callback ?: return
        pending = null
        cb.onSuccess(result)
    }

    companion object {
        private val instance = LoginManager()
        @JvmStatic fun getInstance() = instance
    }
}
