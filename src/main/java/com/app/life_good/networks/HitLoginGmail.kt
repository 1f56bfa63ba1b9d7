package com.app.life_good.networks

import com.app.life_good.model.PostData

/**
 * Thin suspend wrapper; the result type is whatever Api.logInGmail returns.
 */
suspend fun hitLoginGmail(api: Api,userData: PostData) = api.logInGmail(userData)
