/*
 * Opens the given url through widget item 995 when clicked, using the fragment's context at click
 * time.
 */
package app.map.card2

import android.view.View
import app.widget.event.WidgetEventFactory

class MapUrlClickListener(
    private val url: String,
    private val fragment: MapCardAmapFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Opens the page for the given url
        WidgetEventFactory.Builder(fragment.context)
            .withItemCodeNumber(995)
            .putBundleValue("url", url)
            .open()
    }
}
