/*
 * Home page holding a two-tab pager, a follow feed and a home tab, marked deprecated. initView
 * fills a FragmentPagerAdapter and links it to the ViewPager, then links the ViewPager to the
 * sliding tab layout. It then marks the tab layout as the immersion title bar and opens on the
 * second tab.
 */
package app.home.feed;

import androidx.viewpager.widget.ViewPager;

import com.elveria.sheshu.R;
import com.elveria.sheshu.function.homepage.ui.HomePageActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;

import com.hjq.base.FragmentPagerAdapter;
import app.home.article.AppFragment;
import app.home.article.BaseTitleBarFragment;

@Deprecated
public class HomePageFragment2 extends BaseTitleBarFragment<HomePageActivity> {


    public static HomePageFragment2 newInstance() {
        return new HomePageFragment2();
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_page_fragment;
    }

    @Override
    public boolean isImmersionEnabled() {
        // Returns the opposite of the base class setting.
        boolean v = super.isImmersionEnabled();
        return !v;
    }

    @Override
    public void initView() {
        mTabLayout = findViewById(R.id.tablayout);
        mViewPager = findViewById(R.id.vp_home_pager);

        mPagerAdapter = new FragmentPagerAdapter<>(this);
        mPagerAdapter.addFragment(FollowViewPagerFragment.Factory.create(), "关注");
        mPagerAdapter.addFragment(HomeTabFragment.newInstance(), "珠海");
        mViewPager.setAdapter(mPagerAdapter);

        // Called after setAdapter because the tab layout builds its tabs from the pager's adapter
        // and titles.
        mTabLayout.setViewPager(mViewPager);

        getImmersionBar();
        ImmersionBar.setTitleBar(this, mTabLayout);
        // Index 1 is the second tab added, so the page opens on HomeTabFragment rather than the
        // follow feed.
        mTabLayout.setCurrentTab(1);

    }

    private ViewPager mViewPager;

    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;

    private SlidingTabLayout mTabLayout;

    @Override
    public void initData() {

    }
}
