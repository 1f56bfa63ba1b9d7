package com.app.life_good.networks

import com.app.life_good.model.PostData

/**
 * Thin suspend wrapper; the result type is whatever Api.signupOTP returns.
 */
suspend fun hitOTP(api: Api,userData: PostData) = api.signupOTP(userData)
