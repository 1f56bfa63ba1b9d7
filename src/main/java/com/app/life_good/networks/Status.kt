/*
 * Request states carried with each Resource; SafeApiRequest sets only SUCCESS and ERROR.
 */
package com.app.life_good.networks

enum class Status{
    SUCCESS,
    ERROR,
    LOADING,
    Pending
}
