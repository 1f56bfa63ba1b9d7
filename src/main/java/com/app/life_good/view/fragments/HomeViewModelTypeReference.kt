/*
 * Subclasses Kodein's TypeReference so the generic HomeViewModel type is captured at runtime.
 */
package com.app.life_good.view.fragments

import com.app.life_good.viewmodel.HomeViewModel
import org.kodein.di.TypeReference

class HomeViewModelTypeReference : TypeReference<HomeViewModel>() {

}
