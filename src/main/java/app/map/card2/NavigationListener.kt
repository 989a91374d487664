package app.map.card2

/** The navigation app picked in [NavigationDialog]: the first (AMap) or the second (Baidu) one. */
interface NavigationListener {
    fun onFirstChoice()
    fun onSecondChoice()
}
