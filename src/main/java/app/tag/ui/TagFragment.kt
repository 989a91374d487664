/*
 * Shows another user's profile, built from the responses to three requests. initView wires the
 * views and starts with the follow button unset and the groups in their empty state. initData
 * issues the profile, counts and groups requests. onSucceed tells the results apart by their class
 * and stores userVO, statistics and blocked, which the chat, follow, footprint and more actions
 * read; those actions do nothing until the profile has arrived. Both follow paths end in
 * setFollowed, which updates the button and the fans count and posts a FollowEvent.
 */
package app.tag.ui

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.event.FollowEvent
import app.arg.openC2CChat
import app.core.util.DateParser
import app.databinding.OtherPersonActBinding
import app.home.article.AppFragment
import app.home.article.BaseTitleBarFragment
import app.home.feed.CommentListFragment
import app.home.feed.OtherPersonMoreDialogFragment
import app.home.feed.UserArticlesFragment
import app.home.feed.UserLikeFragment
import app.list.adapter.MyMapAdapter
import app.session.UserSession
import app.util.JsonUtils
import app.util.MapCardNavigator
import app.widget.event.WidgetEventFactory
import app.widget.event.jumpOtherPerson
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.elveria.sheshu.R
import com.elveria.sheshu.app.AppActivity
import com.elveria.sheshu.http.module.BaseUserInfoVO
import com.elveria.sheshu.http.module.UserInfoVO
import com.elveria.sheshu.http.module.database.UserStatisticsVO
import com.elveria.sheshu.http.module.database.UserVO
import com.elveria.sheshu.http.module.map.MapMyListVo
import com.elveria.sheshu.http.request.UserApi
import com.elveria.sheshu.http.request.UserReleaseApi
import com.elveria.sheshu.http.request.homepage.FollowingsApi
import com.elveria.sheshu.http.request.map.AllDynamicApi
import com.elveria.sheshu.http.request.map.UserMapListApi
import com.elveria.sheshu.http.request.personal.UserCommentPermissionApi
import com.elveria.sheshu.http.response.homepage.FollowingsResponse
import com.elveria.sheshu.http.response.map.MapAllPlacesResponse
import com.elveria.sheshu.http.response.map.UserMapListReponse
import com.gyf.immersionbar.ImmersionBar
import com.hjq.base.FragmentPagerAdapter
import com.hjq.http.config.IRequestApi
import com.hjq.http.listener.OnHttpListener
import com.hjq.http.EasyHttp
import org.greenrobot.eventbus.EventBus

/**
 * Another person's page (router code 20; bundle "id" = the user, "state"): their profile and
 * counts, their public groups, their posts, comments and likes (comments, likes and footprint
 * only when their privacy switches allow), their footprint (code 39), follow / unfollow, a 1:1
 * chat, and the more sheet (follow, report, block). While this page is in front, taps on this person's avatar in the lists
 * below do not open the same page again (jumpOtherPerson).
 */
class TagFragment : BaseTitleBarFragment<AppActivity<*>>() {

    /**
     * Bound from the fragment's view in initView; each method that touches views returns early
     * while this is null.
     */
    private var binding: OtherPersonActBinding? = null
    /**
     * Set only by the profile response; chat, follow, footprint and the more sheet return early
     * until then.
     */
    private var userVO: UserVO? = null
    /**
     * Kept so setFollowed can change the fans count in place and the footprint page gets the same
     * counts.
     */
    private var statistics: UserStatisticsVO? = null
    /**
     * Non-null once the tabs exist, which stops setUpPages from building them a second time.
     */
    private var pagerAdapter: FragmentPagerAdapter<AppFragment<*>>? = null
    private val mapAdapter by lazy { MyMapAdapter(requireContext()) }
    /** Whether I block this person (from their profile, then as the more sheet changes it). */
    private var blocked = false

    /**
     * Read from the "id" argument on each access; when it is null, initData and the actions return
     * early.
     */
    private val userId: String?
        get() = getString("id")

    override fun getLayoutId(): Int = R.layout.other_person_act

    override fun isImmersionEnabled(): Boolean = true

    override fun initView() {
        // Binds only while no binding is held, so a later initView reuses the existing binding.
        if (binding == null) {
            binding = DataBindingUtil.bind(requireView())
        }
        val binding = binding ?: return
        ImmersionBar.setTitleBar(this, binding.toolbar)
        binding.toolbarBack.setOnClickListener { finish() }
        binding.toolbarMore.setImageResource(R.drawable.profile_more)
        binding.toolbarMore.setOnClickListener { showMore() }
        binding.tvChatUser.setImageResource(R.drawable.profile_chat)
        binding.tvChatUser.setOnClickListener {
            val user = userVO ?: return@setOnClickListener
            val id = userId ?: return@setOnClickListener
            // The chat title falls back to the user id when the profile has no username.
            openC2CChat(requireContext(), id, user.username ?: id)
        }
        binding.tvFollowUser.setOnClickListener { toggleFollow() }
        binding.tvFollow.setOnClickListener { openFollowList("follow") }
        binding.tvFans.setOnClickListener { openFollowList("fans") }
        binding.tvFollowTopin.setOnClickListener {
            WidgetEventFactory.Builder(attachActivity).withItemCodeNumber(15).putBundleValue("id", userId).open()
        }
        binding.llMyFootprint.setOnClickListener { openFootprint() }
        // This person's groups (showMaps), each opening its card; only the empty state shows until they arrive.
        binding.rvMapList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvMapList.adapter = mapAdapter
        mapAdapter.setOnItemClickListener { _, _, position -> MapCardNavigator.openMap(attachActivity, mapAdapter.getItem(position)) }
        binding.rvMapList.visibility = View.GONE
        binding.llMyMap.visibility = View.GONE
        binding.llEmptyMap.visibility = View.VISIBLE
        // Following or chatting with myself makes no sense.
        binding.rlIsSelf.visibility = if (userId == UserSession.getUserId()) View.GONE else View.VISIBLE
        showFollowState()
    }

    override fun initData() {
        val id = userId ?: return
        // The three requests are independent and may finish in any order; onSucceed dispatches on
        // the result's class, not on which request it was.
        requestDelete(UserApi(id), UserVO::class.java)
        requestDelete(UserReleaseApi(id), UserStatisticsVO::class.java)
        requestDelete(UserMapListApi(id), UserMapListReponse::class.java)
    }

    override fun onResume() {
        super.onResume()
        // jumpOtherPerson is false while this page is resumed and is set back to true in onPause.
        jumpOtherPerson = false
    }

    override fun onPause() {
        super.onPause()
        jumpOtherPerson = true
    }

    override fun onSucceed(result: Any?, req: IRequestApi) {
        super.onSucceed(result, req)
        val binding = binding ?: return
        when (result) {
            is UserVO -> {
                userVO = result
                // Seeded from the profile; afterwards only the more sheet changes it.
                blocked = result.isIs_blocked
                binding.setUserVo(result)
                showTags(result)
                showFollowState()
                // Uses the same private check as openFootprint, so the lock icon and the refusal
                // toast agree.
                val footprintPrivate = isPrivate(result.place_permission)
                binding.llMyFootprintLock.visibility = if (footprintPrivate) View.VISIBLE else View.GONE
                // The tabs need the comment and like permissions, so they can only be built after
                // the profile arrives.
                setUpPages(result)
            }
            is UserStatisticsVO -> {
                statistics = result
                binding.setUserStatisticsVo(result)
            }
            is UserMapListReponse -> showMaps(result.data.orEmpty())
            is FollowingsResponse -> {
                // The response body is not read: a successful follow request is taken as flipping
                // the current state. For example, not followed, a tap sends follow, and success
                // calls setFollowed(true).
                val user = userVO ?: return
                setFollowed(!user.isIs_followed)
            }
        }
    }

    /** Their groups, or the empty state when they have none. */
    private fun showMaps(maps: List<MapMyListVo>) {
        val binding = binding ?: return
        mapAdapter.replaceData(maps)
        binding.rvMapList.visibility = if (maps.isEmpty()) View.GONE else View.VISIBLE
        // The groups header always shares the list's visibility.
        binding.llMyMap.visibility = binding.rvMapList.visibility
        binding.llEmptyMap.visibility = if (maps.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Only an exact match with the private key counts; null or any other value is treated as
     * visible.
     */
    private fun isPrivate(permission: String?): Boolean =
        UserCommentPermissionApi.PermissionKey.privateKey.value == permission

    /** The posts, comments and likes tabs; built once, when the profile first arrives. */
    private fun setUpPages(user: UserVO) {
        val binding = binding ?: return
        val id = userId ?: return
        // A later profile response would otherwise rebuild the tabs and their fragments.
        if (pagerAdapter != null) {
            return
        }
        // A missing comment or like permission falls back to the public key.
        val public = UserCommentPermissionApi.PermissionKey.publickey.value
        val adapter = FragmentPagerAdapter<AppFragment<*>>(this)
        adapter.addFragment(UserArticlesFragment.newInstance(id, false), getString(R.string.profile_tab_posts))
        adapter.addFragment(CommentListFragment.newInstance(id, user.comment_permission ?: public), getString(R.string.profile_tab_comments))
        adapter.addFragment(UserLikeFragment.newInstanceWithData(id, user, user.like_permission ?: public), getString(R.string.profile_tab_likes))
        pagerAdapter = adapter
        binding.vpPager.adapter = adapter
        binding.otherTabLayout.setViewPager(binding.vpPager)
    }

    /** Zodiac (from a set birthday) and status tags, as on my own profile. */
    private fun showTags(user: UserVO) {
        val binding = binding ?: return
        // All three tag views are hidden first, so tags from an earlier profile don't linger; the
        // row reappears if either tag applies.
        binding.llTag.visibility = View.GONE
        binding.tvZodiac.visibility = View.GONE
        binding.tvStatus.visibility = View.GONE
        val birthday = user.birthday
        // An empty birthday, or one equal to either fixed timestamp, counts as not set.
        if (!StringUtils.isEmpty(birthday) && birthday != "0001-01-01T00:00:00Z" && birthday != "1970-01-01T08:00:01+08:00") {
            val date = DateParser.parse(birthday)
            // A birthday that DateParser cannot parse shows no zodiac tag.
            if (date != null) {
                binding.llTag.visibility = View.VISIBLE
                binding.tvZodiac.visibility = View.VISIBLE
                binding.tvZodiac.text = TimeUtils.getZodiac(date)
            }
        }
        if (!StringUtils.isEmpty(user.status)) {
            binding.llTag.visibility = View.VISIBLE
            binding.tvStatus.visibility = View.VISIBLE
            binding.tvStatus.text = user.status
        }
    }

    private fun showFollowState() {
        val binding = binding ?: return
        // With no profile yet, the button shows the "follow" state.
        val followed = userVO?.isIs_followed == true
        binding.tvFollowUser.setText(if (followed) R.string.profile_followed else R.string.profile_follow)
        binding.tvFollowUser.setBackgroundResource(if (followed) R.drawable.bg_round_grey_radius16 else R.drawable.bg_round_yellow_radius16)
    }

    private fun toggleFollow() {
        val user = userVO ?: return
        val id = userId ?: return
        // The request type comes from the current local state, which setFollowed updates only
        // after the request succeeds.
        val type = if (user.isIs_followed) FollowingsApi.Type.unfollow else FollowingsApi.Type.follow
        requestPost(FollowingsApi(id).setType(type), FollowingsResponse::class.java)
    }

    /** Shows the new follow state, moves the fans count with it and tells the lists. */
    private fun setFollowed(followed: Boolean) {
        val user = userVO ?: return
        // Returns early when the state already matches, so a repeated report cannot move the fans
        // count twice.
        if (user.isIs_followed == followed) {
            return
        }
        user.setIs_followed(followed)
        showFollowState()
        statistics?.let {
            // The count is clamped at zero: unfollowing with 0 fans stays at 0, and following with
            // 5 fans gives 6.
            it.fans_count = Math.max(0, it.fans_count + if (followed) 1 else -1)
            binding?.setUserStatisticsVo(it)
        }
        // The event carries a new UserInfoVO built from the profile fields; user_id falls back to
        // the page's id.
        val info = UserInfoVO()
        info.user_id = user.user_id ?: userId
        info.username = user.username
        info.avatar_url = user.avatar_url
        info.about = user.about
        info.sex = user.sex
        info.state = user.state
        info.setIs_followed(followed)
        val vo = BaseUserInfoVO()
        vo.user_info = info
        val event = FollowEvent()
        event.setFollowed(followed)
        event.setUserInfo(vo)
        EventBus.getDefault().post(event)
    }

    private fun openFollowList(name: String) {
        WidgetEventFactory.Builder(attachActivity)
            .withItemCodeNumber(42)
            .putBundleValue("name", name)
            .putBundleValue("id", userId)
            .open()
    }

    /** Their footprint (code 39), unless they keep it private. */
    private fun openFootprint() {
        val user = userVO ?: return
        val id = userId ?: return
        // A private footprint is refused before any request is sent.
        if (isPrivate(user.place_permission)) {
            showResToast(R.string.profile_footprint_private)
            return
        }
        // On success, opens router code 39 with the profile, this response and the counts as JSON.
        // A failure only shows a toast.
        EasyHttp.get(this).api(AllDynamicApi(id)).request(object : OnHttpListener<MapAllPlacesResponse> {
            override fun onSucceed(response: MapAllPlacesResponse?) {
                WidgetEventFactory.Builder(attachActivity)
                    .withItemCodeNumber(39)
                    .putBundleValue("user_vo", JsonUtils.toJson(user))
                    .putBundleValue("vo", JsonUtils.toJson(response))
                    .putBundleValue("user_statistics_vo", JsonUtils.toJson(statistics))
                    .open()
            }

            override fun onFail(e: Exception?) {
                showResToast(R.string.profile_footprint_failed)
            }
        })
    }

    /** The more sheet: follow / unfollow, report, block / unblock. */
    private fun showMore() {
        val user = userVO ?: return
        val id = userId ?: return
        // The sheet starts from the current follow and block states, and its changes come back
        // through the listener below.
        val sheet = OtherPersonMoreDialogFragment.newInstance(id, null, null, user.isIs_followed, blocked)
        sheet.setListener(object : OtherPersonMoreDialogFragment.OtherPersonListener {
            override fun onFollowChanged(newValue: Boolean) {
                // Goes through setFollowed, so the button, the fans count and the FollowEvent
                // match the page's own follow toggle.
                setFollowed(newValue)
            }

            override fun onBlockChanged(newValue: Boolean) {
                blocked = newValue
            }
        })
        // Added over android.R.id.content and placed on the back stack, so Back closes the sheet
        // before the page.
        attachActivity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, sheet)
            .addToBackStack(null)
            .commit()
    }
}
