package app.databinding.mapper;

import com.elveria.sheshu.R;
import app.databinding.CancelAccountReasonBindingImpl;
import app.databinding.ViewMyTablayoutBindingImpl;
import app.databinding.CoreItemDialogBindingImpl;
import app.databinding.CoreshItemDialogBindingImpl;
import app.databinding.FollowUsersHeadBindingImpl;
import app.databinding.ForeblockItemDialogBindingImpl;
import app.databinding.FragmentImGroupNameBindingImpl;
import app.databinding.HeadMapBindingImpl;
import app.databinding.HomePageArgFragmentBindingImpl;
import app.databinding.HomePageNewFindFragmentBindingImpl;
import app.databinding.WrapRecyclerBindingImpl;
import app.databinding.ImageGridBinding;
import app.databinding.InMapBindingImpl;
import app.databinding.IncludeArticleToolbarBindingImpl;
import app.databinding.IncludeBottomAloneSheetBindingImpl;
import app.databinding.IncludeBottomSheetBindingImpl;
import app.databinding.IncludeToolbarBindingImpl;
import app.databinding.ItemArgLuckDrawBindingImpl;
import app.databinding.ItemArgMemberBindingImpl;
import app.databinding.JalroBexMapLocationBindingImpl;
import app.databinding.LocationBubbleBinding;
import app.databinding.MapGroupBigBundleBindingImpl;
import app.databinding.MapHomeImageItemBindingImpl;
import app.databinding.OtherPersonMoreDialogFragmentBindingImpl;
import app.databinding.PoiItemBinding;
import app.databinding.PrivacyCompetenceBindingImpl;
import app.databinding.ReportDialogFragmentBindingImpl;
import app.databinding.SearchActBindingImpl;
import app.databinding.SearchTagsItemBindingImpl;
import app.databinding.SelectCityActBindingImpl;
import app.databinding.SelectCityItemBindingImpl;
import app.databinding.ShareDelItemBindingImpl;
import app.databinding.ViewJalroBexBindingImpl;
import app.databinding.ViewMyTablayoutBindingImpl2;
import app.databinding.ViewOtherTablayoutBindingImpl;

/** Data bindings of the bindings under app/databinding (the checked-in ones and their bases): one line per layout (genbinding.py --mapper adds them). */
final class BindMappers implements AreaBindings {
    @Override
    public void register(BindingRegistry r) {
        r.add(R.layout.cancel_account_reason, "cancel_account_reason", CancelAccountReasonBindingImpl::new);
        r.add(R.layout.arg_game_clue_activity, "arg_game_clue_activity", ViewMyTablayoutBindingImpl::new);
        r.add(R.layout.core_item_dialog, "core_item_dialog", CoreItemDialogBindingImpl::new);
        r.add(R.layout.coresh_item_dialog, "coresh_item_dialog", CoreshItemDialogBindingImpl::new);
        r.add(R.layout.follow_users_head, "follow_users_head", FollowUsersHeadBindingImpl::new);
        r.add(R.layout.foreblock_item_dialog, "foreblock_item_dialog", ForeblockItemDialogBindingImpl::new);
        r.add(R.layout.fragment_im_group_name, "fragment_im_group_name", FragmentImGroupNameBindingImpl::new);
        r.add(R.layout.head_map, "head_map", HeadMapBindingImpl::new);
        r.add(R.layout.home_page_arg_fragment, "home_page_arg_fragment", HomePageArgFragmentBindingImpl::new);
        r.add(R.layout.home_page_newfind_fragment, "home_page_newfind_fragment", HomePageNewFindFragmentBindingImpl::new);
        r.add(R.layout.article_detail_hotcomment_head, "article_detail_hotcomment_head", WrapRecyclerBindingImpl::new);
        r.add(R.layout.image_grid, "image_grid", ImageGridBinding::new);
        r.add(R.layout.in_map, "in_map", InMapBindingImpl::new);
        r.add(R.layout.include_article_toolbar, "include_article_toolbar", IncludeArticleToolbarBindingImpl::new);
        r.add(R.layout.layout_map_card_bottom_alone_sheet, "layout_map_card_bottom_alone_sheet", IncludeBottomAloneSheetBindingImpl::new);
        r.add(R.layout.layout_map_card_bottom_sheet_forios, "layout_map_card_bottom_sheet_forios", IncludeBottomSheetBindingImpl::new);
        r.add(R.layout.include_toolbar, "include_toolbar", IncludeToolbarBindingImpl::new);
        r.add(R.layout.item_arg_luck_draw, "item_arg_luck_draw", ItemArgLuckDrawBindingImpl::new);
        r.add(R.layout.item_arg_member, "item_arg_member", ItemArgMemberBindingImpl::new);
        r.add(R.layout.arg_game_map_loaction, "arg_game_map_loaction", JalroBexMapLocationBindingImpl::new);
        r.add(R.layout.location_bubble, "location_bubble", LocationBubbleBinding::new);
        r.add(R.layout.map_group_big_bulldle, "map_group_big_bulldle", MapGroupBigBundleBindingImpl::new);
        r.add(R.layout.map_home_image_item, "map_home_image_item", MapHomeImageItemBindingImpl::new);
        r.add(R.layout.other_person_more_dialog_fragment, "other_person_more_dialog_fragment", OtherPersonMoreDialogFragmentBindingImpl::new);
        r.add(R.layout.nearby_item, "nearby_item", PoiItemBinding::new);
        r.add(R.layout.privacy_competence, "privacy_competence", PrivacyCompetenceBindingImpl::new);
        r.add(R.layout.report_dialog_fragment, "report_dialog_fragment", ReportDialogFragmentBindingImpl::new);
        r.add(R.layout.search_act, "search_act", SearchActBindingImpl::new);
        r.add(R.layout.search_tags_item, "search_tags_item", SearchTagsItemBindingImpl::new);
        r.add(R.layout.select_city_act, "select_city_act", SelectCityActBindingImpl::new);
        r.add(R.layout.select_city_item, "select_city_item", SelectCityItemBindingImpl::new);
        r.add(R.layout.share_del_item, "share_del_item", ShareDelItemBindingImpl::new);
        r.add(R.layout.view_arg_game, "view_arg_game", ViewJalroBexBindingImpl::new);
        r.add(R.layout.view_my_tablayout, "view_my_tablayout", ViewMyTablayoutBindingImpl2::new);
        r.add(R.layout.view_other_tablayout, "view_other_tablayout", ViewOtherTablayoutBindingImpl::new);
        // genbinding: entries above
    }
}
