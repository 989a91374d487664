/*
 * Hosts the home page's tabs in a view pager: two article lists that share one scroll listener, a
 * topic card list, and a web page loaded from the activity list address. The shared listener hides
 * the floating publish button while either article list scrolls and fades it back in 200 ms after
 * scrolling stops. One DelayedRunner handles that fade, and hides, switches to other tabs and view
 * teardown cancel it. Reselecting a tab refreshes its list to the top. Tapping the button posts a
 * PublishEvent and opens an image picker or the post screen, depending on whether a user session
 * exists.
 */
package app.home.feed

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.home.article.AppFragment
import app.home.article.BaseBindingFragment
import app.home.article.BaseRecyclerFragment
import app.home.article.BaseRefreshFragment
import app.util.DelayedRunner
import app.core.ServerConfig
import app.core.util.ViewAnimator
import app.databinding.HomeTabBinding
import app.home.tab.HomeTabType
import app.topic.model.PublishEvent
import app.ui.dialog.input.InputDialogBuilder
import app.ui.dialog.input.InputDialogListener
import app.preview.widget.HttpRequest
import app.session.UserSession
import com.elveria.sheshu.R
import com.elveria.sheshu.function.postarticle.ui.PostAritcleActivity
import com.elveria.sheshu.support.viewtracker.enums.ClickButtonType
import com.elveria.sheshu.support.viewtracker.report.postByClick
import com.elveria.sheshu.ui.activity.ImageSelectActivity
import com.hjq.base.BaseDialog
import com.hjq.base.FragmentPagerAdapter
import org.greenrobot.eventbus.EventBus
import com.flyco.tablayout.listener.OnTabSelectListener
import timber.log.Timber

class HomeTabFragment : BaseBindingFragment<HomeTabBinding?>() {
    private var mPagerAdapter: FragmentPagerAdapter<AppFragment<*>>? = null
    /**
     * Shared by the scroll listener, the tab switch and onDestroyView. Its only schedule call is
     * preceded by cancel, so a new fade replaces any pending one.
     */
    val rxTimer = DelayedRunner()

    override fun getLayoutId(): Int {
        return R.layout.hompage_tb_viewpager
    }

    val onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        var lastState = 0

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            Timber.d("newState%s", newState)
            val iv_go_back: ImageView? = binding?.ivGoBack
            if (iv_go_back != null) {
                // On idle, a button that is already visible is left alone. Otherwise any pending
                // fade is cancelled and a new FadeInCallback is scheduled 200 ms out.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (iv_go_back.visibility == View.VISIBLE)
                        return
                    rxTimer.cancel()
                    rxTimer.schedule(200L, FadeInCallback(iv_go_back))
                } else {
                    // While dragging or settling, the method returns early if the button is
                    // already INVISIBLE. Otherwise a pending fade is cancelled and the button is
                    // hidden over 100 ms.
                    if (iv_go_back.visibility == View.INVISIBLE) return
                    rxTimer.cancel()
                    ViewAnimator.animate(iv_go_back, ViewAnimator.AnimationState.STATE_HIDDEN, 100L)
                }
            }
            lastState = newState
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

        }
    }


    override fun initData() {}


    override fun initView() {
        // The order in which tabs are added here fixes the indices that onTabSelect and
        // onTabReselect receive. The web page is added last, at index 3.
        mPagerAdapter = FragmentPagerAdapter<AppFragment<*>>(this)
        mPagerAdapter!!.addFragment(
            ArticleListFragment.newInstance(onScrollListener),
            HomeTabType.recommend.getValue()
        )
        mPagerAdapter!!.addFragment(
            RecommendArticlesFragment.newInstance(onScrollListener),
            HomeTabType.bestSelect.getValue()
        )
        mPagerAdapter!!.addFragment(TopicCardFragment.newInstance(), HomeTabType.hottopic.getValue())
        // The confirm listener below captures this request and loads the entered text into this
        // same page.
        val request: HttpRequest = HttpRequest.newInstance(ServerConfig.getBaseUrl() + "h5/activity/list")
        mPagerAdapter!!.addFragment(request, HomeTabType.activity.getValue())
        binding!!.vpHomePager.setAdapter(mPagerAdapter)
        binding!!.stlHomeTab.setViewPager(binding!!.vpHomePager)
        binding!!.stlHomeTab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(i: Int) {
                if (mPagerAdapter == null) return
                val fragment = mPagerAdapter!!.getItem(i)
                if (fragment != null) {
                    // A fragment that is both types gets both calls, one after the other.
                    if (fragment is BaseRecyclerFragment) {
                        fragment.refreshToTop()
                    }
                    if (fragment is BaseRefreshFragment) {
                        fragment.refreshAndScrollToTop()
                    }
                }


            }

            fun onTabUnselect(i: Int) {
            }

            override fun onTabSelect(i: Int) {
                // The fourth tab asks for an address to load into the activity page
                if (i == 3) {
                    InputDialogBuilder(getAttachActivity())
                        .setTitle("输入网址")
                        .setCancelable(true)
                        .setListener(object : InputDialogListener {
                            override fun onCancel(dialog: BaseDialog?) {
                                dialog?.dismiss()
                            }

                            // The entered text, which may be null, goes to loadUrl before the
                            // dialog is dismissed.
                            override fun onConfirm(dialog: BaseDialog?, string: String?) {
                                request.loadUrl(string)
                                dialog?.dismiss()
                            }
                        })
                        .show()
                }
                // The button is shown only on the two article tabs, which are matched by title. On
                // any other tab a pending fade is cancelled so the button cannot reappear there.
                val pageTitle = mPagerAdapter!!.getPageTitle(i)
                val iv_go_back: ImageView? = binding?.ivGoBack
                if (iv_go_back != null) {
                    if (pageTitle != HomeTabType.recommend.getValue()
                        && pageTitle != HomeTabType.bestSelect.getValue()
                    ) {
                        rxTimer.cancel()
                        iv_go_back.setVisibility(View.GONE)
                    } else {
                        iv_go_back.setVisibility(View.VISIBLE)
                    }
                }
            }
        })

        binding!!.ivGoBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                EventBus.getDefault().post(PublishEvent())
                // Without a current session, the image picker opens with 9, true and the tapped
                // view. With a session, the post screen opens directly.
                if (UserSession.getCurrent() == null)
                    ImageSelectActivity.start(
                        getAttachActivity(),
                        9,
                        true,
                        view
                    )
                else PostAritcleActivity.start(getAttachActivity())

                postByClick(ClickButtonType.publish_moment.name)
            }
        })
    }

    override fun onDestroyView() {
        // Cancelled before the base teardown so a pending fade does not touch the button after the
        // view is gone.
        rxTimer.cancel()
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(): HomeTabFragment {
            return HomeTabFragment()
        }
    }
}
