/*
 * Callback through which a clicked drawer item is reported with its model.
 */
package com.app.life_good.intefaces

import com.app.life_good.model.DrawerModel

public interface DrawerCallbacks {
    fun onDrawerClicked(drawerItem: DrawerModel)
}
