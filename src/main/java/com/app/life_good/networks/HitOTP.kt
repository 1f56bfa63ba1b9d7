/*
 * Forwards the post data to api.signupOTP as a suspending call and returns its result.
 */
package com.app.life_good.networks

import com.app.life_good.model.PostData

suspend fun hitOTP(api: Api,userData: PostData) = api.signupOTP(userData)
