/*
 * Shows a map under a two-page pager, kept in step with a bottom navigation menu in both
 * directions. initView sets up the map view, pager and menu. initData then calls locate, which
 * hands a join point and closure to the permissions aspect instead of running its body directly;
 * that body centres the map on the last known position. Each lifecycle callback drives the map
 * view by hand, so the map follows the activity's lifecycle.
 */
package com.elveria.sheshu.function.homepage.ui

import android.Manifest
import android.view.Menu
import androidx.viewpager.widget.ViewPager
import app.core.base.location.LocationUtils
import app.databinding.HomePageActivityBinding
import app.home.article.AppFragment
import app.home.feed.HomePageActionTask
import app.home.feed.HomePageFragment2
import app.home.feed.MeFragment
import com.elveria.sheshu.R
import com.elveria.sheshu.aop.PermissionsAspect
import com.elveria.sheshu.app.AppActivity
import com.hjq.base.FragmentPagerAdapter
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import d.e.a.annotation.Permissions
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * The former home screen (HomeJalroBexActivity replaced it): a map with the pages "首页"
 * (HomePageFragment2) and "我的" (MeFragment) in a pager switched by the bottom navigation. It
 * asks for the location permissions through PermissionsAspect (closure HomePageActionTask) and
 * then centres the map on the user's last known position.
 */
class HomePageActivity : AppActivity<HomePageActivityBinding>() {

    /**
     * Holds the two pages in the order added; their positions 0 and 1 are also the ids of the menu
     * items.
     */
    private var pagerAdapter: FragmentPagerAdapter<AppFragment<*>>? = null

    override fun getLayoutId(): Int = R.layout.home_page_activity

    override fun initView() {
        // Null is passed, so the map starts without saved instance state, even after a recreate.
        binding.mapView.onCreate(null)
        pagerAdapter = FragmentPagerAdapter<AppFragment<*>>(this).apply {
            addFragment(HomePageFragment2(), getString(R.string.home_page_tab_home))
            addFragment(MeFragment(), getString(R.string.home_page_tab_me))
        }
        binding.viewPager.adapter = pagerAdapter
        val menu = binding.bnve.menu
        // The item id equals the pager position, so the selection listener can use it directly as
        // currentItem.
        menu.add(Menu.NONE, 0, 0, R.string.home_page_tab_home).setIcon(R.drawable.home_page_tab_home)
        menu.add(Menu.NONE, 1, 1, R.string.home_page_tab_me).setIcon(R.drawable.home_page_tab_me)
        binding.bnve.setOnNavigationItemSelectedListener { item ->
            binding.viewPager.currentItem = item.itemId
            // Returning true lets the navigation view show the tapped item as selected.
            true
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // This covers the other direction: the page position is looked up as a menu item
                // id and that item is checked.
                menu.findItem(position)?.isChecked = true
            }
        })
    }

    override fun initData() {
        locate()
    }

    /** Woven by hand like HomeJalroBexActivity.y1: the aspect runs aroundBody once permitted. */
    @Permissions(value = [Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION])
    fun locate() {
        val joinPoint = Factory.makeJP(staticPart, this, this)
        val closure = HomePageActionTask(arrayOf<Any?>(this, joinPoint)).linkClosureAndJoinPoint(69648)
        // The Permissions annotation is read by reflection only once and is kept in the companion
        // for later calls.
        annotation = annotation
            ?: HomePageActivity::class.java.getDeclaredMethod("locate").getAnnotation(Permissions::class.java)
        PermissionsAspect.aspectOf().aroundJoinPoint(closure, annotation as Permissions?)
    }

    /** Centres the map on the last known position; without one the map stays where it is. */
    private fun showMyLocation() {
        val location = LocationUtils.getInstance()
        if (!location.hasLocation()) return
        // The camera move waits until the map is ready, then targets the position at zoom 14.
        binding.mapView.getMapAsync { map ->
            val position = CameraPosition.Builder()
                .target(LatLng(location.latitude, location.longitude))
                .zoom(14.0)
                .build()
            map.moveCamera(CameraUpdateFactory.newCameraPosition(position))
        }
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        // The map view is paused and stopped before the activity's own callbacks run; it is
        // started and resumed after them.
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding.mapView.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        binding.mapView.onDestroy()
        super.onDestroy()
    }

    companion object {
        private var staticPart: JoinPoint.StaticPart? = null
        private var annotation: Annotation? = null

        init {
            val factory = Factory("HomePageActivity.kt", HomePageActivity::class.java)
            // The static part describing the execution of locate is built once, when the class
            // loads; each call to locate wraps it into a join point for this instance.
            staticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "locate", "com.elveria.sheshu.function.homepage.ui.HomePageActivity", "", "", "", "void"),
                60
            )
        }

        /** The body of [locate], run by the permission aspect through HomePageActionTask. */
        @JvmStatic
        fun aroundBody(activity: HomePageActivity, joinPoint: JoinPoint) {
            activity.showMyLocation()
        }
    }
}
