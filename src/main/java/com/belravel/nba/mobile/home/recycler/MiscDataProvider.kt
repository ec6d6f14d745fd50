package com.belravel.nba.mobile.home.recycler

/**
 * What the card holders need from the screen that shows them: the Activity, and the parameters the
 * app adds to every web card's address.
 */
interface MiscDataProvider {
    val activityRef: Any?
    val injectedParameters: Map<String, String>?
}
