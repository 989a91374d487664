/*
 * Builds a share card for one of several kinds of content, renders it to a bitmap, then sends it
 * to a chosen platform or saves it to the gallery. initData reads the "index" argument, inflates
 * the matching card layout, fills it from the JSON in "vo", draws a QR code, picks the request
 * kept in shareRequest, and adds the card into contentLayout. initView builds the platform grid,
 * the ShareKit data and the result listener that onItemClick relies on. A tap captures shareLayout
 * and either passes it to ShareClient or, for the entry with no platform, goes through the storage
 * permission check to saveToAlbum.
 */
package app.share.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.ArticleNewVO;
import com.elveria.sheshu.http.module.database.UserVO;
import com.elveria.sheshu.http.module.map.MapAddressVo;
import com.elveria.sheshu.http.module.map.MapMyListVo;
import com.elveria.sheshu.http.module.map.MemberInfoItemVo;
import com.elveria.sheshu.http.module.map.enums.ShareImgState;
import com.elveria.sheshu.http.module.share.ShareVO;
import com.elveria.sheshu.http.request.share.ShareActivityApi;
import com.elveria.sheshu.http.request.share.ShareAddressApi;
import com.elveria.sheshu.http.request.share.ShareApi;
import com.elveria.sheshu.http.request.share.ShareArticleApi;
import com.elveria.sheshu.http.request.share.ShareFriendApi;
import com.elveria.sheshu.http.request.share.ShareMapApi;
import com.elveria.sheshu.http.request.share.ShareUserApi;
import com.elveria.sheshu.http.response.ShareResponse;
import com.elveria.sheshu.http.response.map.MapDelReponse;
import com.elveria.sheshu.widget.textutillib.SmileUtils;

import app.home.article.BaseBindingFragment;
import app.common.ApiConfig;
import app.helper.UserVOHelper;
import app.mobile.client.databinding.LayoutShareAddressDialogBinding;
import app.databinding.LayoutShareDialogBinding;
import app.mobile.client.databinding.LayoutShareInvitationDialogBinding;
import app.mobile.client.databinding.LayoutShareMapDialogBinding;
import app.mobile.client.databinding.LayoutSharePersonalDialogBinding;
import app.databinding.ShareDynamicDialogBinding;
import app.mobile.client.databinding.ShareImgActBinding;
import app.core.common.http.request.ApiRequest;
import app.mobile.client.share.ShareClient;
import app.mobile.client.share.ShareKit;
import app.action.provider.ActionProvider;
import app.share.ShareUtil;
import app.mobile.client.share.SharePlatform;
import app.ui.dialog.ShareSheet;
import app.core.util.DateParser;
import app.mobile.client.utils.ImageUtils;
import app.util.JsonUtils;
import app.client.core.util.TimeFormatter;

import com.blankj.utilcode.util.ConvertUtils;
import com.hjq.http.config.IRequestApi;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.permissions.OnPermissionCallback;
import com.uuzuche.lib_zxing.activity.ScanCodeUtils;
import androidx.databinding.DataBindingUtil;
import lib.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShareImageFragment extends BaseBindingFragment<ShareImgActBinding> implements BaseRecyclerAdapter.OnItemClickListener, BaseRecyclerAdapter.OnChildClickListener {

    /**
     * Set to the bgLayout of whichever card layout initData inflated.
     */
    private View dialogView;
    /**
     * Share payload for ShareClient; created in initView, and onItemClick sets its content type
     * and a freshly captured image before each share.
     */
    private ShareKit.ShareData shareHelper;
    /**
     * Grid entries in display order: the save entry, then the WECHAT and CIRCLE entries; the list
     * size also sets the grid's column count.
     */
    private final List<ShareSheet.ShareItem> platforms = new ArrayList<>();
    /**
     * Passed to every ShareClient.share call; its only reaction is a toast when a share succeeds.
     */
    private ActionProvider shareListener;
    private ShareSheet.ShareAdapter shareAdapter;
    /**
     * Parsed from the "vo" argument by the map and invitation branches of initData.
     */
    private MapMyListVo mapInfo;
    /**
     * Current user, read at the start of initData; the personal card binds it and uses its id and
     * register time.
     */
    private UserVO user;
    private ShareVO shareVo;
    /**
     * Up to three member avatar URLs shown on the map and invitation cards.
     */
    private ArrayList<String> avatars;
    /**
     * Set by the initData branch that matches the content kind; onItemClick hands it to the
     * callback of the activity share post.
     */
    private ApiRequest shareRequest = null;

    // Lets the permission callback reach the private save method.
    public static void callSaveToAlbum(ShareImageFragment fragment) {
        fragment.saveToAlbum();
    }

    @Override
    public boolean isImmersionEnabled() {
        return true;
    }

    @Override
    public int getLayoutId(){
        return R.layout.share_img_act;
    }

    // Encodes the URL for the QR code while keeping its separators readable.
    public static String encodeUrl(String url) {
        return Uri.encode(url, "-![.:/,%?&=]");
    }

    /**
     * Saves at once if MANAGE_EXTERNAL_STORAGE is already granted; otherwise it asks for the
     * permission and saves from the callback.
     */
    private void requestStoragePermission() {
        if (XXPermissions.isGranted(getAttachActivity(), "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            saveToAlbum();
            return;
        }
        XXPermissions.with(this.getAttachActivity()).permission("android.permission.MANAGE_EXTERNAL_STORAGE").request(new OnPermissionCallback() {
            // onGranted can report a partial grant, so the one permission needed is checked again
            // before saving; if it is still missing, a failure toast is shown instead.
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (XXPermissions.isGranted(getAttachActivity(), "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    ShareImageFragment.callSaveToAlbum(ShareImageFragment.this);
                    return;
                }
                ShareImageFragment.this.showResToast(R.string.common_permission_fail_1);
            }
        });
    }

    /**
     * Posts the given request and parses the reply as MapDelReponse; a null request is ignored.
     */
    private void requestData(IRequestApi api) {
        if (api == null) return;
        requestPost(api, MapDelReponse.class);
    }

    /**
     * Bound to closeView in initView; closes the screen.
     */
    private void onCloseClick(View view){
        finish();
    }

    /**
     * Captures shareLayout as it is drawn at this moment, writes that bitmap to the gallery, then
     * shows the saved toast.
     */
    private void saveToAlbum(){
        ImageUtils.saveToGallery(getAttachActivity(), captureView(binding.shareLayout));
        ToastUtils.show(R.string.share_save_local);
    }

    /**
     * Draws content as a 70dp by 70dp QR bitmap into qrView; null or empty content leaves the view
     * as it was.
     */
    private void setQrCode(ImageView qrView, String content) {
        if (TextUtils.isEmpty(content)) return;
        Bitmap bitmap = ScanCodeUtils.createImage(content, ConvertUtils.dp2px(70.0f), ConvertUtils.dp2px(70.0f), null);
        qrView.setImageBitmap(bitmap);
    }

    /**
     * Returns null when the bytes cannot be decoded, whether BitmapFactory returns null or throws.
     */
    public Bitmap decodeBitmap(byte[] data) {
        Bitmap bmp = null;
        try {
            bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (Exception e) {
            bmp = null;
        }

        return bmp;
    }

    @Override
    public void onSucceed(Object result, IRequestApi req) {
        super.onSucceed(result, req);
    }

    /**
     * Uses the measured size, so a view that has not been measured yet (width or height 0) gives
     * null; a layout measured at 600 by 900 px gives a 600 by 900 ARGB_8888 bitmap.
     */
    public Bitmap captureView(View v) {
        int w = v.getMeasuredWidth();
        int h = v.getMeasuredHeight();
        Bitmap bitmap = null;
        if (w > 0 && h > 0) {
            bitmap = ImageUtils.prepareBitmap(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888));
            // The canvas draws straight onto the prepared bitmap, so the result holds what the
            // view shows at capture time.
            Canvas canvas = new Canvas();
            canvas.setBitmap(bitmap);
            v.draw(canvas);
        }
        return bitmap;
    }

    /**
     * Nothing happens when a share starts; a success toast is shown when the platform reports
     * success.
     */
    public ActionProvider createShareListener() {
        return new ActionProvider() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSucceed(SharePlatform platform) {
                showTextToast("分享成功");
            }
        };
    }

    /**
     * Must run before any item click, because onItemClick uses shareAdapter, shareHelper and
     * shareListener without null checks.
     */
    @Override
    public void initView() {
        // This entry has no platform. onItemClick treats a null platform as a save to the album, so this
        // entry must keep it null.
        platforms.add(new ShareSheet.ShareItem(getDrawable(R.drawable.icon_share_photo), getString(R.string.share_save_local), null, null));
        // The WECHAT and CIRCLE entries send the captured card as an image.
        platforms.add(new ShareSheet.ShareItem(getDrawable(R.drawable.icon_share_wechat), getString(R.string.share_platform_wechat), SharePlatform.WECHAT, ShareUtil.ShareContentType.img));
        platforms.add(new ShareSheet.ShareItem(getDrawable(R.drawable.icon_share_moment), getString(R.string.share_platform_moment), SharePlatform.CIRCLE, ShareUtil.ShareContentType.img));
        shareAdapter = new ShareSheet.ShareAdapter(this.getAttachActivity());
        shareAdapter.setOnItemClickListener(this);
        shareAdapter.setData(platforms);
        // One column per entry, so the three entries sit in a single row.
        binding.platformList.setLayoutManager(new GridLayoutManager(this.getAttachActivity(), platforms.size()));
        binding.platformList.setAdapter(shareAdapter);
        shareHelper = new ShareKit.ShareData(getAttachActivity());
        shareListener = createShareListener();
        binding.closeView.setOnClickListener(this::onCloseClick);
    }

    /**
     * Each if compares the "index" argument with one ShareImgState tip; the matching branch
     * inflates its card and sets layout, which is attached at the end. Inside each branch, a local
     * binding of the card's type shadows the fragment's own binding.
     */
    @Override
    public void initData() {
        user = UserVOHelper.getInstance().getUser();
        View layout = null;
        if(getString("index").equals(ShareImgState.share_map.getTip())){
            layout = View.inflate(getContext(), R.layout.layout_share_map_dialog, null);
            LayoutShareMapDialogBinding binding = (LayoutShareMapDialogBinding) DataBindingUtil.bind(layout);
            mapInfo = JsonUtils.fromJson(
                    getString("vo"), MapMyListVo.class);
            binding.setMap(mapInfo);
            dialogView = binding.bgLayout;
            // Avatars come from the map's member list, and collection stops once three URLs are
            // held.
            avatars = new ArrayList();
            if (mapInfo.getMember_info() != null
                    && mapInfo.getMember_info().getData() != null
                    && mapInfo.getMember_info().getData().size() > 0) {
                for (MemberInfoItemVo item : (List<MemberInfoItemVo>) (List) mapInfo.getMemberInfo().getData()) {
                    // Checked before adding, so at most three URLs are taken; for example, five
                    // members give the first three.
                    if (avatars.size() >= 3) break;

                    avatars.add(item.getUser_info().getAvatar_url());
                }
            }
            binding.avatarView.setUrlList(avatars);
            // The QR text fills the share_qcode2 format with the map id and the base URL.
            setQrCode(binding.qrCode,  getString(R.string.share_qcode2, mapInfo.getMapId(), ApiConfig.getBaseUrl()));
            shareRequest = new ShareMapApi(mapInfo.getMap_id(), ShareApi.ShareMethod.gen_img.getIndex());

        }
        if(getString("index").equals(ShareImgState.share_addresss.getTip())){
            layout = View.inflate(getContext(), R.layout.layout_share_address_dialog, null);
            LayoutShareAddressDialogBinding binding = (LayoutShareAddressDialogBinding) DataBindingUtil.bind(layout);
            MapAddressVo vo = JsonUtils.fromJson(
                    getString("vo"), MapAddressVo.class);
            binding.setAddress(vo);
            binding.setAddress(JsonUtils.fromJson(
                    getString("vo"), MapAddressVo.class));
            // The displayed name comes from the separate "name" argument, not from the parsed
            // address.
            binding.nameText.setText(getString("name"));
            dialogView = binding.bgLayout;
            // The place QR also carries the map id from the same address object.
            setQrCode(binding.qrCode,  getString(R.string.share_qcode3, vo.getPlace_id(), ApiConfig.getBaseUrl(), vo.getMap_id()));
            shareRequest = new ShareAddressApi(vo.getPlace_id(), ShareApi.ShareMethod.gen_img.getIndex());
        }
        if(getString("index").equals(ShareImgState.share_personal.getTip())){
            layout = View.inflate(getContext(), R.layout.layout_share_personal_dialog, null);
            LayoutSharePersonalDialogBinding binding = (LayoutSharePersonalDialogBinding) DataBindingUtil.bind(layout);
            binding.setUser(user);
            binding.setUserInfo(UserVOHelper.getInstance().getUserInfo());
            // The stored register time string is parsed into a date and reformatted before it goes
            // into the share_register_time text.
            binding.registerTimeText.setText(getString(R.string.share_register_time, TimeFormatter.formatDate(DateParser.parseDate(user.getRegister_time()))));
            dialogView = binding.bgLayout;
            setQrCode(binding.qrCode, getString(R.string.share_qcode4, user.getUser_id(), ApiConfig.getBaseUrl()));
            shareRequest = new ShareUserApi(user.getUser_id(), ShareApi.ShareMethod.gen_img.getIndex());

        }
        if(getString("index").equals(ShareImgState.share_dynamic.getTip())){
            layout = View.inflate(getContext(), R.layout.layout_share_dynamic_dialog, null);
            ShareDynamicDialogBinding binding = (ShareDynamicDialogBinding) DataBindingUtil.bind(layout);
            ArticleNewVO vo = JsonUtils.fromJson(
                    getString("vo"), ArticleNewVO.class);
            binding.setArticle(vo);
            dialogView = binding.bgLayout;

            // Content and title are wrapped in SpannableString so SmileUtils can place 14dp
            // emoticon images in them before they are set on the views.
            SpannableString content = new SpannableString(vo.getContent());
            SpannableString title = new SpannableString(vo.getTitle());
            SmileUtils.addSmilesToTextView(getContext(), ConvertUtils.dp2px(14.0f), content);
            SmileUtils.addSmilesToTextView(getContext(), ConvertUtils.dp2px(14.0f), title);
            binding.shareContent.setText(content);
            binding.shareMapTitle.setText(title);
            // The article id fills both the QR text, with the base URL, and the ShareArticleApi
            // request below.
            setQrCode(binding.searchQrcode, getString(R.string.share_qcode5, vo.getArticle_id(), ApiConfig.getBaseUrl()));
            shareRequest = new ShareArticleApi(vo.getArticle_id(), ShareApi.ShareMethod.gen_img.getIndex());
        }
        if(getString("index").equals(ShareImgState.share_invitation.getTip())){
            layout = View.inflate(getContext(), R.layout.layout_share_invitation_dialog, null);
            LayoutShareInvitationDialogBinding binding = (LayoutShareInvitationDialogBinding) DataBindingUtil.bind(layout);
            mapInfo = JsonUtils.fromJson(
                    getString("vo"), MapMyListVo.class);
            binding.setMap(mapInfo);
            dialogView = binding.bgLayout;
            avatars = new ArrayList();
            if (mapInfo.getMember_info() != null
                    && mapInfo.getMember_info().getData() != null
                    && mapInfo.getMember_info().getData().size() > 0) {
                for (MemberInfoItemVo item : (List<MemberInfoItemVo>) (List) mapInfo.getMemberInfo().getData()) {
                    // Added before the size check, so this loop also stops at three URLs.
                    avatars.add(item.getUser_info().getAvatar_url());
                    if (avatars.size() >= 3) break;
                }
            }
            binding.avatarView.setUrlList(avatars);
            // The invitation QR combines the map id, the "id" argument, the map author's username
            // and the base URL.
            setQrCode(binding.qrCode, getString(R.string.share_qcode1, mapInfo.getMapId(),  getString("id"), mapInfo.getAuthor_user_info().getUsername(), ApiConfig.getBaseUrl()));
            // Unlike the map card, this request is keyed by the "id" argument rather than by the
            // map id.
            shareRequest = new ShareFriendApi(getString("id"), ShareApi.ShareMethod.gen_img.getIndex());
        }

        if(getString("index").equals(ShareImgState.share_elveria.getTip())){
            // These lines use the fragment's own binding, because the card's local binding is
            // declared only below; 38dp side margins narrow contentLayout, and INVISIBLE hides the
            // header while keeping its space.
            RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) binding.contentLayout.getLayoutParams();
            rp.setMargins(ConvertUtils.dp2px(38.0f),0,ConvertUtils.dp2px(38.0f), 0);
            binding.contentLayout.setLayoutParams(rp);
            binding.headerLayout.setVisibility(View.INVISIBLE);
            layout = View.inflate(getContext(), R.layout.layout_share_elveria_dialog, null);
            LayoutShareDialogBinding binding = (LayoutShareDialogBinding) DataBindingUtil.bind(layout);
            // shareVo is assigned only here, which is what makes onItemClick report the share.
            shareVo = JsonUtils.fromJson(
                    getString("vo"), ShareVO.class);
            // For example, a share URL "a/b" with id "7" becomes "a/b?invite_id=7", and the QR
            // below encodes that extended URL.
            String shareUrl = shareVo.getShareUrl();
            // The shared link carries the inviter's id.
            shareVo.setShareUrl(shareUrl + "?invite_id=" + getString("id"));
            binding.setShare(shareVo);
            // The encoding keeps separators such as ':', '/', '?' and '=' literal, so the invite
            // query stays readable inside the QR.
            setQrCode(binding.searchQcode, encodeUrl(shareVo.getShareUrl()));
        }

        // layout stays null only when no branch matched "index"; then nothing is added.
        if(layout != null){
            binding.contentLayout.addView(layout);
        }
    }

    /**
     * Reads the tapped entry's platform and content type and sets the type on shareHelper first.
     * It then reports the share if shareVo exists, and finally shares or saves.
     */
    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        SharePlatform sharePlatform = shareAdapter.getItem(position).getPlatform();
        ShareUtil.ShareContentType shareContentType = shareAdapter.getItem(position).getShareType();
        shareHelper.setShareType(shareContentType);

        // Runs for any entry, including the save entry, whenever the elveria card is shown; the
        // reply is not used.
        if(shareVo != null){
            ShareActivityApi shareActivityApi = new ShareActivityApi(shareVo.getActivityId());
            shareActivityApi.setShare_method(1);
            EasyHttp.post(this).api(shareActivityApi).request(
                    new HttpCallback<ShareResponse>(this, shareRequest) {

            @Override
            public void onSucceed(ShareResponse shareResponse) {
            }
        });
        }

        if (!getString(R.string.share_platform_wechat).equals(shareAdapter.getItem(position).getName())) {
            getString(R.string.share_platform_moment).equals(shareAdapter.getItem(position).getName());
        }
        // A null platform marks the save entry added first in initView; shared entries take a
        // fresh capture of shareLayout on each tap.
        if (sharePlatform != null) {
            shareHelper.setShareImage(captureView(binding.shareLayout));
            ShareClient.share(getAttachActivity(), sharePlatform, shareHelper, shareListener);
        } else {
            requestStoragePermission();
        }

    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View itemView, int position) {

    }

}
