package com.app.life_good

import com.app.life_good.networks.Api
import com.app.life_good.networks.NetworkConnectionInterceptor
import com.app.life_good.networks.Respository
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import org.kodein.di.generic.with

/**
 * KODEIN MODULE FOR OUR MAIN COMPONENT FOR DEPENDENCY INJECTION
 * Bind() is used here just to define how we want to create a new instance of something
 * We don't create new instance here by ourself instead Kodein does
 * We are just informing Kodein how can we create new instance
 * Kodein is capable to create new instance for all injected components if it knows how to do it
 */

 val appModule = Kodein.Module("appModule"){
     /**
      * [NetworkConnectionInterceptor] instance is used when building [Api] instance
      */
     bind<NetworkConnectionInterceptor>() with singleton { NetworkConnectionInterceptor(instance()) }
     /**
      * [Api] instance is always going to be the same ,so we used singleton
      */
     bind<Api>() with singleton { Api(instance()) }
     // Each singleton resolves its constructor argument through instance(), giving one shared
     // interceptor, Api and Respository chain for the app's lifetime.
     bind<Respository>() with singleton { Respository(instance()) }
 }
