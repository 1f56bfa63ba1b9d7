// Stand-in for Facebook login: LoginManager starts a login screen for a result carrying the stub.signin.* account; the
// activity's CallbackManager hands that result to the callback registered with it.
package com.facebook.login

import android.app.Activity
import android.content.Intent
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.CallbackManagerImpl
import com.facebook.FacebookCallback
import java.util.UUID

class LoginResult(val accessToken: AccessToken, val recentlyGrantedPermissions: Set<String>)

class LoginManager private constructor() {
    fun logInWithReadPermissions(activity: Activity, permissions: Collection<String>) {
        activity.startActivityForResult(Intent("com.facebook.LOGIN")
            .putExtra(KEY_ID, System.getProperty("stub.signin.id", "1000000001"))
            .putStringArrayListExtra(KEY_PERMISSIONS, ArrayList(permissions)), REQUEST_CODE)
    }

    /**
     * A manager that is not a CallbackManagerImpl is skipped silently, so no callback gets
     * registered. The real SDK throws a FacebookException in that case.
     */
    fun registerCallback(callbackManager: CallbackManager?, callback: FacebookCallback<LoginResult>) {
        (callbackManager as? CallbackManagerImpl)?.handlers?.put(REQUEST_CODE) { resultCode, data ->
            val id = data?.getStringExtra(KEY_ID)
            if (resultCode != Activity.RESULT_OK || id == null) callback.onCancel()
            else {
                val token = AccessToken(UUID.randomUUID().toString(), id, data.getStringArrayListExtra(KEY_PERMISSIONS).orEmpty().toSet())
                AccessToken.setCurrentAccessToken(token)
                callback.onSuccess(LoginResult(token, token.permissions))
            }
        }
    }

    fun logOut() {
        AccessToken.setCurrentAccessToken(null)
    }

    companion object {
        private const val REQUEST_CODE = 64206
        private const val KEY_ID = "com.facebook.LOGIN.id"
        private const val KEY_PERMISSIONS = "com.facebook.LOGIN.permissions"
        private val instance = LoginManager()
        @JvmStatic fun getInstance() = instance
    }
}
