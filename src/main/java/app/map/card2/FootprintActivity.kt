/*
 * Page that builds a footprint only from its arguments; initData loads nothing. initView parses
 * three JSON arguments, copies the places into the places list, and fills the title, the summary
 * and the empty hint. It then attaches a private adapter that reads that same list. A tap on a row
 * sends the place's name and coordinates to router code 16.
 */
package app.map.card2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.article.BaseTitleBarFragment
import app.util.JsonUtils
import app.widget.event.WidgetEventFactory
import com.elveria.sheshu.R
import com.elveria.sheshu.app.AppActivity
import com.elveria.sheshu.http.module.database.UserStatisticsVO
import com.elveria.sheshu.http.module.database.UserVO
import com.elveria.sheshu.http.module.map.MapAllPlacesVO
import com.elveria.sheshu.http.response.map.MapAllPlacesResponse

/**
 * A user's footprint (router code 39; a page despite its name): the places they posted from, each
 * with how many posts it has, and a summary line. The opener passes the data as JSON: "user_vo"
 * (UserVO), "vo" (the MapAllPlacesResponse of the footprint request) and "user_statistics_vo". A
 * tap on a place shows it on the map (code 16).
 */
class FootprintActivity : BaseTitleBarFragment<AppActivity<*>>() {

    private val places = ArrayList<MapAllPlacesVO>()

    override fun getLayoutId(): Int = R.layout.profile_footprint_fragment

    override fun isImmersionEnabled(): Boolean = true

    override fun initView() {
        // Each parsed result is treated as possibly null: a missing user gives an empty name,
        // missing places give an empty list, and missing statistics fall back to the counted post
        // total.
        val user = JsonUtils.fromJson(getString("user_vo"), UserVO::class.java)
        val response = JsonUtils.fromJson(getString("vo"), MapAllPlacesResponse::class.java)
        val statistics = JsonUtils.fromJson(getString("user_statistics_vo"), UserStatisticsVO::class.java)
        // Cleared first, so running initView again does not duplicate rows.
        places.clear()
        response?.data?.let { places.addAll(it) }

        setTitle(getString(R.string.profile_footprint_title, user?.username ?: ""))
        // The fallback post count adds each place's total, counting missing ones as 0. Places with
        // 3 posts, 5 posts and none give 8.
        val postCount = places.sumOf { it.article_info?.total ?: 0 }
        // The statistics' article_count, when present, is used in place of that sum.
        findViewById<TextView>(R.id.profile_footprint_summary).text =
            getString(R.string.profile_footprint_summary, places.size, statistics?.article_count ?: postCount)
        findViewById<TextView>(R.id.profile_footprint_empty).visibility = if (places.isEmpty()) View.VISIBLE else View.GONE

        val list = findViewById<RecyclerView>(R.id.profile_footprint_list)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = PlaceAdapter()
    }

    override fun initData() {
    }

    private fun openPlace(vo: MapAllPlacesVO) {
        // A footprint entry without place_info does nothing when tapped.
        val place = vo.place_info ?: return
        WidgetEventFactory.Builder(attachActivity)
            .withItemCodeNumber(16)
            .putBundleValue("position_name", place.place_name)
            .putBundleValue("position_lat", place.latitude)
            .putBundleValue("position_lon", place.longitude)
            .open()
    }

    private inner class PlaceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = places.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.profile_footprint_item, parent, false)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val vo = places[position]
            val place = vo.place_info
            // The !! means the row layout has to contain these three ids.
            holder.itemView.findViewById<TextView>(R.id.profile_footprint_place)!!.text = place?.place_name
            // The full place name, or the plain address when the full name is null.
            holder.itemView.findViewById<TextView>(R.id.profile_footprint_address)!!.text =
                place?.full_place_name ?: place?.address
            holder.itemView.findViewById<TextView>(R.id.profile_footprint_posts)!!.text =
                getString(R.string.profile_footprint_posts, vo.article_info?.total ?: 0)
            // The listener is set again on every bind, so a recycled row opens the place it shows
            // now.
            holder.itemView.setOnClickListener { openPlace(vo) }
        }
    }
}
