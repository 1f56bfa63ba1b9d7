// Stand-in for kodein-di-framework-android-x: androidXModule and AndroidLifecycleScope.
package org.kodein.di.android.x

import android.app.Application
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import org.kodein.di.Kodein
import org.kodein.di.bindings.Scope
import org.kodein.di.bindings.ScopeRegistry
import org.kodein.di.bindings.StandardScopeRegistry
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance

/**
 * Binds only Application and Context, unlike the library's module, which also binds system
 * services. The scope keeps one registry per lifecycle owner and clears it on destroy.
 */
fun androidXModule(app: Application) = Kodein.Module("androidXModule") {
    bind<Application>() with instance(app)
    bind<Context>() with instance<Context>(app)
}

open class AndroidLifecycleScope private constructor() : Scope<LifecycleOwner> {
    companion object multiItem : AndroidLifecycleScope()

    private val map = HashMap<LifecycleOwner, ScopeRegistry>()

    override fun getRegistry(context: LifecycleOwner): ScopeRegistry = synchronized(map) {
        map.getOrPut(context) {
            StandardScopeRegistry().also { registry ->
                context.lifecycle.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event != Lifecycle.Event.ON_DESTROY) return
                        context.lifecycle.removeObserver(this)
                        registry.clear()
                        synchronized(map) { map.remove(context) }
                    }
                })
            }
        }
    }
}
