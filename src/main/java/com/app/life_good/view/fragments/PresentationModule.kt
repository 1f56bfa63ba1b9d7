package com.app.life_good.view.fragments

import androidx.fragment.app.Fragment

import com.app.life_good.baseFiles.di.KotlinViewModelProvider
import com.app.life_good.viewmodel.BeneficierViewModel
import com.app.life_good.viewmodel.HomeViewModel
import com.app.life_good.viewmodel.LoginViewModel
import com.app.life_good.viewmodel.TaskViewModel

import org.kodein.di.Kodein
import org.kodein.di.android.x.AndroidLifecycleScope
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.scoped
import org.kodein.di.generic.singleton

// View models are kept per fragment lifecycle and built from the shared repository.
val presentationModule = Kodein.Module("fragmentsPresentationModule") {
    // Each live fragment gets its own instance, dropped when that fragment's lifecycle ends;
    // multiItem lets one fragment hold several of these view models at once.
    bind<HomeViewModel>() with scoped<Fragment>(AndroidLifecycleScope.multiItem).singleton {
        KotlinViewModelProvider.of(context) { HomeViewModel(instance()) }

    }

    // Same per-fragment scoping; context here is the fragment asking for it.
    bind<TaskViewModel>() with scoped<Fragment>(AndroidLifecycleScope.multiItem).singleton {
        KotlinViewModelProvider.of(context) { TaskViewModel(instance()) }
    }

    bind<LoginViewModel>() with scoped<Fragment>(AndroidLifecycleScope.multiItem).singleton {
        KotlinViewModelProvider.of(context) { LoginViewModel(instance()) }
    }

    bind<BeneficierViewModel>() with scoped<Fragment>(AndroidLifecycleScope.multiItem).singleton {
        KotlinViewModelProvider.of(context) { BeneficierViewModel(instance()) }
    }

}
