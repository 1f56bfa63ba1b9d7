package com.app.life_good.networks

import com.app.life_good.model.PostData

/**
 * Thin suspend wrapper; the result type is whatever Api.logInFacebook returns.
 */
suspend fun hitLoginFacebook(api: Api,userData: PostData) = api.logInFacebook(userData)
