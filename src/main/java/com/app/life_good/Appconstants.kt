/*
 * Fixed base address for slider images and the store listing link.
 */
package com.app.life_good

const val IMAGE_BASE_URL ="http://203.0.113.5:8000/uploads/admin/slider/"
const val PLAYSTORE_LINK = "https://play.google.com/store/apps/details?id=com.app.life_good&referer="
