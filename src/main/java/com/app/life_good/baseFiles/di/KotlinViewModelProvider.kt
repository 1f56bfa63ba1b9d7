/*
 * Returns the ViewModel of class VM from owner's store, calling factory only when none is stored
 * yet; the anonymous factory ignores the requested class and casts factory's result unchecked.
 */
package com.app.life_good.baseFiles.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

object KotlinViewModelProvider {
    inline fun <reified VM : ViewModel> of(owner: ViewModelStoreOwner, crossinline factory: () -> VM): VM =
        ViewModelProvider(owner, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = factory() as T
        }).get(VM::class.java)
}
