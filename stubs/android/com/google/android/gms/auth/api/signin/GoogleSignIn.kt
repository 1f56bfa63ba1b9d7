// Stand-in for Google sign-in: the sign-in intent carries the stub.signin.* account, read back from the result intent.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

class GoogleSignInOptions private constructor(internal val email: Boolean) {
    class Builder(options: GoogleSignInOptions) {
        private var email = options.email
        fun requestEmail() = apply { email = true }
        fun build() = GoogleSignInOptions(email)
    }

    companion object {
        @JvmField val DEFAULT_SIGN_IN = GoogleSignInOptions(false)
    }
}

class GoogleSignInAccount(val id: String?, val email: String?, val displayName: String?, val photoUrl: Uri?)

class GoogleSignInClient internal constructor(private val options: GoogleSignInOptions) {
    /**
     * The account is put in the sign-in intent itself from system properties. The real intent
     * opens Google's account picker, and the account comes back only in the result.
     */
    val signInIntent: Intent
        get() = Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").apply {
            putExtra(KEY_ID, System.getProperty("stub.signin.id", "1000000001"))
            putExtra(KEY_NAME, System.getProperty("stub.signin.name", "Test User"))
            if (options.email) putExtra(KEY_EMAIL, System.getProperty("stub.signin.email", "test.user@example.com"))
            System.getProperty("stub.signin.photo")?.takeIf { it.isNotEmpty() }?.let { putExtra(KEY_PHOTO, it) }
        }

    fun signOut() = Task<Void>(null, null)
}

object GoogleSignIn {
    @JvmStatic fun getClient(activity: Activity, options: GoogleSignInOptions) = GoogleSignInClient(options)

    @JvmStatic fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val id = data?.getStringExtra(KEY_ID) ?: return Task(null, ApiException(12501))
        val account = GoogleSignInAccount(id, data.getStringExtra(KEY_EMAIL), data.getStringExtra(KEY_NAME),
            data.getStringExtra(KEY_PHOTO)?.let { Uri.parse(it) })
        return Task(account, null)
    }
}

private const val KEY_ID = "googleSignInAccount.id"
private const val KEY_NAME = "googleSignInAccount.name"
private const val KEY_EMAIL = "googleSignInAccount.email"
private const val KEY_PHOTO = "googleSignInAccount.photo"
