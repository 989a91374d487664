package app.ui.map

/** The choice made in a [MapCardDialog]. */
interface MapCardCallback {
    fun onCamera()
    fun onAlbum()
}
