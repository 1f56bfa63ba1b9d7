/*
 * Signs a user in through a username and password form, Google sign-in or Facebook login, and each
 * path ends in a call on the injected LoginViewModel. onCreate builds the progress HUD and both
 * sign-in clients in initialize() before it wires the buttons and registers the observers. The
 * Google result comes back through onActivityResult with request code type. The Facebook result is
 * forwarded to callbackManager, whose callback fetches the Graph profile and passes it to
 * OnSuccess. The observers show the loader while loading; on success they store the user in Prefs
 * and either return RESULT_OK to the caller or open MainActivity, then finish.
 */
package com.app.life_good.view.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.lifecycle.Observer

import com.app.life_good.R
import com.app.life_good.baseFiles.presentation.activity.BaseActivity
import com.app.life_good.common.CommonClass
import com.app.life_good.common.DataNames
import com.app.life_good.common.Prefs
import com.app.life_good.model.PostData
import com.app.life_good.model.UserData
import com.app.life_good.model.UserDataList
import com.app.life_good.networks.Resource
import com.app.life_good.networks.Status
import com.app.life_good.viewmodel.LoginViewModel
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.kaopiz.kprogresshud.KProgressHUD

import java.net.URL
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_login.*

import org.json.JSONException
import org.json.JSONObject
import org.kodein.di.generic.instance

class LoginActivity : BaseActivity(), View.OnClickListener {
    /**
     * Resolved lazily through Kodein, so the view model is looked up on first use, which is the
     * observer setup in onCreate.
     */
    private val viewModel by instance<LoginViewModel>()
    /**
     * Created in initialize(); onActivityResult dereferences it with !!, so initialize() must run
     * before any result arrives.
     */
    private var callbackManager: CallbackManager? = null
    lateinit var loader: KProgressHUD
    lateinit var mGoogleSignInClient: GoogleSignInClient
    /**
     * Request code for the Google sign-in intent, matched again in onActivityResult; its value is
     * 1.
     */
    var type = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loader = CommonClass.progressBar(this, getString(R.string.please_wait))
        initialize()

        // The !! throws if Prefs.with returns null, so a missing Prefs store fails here, before
        // the buttons are wired.
        val prefs = Prefs.with(this)?.all!!
        Log.e("prefs: ", prefs.toString())
        btnLogin.setOnClickListener(this)
        btnGoogle.setOnClickListener(this)
        btnFacebook.setOnClickListener(this)
        observerLoginData()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_login
    }

    /**
     * Only the username is checked: an empty field shows the invalid-username toast, moves focus
     * there and returns false. Any password, even an empty one, passes.
     */
    fun validate(): Boolean {
        if (edtUsername.text!!.length == 0) {
            CommonClass.showToast(
                    getString(R.string.invalid_username)
                    , this
            )
            edtUsername.requestFocus()
            return false
        }


        return true
    }


    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnLogin -> {
                if (validate()) {
                    val tokenId = Prefs.with(this)?.getString(DataNames.FIREBASE_TOKEN, "") ?: ""

                    val userData = UserData(username = edtUsername.text.toString(), password = edtpswd.text.toString(),  device_token = Prefs.with(this)?.getString(DataNames.FIREBASE_TOKEN, "") ?: "")
                    val data = PostData(userData)
                    // This map is what reaches loginnApi, with the keys uid, password and
                    // device_token; the device token becomes "" when Prefs is null or no Firebase
                    // token is stored.
                    val hashMap=HashMap<String, Any>()
                    hashMap["uid"]=edtUsername.text.toString()
                    hashMap["password"]=edtpswd.text.toString()
                    hashMap["device_token"]=Prefs.with(this)?.getString(DataNames.FIREBASE_TOKEN, "")?:""
                    // the password is left out of the log
                    Log.e("data",hashMap.filterKeys { key -> key != "password" }.toString())
                    viewModel.loginnApi(hashMap)

                }

            }
            // Launched for a result with request code type, so the account comes back through
            // onActivityResult.
            R.id.btnGoogle -> startActivityForResult(mGoogleSignInClient.signInIntent, type)
            R.id.btnFacebook -> performLogin()

        }

    }


    private fun observerLoginData() {
        // Both observers are bound to this activity's lifecycle; the success and error handlers
        // dismiss the loader that the LOADING state showed.
        viewModel.loginData.observe(this, Observer {
            when (it.code) {

                Status.SUCCESS -> {
                    successAction(it)
                }

                Status.ERROR -> errorAction(it.message)

                Status.LOADING -> {
                    loader.show()
                }
            }
        })
        viewModel.validate.observe(this, Observer {
            when (it.code) {

                Status.SUCCESS -> {
                    successooAction(it)
                }

                Status.ERROR -> errorAction(it.message)

                Status.LOADING -> {
                    loader.show()
                }
            }
        })
    }

    /**
     * Stores the raw response data as USER_DATA, unlike successAction, which unwraps a user
     * object; null data is routed to errorAction.
     */
    private fun successooAction(it: Resource<Any>) {
        loader.dismiss()
        if (it.data != null) {

            Prefs.with(this)?.save(DataNames.USER_DATA, it.data)
            Log.e("id", it.data.toString())

            CommonClass.showToast(it.message!!, this)
            // callingActivity is non-null only when this screen was started for a result. In that
            // case it hands RESULT_OK back instead of opening MainActivity.
            if (callingActivity != null) setResult(RESULT_OK)
            else startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            errorAction(it.message!!)
        }
    }

    /**
     * The message must be non-null, because !! throws otherwise.
     */
    private fun errorAction(msg: String?) {
        loader.dismiss()
        CommonClass.showToast(
                msg!!
                , this
        )
    }

    private fun successAction(it: Resource<UserDataList>) {
        loader.dismiss()
        if (it.data != null) {
            if (it.data != null) {

                val data = it.data
                // Prefers the user field and falls back to data. The top-level token is copied
                // onto that object so the stored USER_DATA carries it; if both fields are null,
                // null is saved.
                val user = data.user ?: data.data
                user?.token = data.token
                Prefs.with(this)?.save(DataNames.USER_DATA, user)
                CommonClass.showToast(
                        it.message!!
                        , this
                )

                if (callingActivity != null) setResult(RESULT_OK)
                else startActivity(Intent(this, MainActivity::class.java))
                finish()
            } else {
                errorAction(it.message)
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored, so a cancelled Google or Facebook flow leaves
        // the screen as it is.
        if (resultCode == RESULT_OK) {
            callbackManager!!.onActivityResult(requestCode, resultCode, data)
            // The Google branch runs only when the request code equals type and an intent came
            // back.
            if (requestCode == type && data != null) {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                getGoogleAccountInfo(task)
            } else if (requestCode == 1500) {

                // For request code 1500 the activity passes RESULT_OK up to its own caller and
                // closes.
                val resultIntent = Intent()
                resultIntent.flags = Activity.RESULT_OK
                setResult(RESULT_OK, resultIntent)
                finish()
            }
        }
    }

    fun OnSuccess(`object`: JSONObject?, response: GraphResponse?) {
        try {

            val image = "http://graph.facebook.com/" + `object`!!.getString("id") + "/picture?type=large"
            val id = `object`.getString("id")
            val name = `object`.getString("name")
            val email: String = if (`object`.has("email")) {
                `object`.getString("email")
            } else {
                `object`.getString("id") + "@facebook.com"

            }
            val token = Prefs.with(this)?.getString(DataNames.FIREBASE_TOKEN, "")
            val userData = UserData(
                    name = name,
                    social_id = id,
                    type = "app",
                    email = email,
                    image = image
            )
            var dataa = PostData(userData)
            // Facebook logins pass 2 as the second argument, while Google passes 1.
            viewModel.loginApi(dataa, 2)


        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    fun getUserProfile() {
        val request = GraphRequest.newMeRequest(
                AccessToken.getCurrentAccessToken()
        ) { `object`, response ->
            OnSuccess(`object`, response)
        }
        val parameters = Bundle()
        // The Graph request asks only for these fields, and email may still be missing if the user
        // withheld it, which is why OnSuccess checks has("email").
        parameters.putString("fields", "id, name, email, gender, birthday, albums, age_range")
        request.parameters = parameters
        // Runs off the calling thread, and the lambda above delivers the response to OnSuccess.
        request.executeAsync()
    }

    fun getGoogleAccountInfo(completedTask: Task<GoogleSignInAccount>) {
        var image = ""
        // getResult rethrows the sign-in ApiException when the task failed; nothing here catches
        // it, so it propagates out of onActivityResult.
        val account: GoogleSignInAccount? = completedTask.getResult(ApiException::class.java)
        if (account!!.photoUrl != null) {
            // The photo URL is round-tripped through java.net.URL, which throws
            // MalformedURLException on a malformed string; with no photo, image stays "".
            image = URL(account.photoUrl.toString()).toString()
        }

        val token = Prefs.with(this)?.getString(DataNames.FIREBASE_TOKEN, "")
        val userData = UserData(
                email = account.email,
                social_id = account.id,
                name = account.displayName,
                image = image,
                type = "app"
        )
        var dataa = PostData(userData)
        viewModel.loginApi(dataa, 1)
    }

    fun initialize() {
        callbackManager = CallbackManager.Factory.create()
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build()
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
        // Clears any Google account signed in earlier, so each tap on the Google button starts a
        // fresh sign-in.
        mGoogleSignInClient.signOut()
    }

    fun performLogin() {
        // Starts the Facebook login. Its outcome reaches the callback below only after
        // onActivityResult forwards the result to callbackManager.
        LoginManager.getInstance().logInWithReadPermissions(this, listOf("email", "public_profile"))
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                // The loader is shown before the asynchronous profile request and is dismissed by
                // the view-model observers.
                loader.show()
                getUserProfile()
            }

            override fun onCancel() {
                Log.e("Facebook", "Facebook login cancelled")
            }

            override fun onError(exception: FacebookException) {
                exception.printStackTrace()
                // On an authorization error, any current access token is logged out, so the next
                // attempt starts without it.
                if (exception is FacebookAuthorizationException) {
                    val access = AccessToken.getCurrentAccessToken()
                    if (access != null) LoginManager.getInstance().logOut()
                }
            }
        })
    }

}
