/*
 * Registers four view models with Kodein, one instance per AppCompatActivity through
 * AndroidLifecycleScope singletons. Each is built by KotlinViewModelProvider.of from a factory
 * lambda whose single constructor argument is resolved from the container with instance().
 */
package com.app.life_good.view.activities

import androidx.appcompat.app.AppCompatActivity
import com.app.life_good.baseFiles.di.KotlinViewModelProvider
import com.app.life_good.viewmodel.BeneficierViewModel
import com.app.life_good.viewmodel.HomeViewModel
import com.app.life_good.viewmodel.LoginViewModel
import com.app.life_good.viewmodel.ViewCountViewModel
import org.kodein.di.Kodein
import org.kodein.di.android.x.AndroidLifecycleScope
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.scoped
import org.kodein.di.generic.singleton

val presentationModule = Kodein.Module("activitiesPresentationModule") {

    // The injecting activity is the scope context passed to KotlinViewModelProvider.of, so only
    // AppCompatActivity receivers match this binding.
    bind<LoginViewModel>() with scoped<AppCompatActivity>(AndroidLifecycleScope).singleton {
        KotlinViewModelProvider.of(context) {

            // instance() infers its type from the constructor parameter, so a binding for that
            // type must exist elsewhere in the graph.
            LoginViewModel(instance())
        }
    }

    bind<HomeViewModel>() with scoped<AppCompatActivity>(AndroidLifecycleScope).singleton {
        KotlinViewModelProvider.of(context) {
            HomeViewModel(instance())
        }
    }

    bind<BeneficierViewModel>() with scoped<AppCompatActivity>(AndroidLifecycleScope).singleton {
        KotlinViewModelProvider.of(context) {
            BeneficierViewModel(instance())
        }
    }

    bind<ViewCountViewModel>() with scoped<AppCompatActivity>(AndroidLifecycleScope).singleton {
        KotlinViewModelProvider.of(context) {
            ViewCountViewModel(instance())
        }
    }
}
