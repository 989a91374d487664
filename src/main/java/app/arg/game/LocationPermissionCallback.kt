package app.arg.game

import android.content.Intent
import app.common.PermissionDeniedHandler
import com.elveria.sheshu.function.map.SearchMapActivity

/**
 * The clue verification's location request: with every location permission granted, opens the
 * place search, whose pick comes back to the fragment as a LocationInfo event.
 */
class LocationPermissionCallback(private val fragment: JalroBexVerifyTrackFragment) : PermissionDeniedHandler() {

    override fun onGranted(permissions: List<String>, all: Boolean) {
        if (all && fragment.isAdded) {
            fragment.startActivity(Intent(fragment.requireContext(), SearchMapActivity::class.java))
        }
    }
}
