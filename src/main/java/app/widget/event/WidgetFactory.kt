/*
 * Maps integer item codes carried by a WidgetEvent to screen classes, which are registered once by
 * canonical class name in a sparse array sorted by key. An event becomes either a freshly built
 * fragment or, for Activity entries, the class to start. Every lookup first checks that the code
 * is registered, so an unknown code gives null before any class loading. Fragments are created by
 * reflection through a no-argument constructor and then receive the triggering event. One shared
 * instance, reached through getInstance on the companion or on InstanceHolder, holds the table.
 */
package app.widget.event

import android.app.Activity
import android.util.SparseArray
import app.account.settings.ArticleListWidget
import app.account.settings.BlockedUsersFragment
import app.account.settings.CancelAccountFragment
import app.account.settings.CancelAccountFragment2
import app.account.settings.EditNicknameFragment
import app.account.settings.FeedbackFragment
import app.account.settings.FollowFansFragment
import app.account.settings.FollowFragment
import app.account.settings.FollowedTopicsFragment
import app.account.settings.LatelyUsersFragment
import app.account.settings.PersonIntroduceFragment
import app.account.settings.PersonalSettingFragment
import app.account.settings.PrivacyFragment
import app.account.settings.RankWidget
import app.account.settings.ShareWidget
import app.account.settings.FansFragment
import com.elveria.sheshu.ui.activity.AboutActivity
import com.elveria.sheshu.function.articledetail.ui.ArticleDetailsActivity
import app.arg.ArgPlayerListFragment
import app.arg.DiscussionSettingFragment
import app.arg.EventFragment
import app.arg.GroupNoticeEditFragment
import app.arg.SearchResultFragment
import app.arg.ShopFragment
import app.arg.game.JalroBexClueActivity
import app.arg.game.JalroBexVerifyTrackFragment
import app.arg.game.ArgImAddMemberActivity
import app.arg.game.CityPickerFragment
import app.home.feed.HotTopicListFragment
import app.article.comment.menu.ArticleCommentFragment
import app.article.comment.menu.ReplyCommentFragment
import app.home.article.AppFragment
import app.home.feed.MeFragment
import app.im.conversation.ConversationListFragment
import app.map.MapboxMarkerFragment
import app.map.card2.CartFragment
import app.map.card2.CommonPlaceFragment
import app.map.card2.EditMapActivity
import app.map.card2.FootprintActivity
import app.map.card2.MapAddressListFragment
import app.map.card2.MapCardAmapFragment
import app.map.card2.MapLocationFragment
import app.map.card2.MapMarkActivity
import app.map.card2.MapMemberFragment
import app.map.card2.SelectMapFragment
import app.message.list.ArticleMessageFragment
import app.message.list.CommentMessageFragment
import app.message.list.LikeMessageFragment
import app.message.list.MapAssistantFragment
import app.message.list.MessageFragment
import app.message.list.MessageListFragment
import app.message.list.OfficialMessageFragment
import app.message.list.SystemMessageFragment
import app.preview.action.PostWidget
import app.preview.widget.DefaultWidget
import app.preview.widget.HttpRequest
import app.search.ui.SearchActivity
import app.search.ui.SearchDetailFragment
import app.search.ui.PlaceSearchFragment
import app.share.ui.ShareImageFragment
import app.tag.ui.TagFragment
import app.topic.SurveyFragment
import app.topic.ui.SelectTopicActivity
import app.ui.city.select.SelectCityActivity
import app.user.ui.ImproveInfoFragment
import com.elveria.sheshu.function.homepage.base.WidgetEvent
import com.elveria.sheshu.function.postarticle.ui.PostAritcleActivity
import community.detail.ui.CommunityDetailPage
import community.detail.ui.CommunityUserListFragment

/**
 * The private constructor keeps code outside the class from building a second table, so
 * InstanceHolder creates the only instance.
 */
class WidgetFactory private constructor() {
    /**
     * This table from code to class name is filled once in init and only read afterwards. Its
     * values are later passed to Class.forName.
     */
    private val classNames = SparseArray<String>()

    /**
     * Every entry goes in through append. SparseArray.append falls back to a sorted insert when a
     * key is lower than the last one, so registering 999 before 28 still leaves the keys sorted
     * for the binary search behind indexOfKey and get.
     */
    init {
        classNames.append(1, ArticleCommentFragment::class.java.getCanonicalName())
        classNames.append(2, SearchActivity::class.java.getCanonicalName())
        classNames.append(3, SearchDetailFragment::class.java.getCanonicalName())
        classNames.append(4, SurveyFragment::class.java.getCanonicalName())
        classNames.append(5, CommunityUserListFragment::class.java.getCanonicalName())
        classNames.append(6, CommunityDetailPage::class.java.getCanonicalName())
        classNames.append(7, SelectTopicActivity::class.java.getCanonicalName())
        classNames.append(8, ShareWidget::class.java.getCanonicalName())
        classNames.append(9, PersonalSettingFragment::class.java.getCanonicalName())
        classNames.append(10, BlockedUsersFragment::class.java.getCanonicalName())
        classNames.append(12, LatelyUsersFragment::class.java.getCanonicalName())
        classNames.append(13, FansFragment::class.java.getCanonicalName())
        classNames.append(14, FollowFragment::class.java.getCanonicalName())
        classNames.append(15, FollowedTopicsFragment::class.java.getCanonicalName())
        classNames.append(16, MapLocationFragment::class.java.getCanonicalName())
        classNames.append(17, PostAritcleActivity::class.java.getCanonicalName())
        classNames.append(18, ImproveInfoFragment::class.java.getCanonicalName())
        classNames.append(19, ShareImageFragment::class.java.getCanonicalName())
        classNames.append(20, TagFragment::class.java.getCanonicalName())
        classNames.append(21, SystemMessageFragment::class.java.getCanonicalName())
        classNames.append(22, PersonIntroduceFragment::class.java.getCanonicalName())
        classNames.append(23, EditNicknameFragment::class.java.getCanonicalName())
        classNames.append(24, CancelAccountFragment::class.java.getCanonicalName())
        classNames.append(25, PostWidget::class.java.getCanonicalName())
        classNames.append(26, MapCardAmapFragment::class.java.getCanonicalName())
        classNames.append(27, CartFragment::class.java.getCanonicalName())
        classNames.append(999, MapboxMarkerFragment::class.java.getCanonicalName())
        classNames.append(28, LikeMessageFragment::class.java.getCanonicalName())
        classNames.append(29, CommentMessageFragment::class.java.getCanonicalName())
        classNames.append(30, ArticleMessageFragment::class.java.getCanonicalName())
        classNames.append(31, FeedbackFragment::class.java.getCanonicalName())
        classNames.append(32, PrivacyFragment::class.java.getCanonicalName())
        classNames.append(33, OfficialMessageFragment::class.java.getCanonicalName())
        classNames.append(35, SelectMapFragment::class.java.getCanonicalName())
        classNames.append(34, MapAssistantFragment::class.java.getCanonicalName())
        classNames.append(36, MapMemberFragment::class.java.getCanonicalName())
        classNames.append(998, SelectCityActivity::class.java.getCanonicalName())
        classNames.append(801, EditMapActivity::class.java.getCanonicalName())
        classNames.append(997, MapAddressListFragment::class.java.getCanonicalName())
        classNames.append(37, MapMarkActivity::class.java.getCanonicalName())
        // This is fully qualified because a different FansFragment from app.account.settings is
        // imported and registered under 13. Codes 13 and 38 therefore resolve to two distinct
        // classes.
        classNames.append(38, app.message.list.FansFragment::class.java.getCanonicalName())
        classNames.append(996, ReplyCommentFragment::class.java.getCanonicalName())
        classNames.append(39, FootprintActivity::class.java.getCanonicalName())
        classNames.append(40, RankWidget::class.java.getCanonicalName())
        classNames.append(42, FollowFansFragment::class.java.getCanonicalName())
        classNames.append(995, HttpRequest::class.java.getCanonicalName())
        // Code 0 is registered like any other code, so an event carrying 0 resolves to
        // DefaultWidget rather than to null.
        classNames.append(0, DefaultWidget::class.java.getCanonicalName())
        classNames.append(994, CommonPlaceFragment::class.java.getCanonicalName())
        classNames.append(43, MessageListFragment::class.java.getCanonicalName())
        classNames.append(300, PlaceSearchFragment::class.java.getCanonicalName())
        classNames.append(46, ShopFragment::class.java.getCanonicalName())
        classNames.append(47, EventFragment::class.java.getCanonicalName())
        classNames.append(48, GroupNoticeEditFragment::class.java.getCanonicalName())
        classNames.append(49, ArticleDetailsActivity::class.java.getCanonicalName())
        classNames.append(67, ArgPlayerListFragment::class.java.getCanonicalName())
        classNames.append(
            52,
            CityPickerFragment::class.java.getCanonicalName()
        )
        classNames.append(55, JalroBexClueActivity::class.java.getCanonicalName())
        classNames.append(62, MeFragment::class.java.getCanonicalName())
        classNames.append(63, MessageFragment::class.java.getCanonicalName())
        classNames.append(53, JalroBexVerifyTrackFragment::class.java.getCanonicalName())
        classNames.append(54, HotTopicListFragment::class.java.getCanonicalName())
        classNames.append(60, ConversationListFragment::class.java.getCanonicalName())
        classNames.append(50, ArticleListWidget::class.java.getCanonicalName())
        classNames.append(51, CancelAccountFragment2::class.java.getCanonicalName())
        classNames.append(61, AboutActivity::class.java.getCanonicalName())
        classNames.append(65, DiscussionSettingFragment::class.java.getCanonicalName())
        classNames.append(66, ArgImAddMemberActivity::class.java.getCanonicalName())
    }

    /**
     * This builds a new instance on every call and caches nothing, so two events with the same
     * code get two separate fragments. For example, itemCodes 20 looks up the TagFragment name,
     * builds that class and attaches the event. itemCodes 11 has no entry and returns null.
     */
    fun createWidget(event: WidgetEvent?): AppFragment<*>? {
        // Checking indexOfKey first keeps a null event or an unregistered code out of the
        // reflective path altogether.
        if (event != null && classNames.indexOfKey(event.itemCodes) >= 0) {
            val o = classNames.get(event.itemCodes)
            var fragment: AppFragment<*>?
            fragment = instantiateClass(o)
            if (fragment != null) {
                // The event is attached only after construction succeeds, so a null result carries
                // no event.
                fragment.setWidgetEvent(event)
            }
            return fragment
        }
        return null
    }

    /** The class registered for the event's code when it is an Activity, which is started rather than hosted. */
    fun activityFor(event: WidgetEvent?): Class<out Activity>? {
        // This uses the same guard as createWidget: a null event or an unregistered code returns
        // null before any class is loaded.
        if (event == null || classNames.indexOfKey(event.itemCodes) < 0) return null
        // The class is loaded but not instantiated, so asking about a fragment code does not build
        // the fragment.
        val type = Class.forName(classNames.get(event.itemCodes))
        // A registered class that extends Activity is returned, narrowed through asSubclass. Any
        // other registered class, such as a fragment, gives null.
        return if (Activity::class.java.isAssignableFrom(type)) type.asSubclass(Activity::class.java) else null
    }

    /**
     * The answer comes from building a full instance through createWidget and then discarding it.
     * The class's constructor therefore runs, and the event is attached to an object that nothing
     * keeps.
     */
    fun hasWidget(event: WidgetEvent): Boolean {
        return null != createWidget(event)
    }


    /**
     * As a Kotlin object, this holder is initialized on first access, and JVM class initialization
     * makes the WidgetFactory inside it get created once.
     */
    object InstanceHolder {

        private val instance = WidgetFactory()

        fun getInstance(): WidgetFactory {
            return InstanceHolder.instance
        }
    }

    companion object {
        /**
         * This takes the holder's instance, so the companion accessor and
         * InstanceHolder.getInstance return the same object.
         */
        private val instance = InstanceHolder.getInstance()

        fun getInstance(): WidgetFactory {
            return instance
        }

        // Creates the widget fragment reflectively from its class name
        private fun instantiateClass(name: String): AppFragment<*>? {
            try {
                // newInstance calls the class's no-argument constructor. The cast to
                // AppFragment<*> checks the class itself but not its type argument.
                return Class.forName(name).newInstance() as AppFragment<*>
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InstantiationException) {
                e.printStackTrace()
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }

            // Control reaches this line only after one of the three caught exceptions has been
            // printed. Callers then see null, the same result as for an unregistered code.
            return null
        }
    }
}
