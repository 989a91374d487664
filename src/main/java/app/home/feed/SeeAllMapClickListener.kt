package app.home.feed

import android.content.Intent
import android.view.View
import com.elveria.sheshu.function.homepage.ui.HomeJalroBexActivity

/**
 * "See all" of my groups on the profile: back to the home screen, whose tabs list all my groups.
 * The home screen already in the task is brought to the front (the screens above it close).
 */
object SeeAllMapClickListener : View.OnClickListener {

    override fun onClick(v: View) {
        val intent = Intent(v.context, HomeJalroBexActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        if (v.context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        v.context.startActivity(intent)
    }
}
