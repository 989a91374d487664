/*
 * Sends page-show, article-source, map-post and button-click trace events. Each one fills a value
 * object and passes it through FEDataCommit's Builder, create and commitEvent chain.
 * postTraceByResume turns a shown fragment's canonical class name into a PageShowType constant
 * name; for class names shared by several tabs, it also reads an argument from the fragment.
 * postTraceByRouter does the same from an integer router code. All three page-show functions send
 * a show count of 1 and send nothing when no page name is resolved; the functions hold no state
 * between calls.
 */
package com.elveria.sheshu.support.viewtracker.report

import androidx.fragment.app.Fragment

import com.elveria.sheshu.http.module.database.UserVO
import com.elveria.sheshu.http.module.database.trace.ButtonClickVO
import com.elveria.sheshu.http.module.database.trace.DynamicArticleDetailVO
import com.elveria.sheshu.http.module.database.trace.MapPostVO
import com.elveria.sheshu.http.module.database.trace.PageShowVO
import com.elveria.sheshu.http.request.map.MapMyListApi
import com.elveria.sheshu.support.viewtracker.FEDataCommit
import com.elveria.sheshu.support.viewtracker.enums.PageShowType

import app.home.article.AppFragment
import app.core.common.feature.topic.TopicTab
import app.util.JsonUtils
import app.core.common.util.UserUtils

import app.client.core.ui.home.category.MapCategory

import log.core.Logger

/**
 * A null fragment sends nothing. Otherwise the class name picks a branch, and the branch may set
 * type; type stays null for publish_moment_page, for browse history and for any unmatched name, so
 * nothing is committed in those cases.
 */
fun postTraceByResume(frg: Fragment?) {
    var type: String? = null
    if (frg != null) {
        // canonicalName is compared with each constant's pageName, but the value reported later is
        // the constant's own name, not this class name.
        val name = frg.javaClass.canonicalName
        // Logged at error level for every fragment that reaches here, including ones that are
        // never reported.
        Logger.e("show fragment:%s", name)
        if (name == PageShowType.publish_moment_page.pageName) {
            // the publish page is not reported
        } else if (name == PageShowType.topic_hot_page.pageName || name == PageShowType.topic_new_page.pageName) {
            // Matching the class name is not enough here, because either topic page's name leads
            // to this branch; the "id" argument decides which tab is reported, and only for
            // AppFragment instances with arguments.
            if (frg is AppFragment<*>) {
                frg.arguments?.let {
                    // Bundle.getInt returns 0 when "id" is absent, so a fragment without it
                    // reports whichever TopicTab has index 0, or nothing if neither HOT nor NEW
                    // does.
                    val fragmentType = it.getInt("id")
                    if (fragmentType == TopicTab.HOT.index) {
                        type = PageShowType.topic_hot_page.name
                    }
                    if (fragmentType == TopicTab.NEW.index) {
                        type = PageShowType.topic_new_page.name
                    }
                }
            }
        } else if (name == PageShowType.home_page_all_page.pageName ||
            name == PageShowType.home_page_found_page.pageName ||
            name == PageShowType.home_page_join_page.pageName ||
            name == PageShowType.home_page_collect_page.pageName
        ) {
            // The four home-page names share this branch; the "type" int argument picks the tab.
            // Like "id" above, a missing key reads as 0.
            if (frg is AppFragment<*>) {
                frg.arguments?.let {
                    val fragmentType = it.getInt("type")
                    // A value matching no MapMyListType listed here, or browse_history, leaves
                    // type null, so no event is sent.
                    if (fragmentType == MapMyListApi.MapMyListType.all.type) {
                        type = PageShowType.home_page_all_page.name
                    } else if (fragmentType == MapMyListApi.MapMyListType.my_create.type) {
                        type = PageShowType.home_page_found_page.name
                    } else if (fragmentType == MapMyListApi.MapMyListType.my_join.type) {
                        type = PageShowType.home_page_join_page.name
                    } else if (fragmentType == MapMyListApi.MapMyListType.my_collection.type) {
                        type = PageShowType.home_page_collect_page.name
                    } else if (fragmentType == MapMyListApi.MapMyListType.browse_history.type) {
                        // browse history is not reported
                    }
                }
            }
        } else if (name == PageShowType.discover_map_all_page.pageName || name == PageShowType.discover_map_food_page.pageName
            || name == PageShowType.discover_map_travel_page.pageName || name == PageShowType.discover_map_campus_page.pageName
            || name == PageShowType.discover_map_play_page.pageName || name == PageShowType.discover_map_novel_page.pageName
        ) {
            if (frg is AppFragment<*>) {
                frg.arguments?.let {
                    // A missing "name" argument gives null and reports nothing. A present value is
                    // matched against the MapCategory values; one matching none of them also
                    // reports nothing.
                    val fragmentType = it.getString("name")
                    if (fragmentType != null) {
                        if (fragmentType == MapCategory.all.value) {
                            type = PageShowType.discover_map_all_page.name
                        } else if (fragmentType == MapCategory.food.value) {
                            type = PageShowType.discover_map_food_page.name
                        } else if (fragmentType == MapCategory.travel.value) {
                            type = PageShowType.discover_map_travel_page.name
                        } else if (fragmentType == MapCategory.campus.value) {
                            type = PageShowType.discover_map_campus_page.name
                        } else if (fragmentType == MapCategory.play.value) {
                            type = PageShowType.discover_map_play_page.name
                        } else if (fragmentType == MapCategory.novel.value) {
                            type = PageShowType.discover_map_novel_page.name
                        }
                    }
                }
            }
        } else if (name == PageShowType.add_topic_page.pageName) {
            // From here on, each page name maps directly to its constant. For example, a fragment
            // whose canonical name equals add_place_page.pageName reports the string
            // "add_place_page", which is the Kotlin enum constant name.
            type = PageShowType.add_topic_page.name
        } else if (name == PageShowType.add_place_page.pageName) {
            type = PageShowType.add_place_page.name
        } else if (name == PageShowType.add_map_page.pageName) {
            type = PageShowType.add_map_page.name
        } else if (name == PageShowType.found_map_page.pageName) {
            type = PageShowType.found_map_page.name
        } else if (name == PageShowType.moment_detail_page.pageName) {
            type = PageShowType.moment_detail_page.name
        } else if (name == PageShowType.map_moment_page.pageName) {
            type = PageShowType.map_moment_page.name
        } else if (name == PageShowType.map_place_page.pageName) {
            type = PageShowType.map_place_page.name
        } else if (name == PageShowType.map_message_board_page.pageName) {
            type = PageShowType.map_message_board_page.name
        } else if (name == PageShowType.map_ranking_page.pageName) {
            type = PageShowType.map_ranking_page.name
        } else if (name == PageShowType.discover_follow_user_page.pageName) {
            type = PageShowType.discover_follow_user_page.name
        } else if (name == PageShowType.discover_follow_topic_page.pageName) {
            type = PageShowType.discover_follow_topic_page.name
        } else if (name == PageShowType.discover_square_recommend_page.pageName) {
            type = PageShowType.discover_square_recommend_page.name
        } else if (name == PageShowType.discover_square_choicest_page.pageName) {
            type = PageShowType.discover_square_choicest_page.name
        } else if (name == PageShowType.discover_square_hot_topic_page.pageName) {
            type = PageShowType.discover_square_hot_topic_page.name
        } else if (name == PageShowType.discover_city_select_page.pageName) {
            type = PageShowType.discover_city_select_page.name
        } else if (name == PageShowType.search_page.pageName) {
            type = PageShowType.search_page.name
        } else if (name == PageShowType.search_all_page.pageName) {
            type = PageShowType.search_all_page.name
        } else if (name == PageShowType.search_map_page.pageName) {
            type = PageShowType.search_map_page.name
        } else if (name == PageShowType.search_user_page.pageName) {
            type = PageShowType.search_user_page.name
        } else if (name == PageShowType.search_topic_page.pageName) {
            type = PageShowType.search_topic_page.name
        } else if (name == PageShowType.message_page.pageName) {
            type = PageShowType.message_page.name
        } else if (name == PageShowType.message_like_page.pageName) {
            type = PageShowType.message_like_page.name
        } else if (name == PageShowType.message_comment_page.pageName) {
            type = PageShowType.message_comment_page.name
        } else if (name == PageShowType.message_moment_page.pageName) {
            type = PageShowType.message_moment_page.name
        } else if (name == PageShowType.message_fans_page.pageName) {
            type = PageShowType.message_fans_page.name
        } else if (name == PageShowType.announcement_page.pageName) {
            type = PageShowType.announcement_page.name
        } else if (name == PageShowType.map_assistant_page.pageName) {
            type = PageShowType.map_assistant_page.name
        } else if (name == PageShowType.system_message_page.pageName) {
            type = PageShowType.system_message_page.name
        } else if (name == PageShowType.my_trace_page.pageName || name == PageShowType.his_trace_page.pageName) {
            if (frg is AppFragment<*>) {
                // Whether the trace page is reported as my_trace_page or his_trace_page depends on
                // the user whose trace is shown, not on the class name. That user comes from the
                // "user_vo" JSON string in the widgetEvent bundle. If the widgetEvent, its bundle
                // or the string is missing, nothing is reported.
                frg.widgetEvent?.let { it ->
                    it.bundle?.let { bundle ->
                        bundle.getString("user_vo")?.let { res ->
                            val userVO = JsonUtils.fromJson(res, UserVO::class.java)
                            // Compares the parsed user_id with the signed-in user. For example, an
                            // id equal to the current user's gives "my_trace_page", and any other
                            // id gives "his_trace_page".
                            if (UserUtils.isCurrentUser(userVO.user_id)) {
                                type = PageShowType.my_trace_page.name
                            } else {
                                type = PageShowType.his_trace_page.name
                            }
                        }
                    }
                }
            }
        } else if (name == PageShowType.his_homepage.pageName) {
            type = PageShowType.his_homepage.name
        } else if (name == PageShowType.my_homepage.pageName) {
            type = PageShowType.my_homepage.name
        }

        // This is the only send point for the function. The resolved constant name becomes
        // pageName, and showCount is fixed at 1 per resume, so repeated resumes send repeated
        // events.
        type?.let {
            FEDataCommit.Builder().setPageShowVO(PageShowVO().apply {
                this.pageName = it
                this.showCount = 1
            }).create().commitEvent()
        }
    }
}

/**
 * Always commits, because both parameters are non-null. lastItemCode becomes the page name that
 * the article was opened from.
 */
fun postTraceArticleSource(lastItemCode: String, momentId: String) {
    FEDataCommit.Builder()
        .setDynamicArticleDetailVO(DynamicArticleDetailVO().apply {
            this.page_name = lastItemCode
            this.article_id = momentId
            // The same momentId is written to both article_id and moment_id.
            this.moment_id = momentId
        })
        .create()
        .commitEvent()
}

// itemCode is the router code of the page being opened
fun postTraceByRouter(itemCode: Int) {
    // Stays null for any router code not listed below, in which case nothing is sent.
    var type: String? = null
    // Each code is tested once, and no two branches share a code, so the order of the branches
    // does not change the result. For example, itemCode 29 reaches the message_comment_page branch
    // and sends "message_comment_page", while itemCode 3 matches nothing.
    if (itemCode == 1) {
        type = PageShowType.moment_detail_page.name
    } else if (itemCode == 2) {
        type = PageShowType.search_page.name
    } else if (itemCode == 7) {
        type = PageShowType.add_topic_page.name
    } else if (itemCode == 13) {
        type = PageShowType.message_fans_page.name
    } else if (itemCode == 39) {
        type = PageShowType.my_trace_page.name
    } else if (itemCode == 998) {
        type = PageShowType.discover_city_select_page.name
    } else if (itemCode == 20) {
        type = PageShowType.his_homepage.name
    } else if (itemCode == 21) {
        type = PageShowType.system_message_page.name
    } else if (itemCode == 27) {
        type = PageShowType.found_map_page.name
    } else if (itemCode == 28) {
        type = PageShowType.message_like_page.name
    } else if (itemCode == 30) {
        type = PageShowType.message_moment_page.name
    } else if (itemCode == 29) {
        type = PageShowType.message_comment_page.name
    } else if (itemCode == 33) {
        type = PageShowType.announcement_page.name
    } else if (itemCode == 34) {
        type = PageShowType.map_assistant_page.name
    } else if (itemCode == 35) {
        type = PageShowType.add_map_page.name
    }

    // This commit is the same as the one in postTraceByResume: the constant name is sent as
    // pageName with showCount 1.
    type?.let {
        FEDataCommit.Builder().setPageShowVO(PageShowVO().apply {
            this.pageName = it
            this.showCount = 1
        }).create().commitEvent()
    }
}

/**
 * Sends the given string unchanged as the page name, with no lookup in PageShowType. A null name
 * sends nothing; an empty string is still sent.
 */
fun postByPage(tracePageName: String?) {
    tracePageName?.let {
        FEDataCommit.Builder().setPageShowVO(PageShowVO().apply {
            this.pageName = it
            this.showCount = 1
        }).create().commitEvent()
    }
}

fun postByMapPost(
    entrance: String,
    isJoin: Boolean,
    mapId: String
) {
    // Always commits a MapPostVO with the entrance, the join flag and the map id exactly as passed
    // in.
    FEDataCommit.Builder().setMapPostVO(MapPostVO().apply {
        this.map_publish_entrance = entrance
        this.is_join_map = isJoin
        this.map_id = mapId
    }).create().commitEvent()
}

/**
 * A null name sends nothing. Otherwise the name is sent as buttonName with clickCount 1, so every
 * call counts as one click.
 */
fun postByClick(traceClickName: String?) {
    traceClickName?.let {
        FEDataCommit.Builder().setButtonClickVO(ButtonClickVO().apply {
            this.buttonName = traceClickName
            clickCount = 1
        }).create().commitEvent()
    }
}
