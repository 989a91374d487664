package com.elveria.sheshu.support.viewtracker.enums;

/**
 * Pages whose showing is reported; sent by name. pageName is the canonical class name of the page
 * (ReportUtils matches a resumed fragment against it): pages of one class that shows several of them
 * share it and are told apart by the page's arguments. map_ranking_page has no page of its own.
 */
public enum PageShowType {
    add_map_page("app.map.card2.SelectMapFragment"),
    add_place_page("com.elveria.sheshu.function.map.SearchMapActivity"),
    add_topic_page("app.topic.ui.SelectTopicActivity"),
    announcement_page("app.message.list.OfficialMessageFragment"),
    discover_city_select_page("app.ui.city.select.SelectCityActivity"),
    discover_follow_topic_page("app.home.feed.FollowedTagsFragment"),
    discover_follow_user_page("app.home.feed.ArticleListFragment2"),
    discover_map_all_page("app.home.tabs.MapListFragment"),
    discover_map_campus_page("app.home.tabs.MapListFragment"),
    discover_map_food_page("app.home.tabs.MapListFragment"),
    discover_map_novel_page("app.home.tabs.MapListFragment"),
    discover_map_play_page("app.home.tabs.MapListFragment"),
    discover_map_travel_page("app.home.tabs.MapListFragment"),
    discover_square_choicest_page("app.home.feed.RecommendArticlesFragment"),
    discover_square_hot_topic_page("app.home.feed.HotTopicListFragment"),
    discover_square_recommend_page("app.home.feed.ArticleListFragment"),
    found_map_page("app.map.card2.CartFragment"),
    his_homepage("app.tag.ui.TagFragment"),
    his_trace_page("app.map.card2.FootprintActivity"),
    home_page_all_page("app.home.tabs.MapHomeAllFragment"),
    home_page_collect_page("app.home.tabs.MapHomeAllFragment"),
    home_page_found_page("app.home.tabs.MapHomeAllFragment"),
    home_page_join_page("app.home.tabs.MapHomeAllFragment"),
    map_assistant_page("app.message.list.MapAssistantFragment"),
    map_message_board_page("app.map.address.list.MapCommentFragment"),
    map_moment_page("app.map.address.list.MapDynamicFragment"),
    map_place_page("app.map.address.list.MapAddressFragment"),
    map_ranking_page(""),
    message_comment_page("app.message.list.CommentMessageFragment"),
    message_fans_page("app.message.list.FansFragment"),
    message_like_page("app.message.list.LikeMessageFragment"),
    message_moment_page("app.message.list.ArticleMessageFragment"),
    message_page("app.message.list.MessageFragment"),
    moment_detail_page("app.article.comment.menu.ArticleCommentFragment"),
    my_homepage("app.home.feed.MeFragment"),
    my_trace_page("app.map.card2.FootprintActivity"),
    publish_moment_page("com.elveria.sheshu.function.postarticle.ui.PostAritcleActivity"),
    search_all_page("app.search.ui.SearchFragment"),
    search_map_page("app.search.ui.SearchMapFragment"),
    search_page("app.search.ui.SearchActivity"),
    search_topic_page("app.search.ui.TopicSearchFragment"),
    search_user_page("app.search.ui.SearchUserFragment"),
    system_message_page("app.message.list.SystemMessageFragment"),
    topic_hot_page("app.topic.TopicArticlesFragment"),
    topic_new_page("app.topic.TopicArticlesFragment");

    private final String pageName;

    PageShowType(String pageName) {
        this.pageName = pageName;
    }

    public String getPageName() {
        return pageName;
    }
}
