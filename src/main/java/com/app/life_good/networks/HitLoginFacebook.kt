/*
 * Forwards the post data to api.logInFacebook as a suspending call and returns its result.
 */
package com.app.life_good.networks

import com.app.life_good.model.PostData

suspend fun hitLoginFacebook(api: Api,userData: PostData) = api.logInFacebook(userData)
