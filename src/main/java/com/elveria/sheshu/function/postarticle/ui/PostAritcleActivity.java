/*
 * Screen for composing and publishing a post with a title, emoji-aware content, up to nine
 * pictures, topics, a circle, a map and an address. The post button validates the input and
 * requests an upload signature. onSucceed then starts a thread that compresses and uploads every
 * picture in parallel, waits on a latch, and calls postArticle, whose response clears the draft
 * and finishes the screen. handleExit saves pictures, title and content to UserSession on pause
 * and asks the user on close or back, and initView restores them. EventBus subscribers feed in the
 * topic, map, location and circle choices, and package-private fields are shared with the helper
 * listener classes.
 */
package com.elveria.sheshu.function.postarticle.ui;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.elveria.sheshu.R;
import com.elveria.sheshu.app.AppActivity;
import com.elveria.sheshu.http.module.ImginfoVO;
import com.elveria.sheshu.http.module.MoreVO;
import com.elveria.sheshu.http.module.PlaceInfoVO;
import com.elveria.sheshu.http.module.TagVoList;
import com.elveria.sheshu.http.module.TopicInfoVO;
import com.elveria.sheshu.http.module.city.CityVO;
import com.elveria.sheshu.http.module.database.UserVO;
import com.elveria.sheshu.http.module.map.DynamicSavaVo;
import com.elveria.sheshu.http.module.map.MapPutVo;
import com.elveria.sheshu.http.module.postarticle.PostTagsVO;
import com.elveria.sheshu.http.request.postarticle.PostArticlesV2Api;
import com.elveria.sheshu.http.request.postarticle.UploadImgApi;
import com.elveria.sheshu.http.request.postarticle.UploadSignApi;
import com.elveria.sheshu.http.response.community.vo.CommunityVO;
import com.elveria.sheshu.http.response.postarticle.PostArticlesResponse;
import com.elveria.sheshu.http.response.postarticle.UploadResponse;
import com.elveria.sheshu.http.response.postarticle.UploadSignResponse;
import com.elveria.sheshu.support.viewtracker.enums.PageShowType;
import com.elveria.sheshu.support.viewtracker.report.ReportUtilsKt;
import com.elveria.sheshu.ui.activity.ImageSelectActivity;
import com.elveria.sheshu.widget.textutillib.RichEditBuilder;
import com.elveria.sheshu.widget.textutillib.SmileUtils;
import com.elveria.sheshu.widget.textutillib.model.TopicModel;
import com.elveria.sheshu.widget.textutillib.model.UserModel;

import app.annotation.SingleClick;
import app.manager.CityManager2;
import app.helper.UserVOHelper;
import app.common.MimeType;
import app.databinding.PostArticleActBinding;
import app.home.city.TabChangeEvent;
import app.home.feed.MoreActionDialog;
import app.misc.MapAddPlaceEvent;
import app.misc.MapDynamicSignEvent;
import app.topic.model.LocationInfo;
import app.topic.model.MapPosition;
import app.topic.model.PublishEvent;
import app.topic.model.TopicItem;
import app.topic.model.TopicListHolder;
import app.topic.select.NewTopicTagAdapter;
import app.topic.ui.PostImageSelectListener;
import app.ui.dialog.ConfirmDialog;
import app.ui.picker.PictureSelectorAdapter;
import app.session.UserSession;
import app.util.ClickUtils;
import app.util.DelayedRunner;
import app.util.EmojiUtils;
import app.util.ImgInfoUtils;
import app.util.JsonUtils;
import d.app.main.util.KeyboardHelper;
import app.widget.SpacingItemDecoration;
import app.widget.event.WidgetEventFactory;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.XXPermissions;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.ThreadMode;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import cc.shinichi.library.ImagePreview;
import com.hjq.base.BaseDialog;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.ResponseClass;
import com.hjq.http.EasyHttp;
import com.hjq.toast.ToastUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import timber.log.Timber;

public class PostAritcleActivity extends AppActivity<PostArticleActBinding>
        implements KeyboardHelper.KeyboardListener {


    /**
     * The pictures list is shared. ImageDragCallback reorders it, uploadImages reads it, and
     * handleExit saves it as the draft.
     */
    PictureSelectorAdapter pictureAdapter;
    /**
     * Set true when the keyboard hides and false by the emoji toggle. When it is true and the
     * keyboard appears, onKeyboardChange closes the emoji panel and adds the keyboard height as a
     * margin.
     */
    boolean wasKeyboardHidden;
    /**
     * Set true while the keyboard is up and cleared by both focus listeners. When it is still true
     * as the keyboard hides, the title loses focus.
     */
    boolean isKeyboardShown;
    /**
     * Set by RichPasteListener and consumed once by ContentTextWatcher.
     */
    boolean isPasted;
    private ItemTouchHelper itemTouchHelper;
    private CommunityVO communityVO;
    /**
     * Comes from selectLocationEvent and is sent as place_info.
     */
    private PlaceInfoVO placeInfo;
    /**
     * Comes from the "address" launch extra. A map id or address id here locks that field in
     * onClick and is sent in postArticle.
     */
    private MapPutVo mapPutVo;
    private NewTopicTagAdapter topicTagAdapter;

    /**
     * Cleared on each signature response, then filled by uploadImages with one remote URL and
     * local path per picture, and sent as img_info.
     */
    private List<ImginfoVO> imageInfos = new ArrayList<>();
    /**
     * The topic ids sent with the post. initView, selectTopicEvent and removeTopicTag keep it in
     * step with the chips in topicTagAdapter.
     */
    private List<PostTagsVO> topicTags = new ArrayList<>();
    /**
     * Both lists are handed to RichEditBuilder in initView.
     */
    public List<TopicModel> topicModels = new ArrayList<>();
    public List<UserModel> userModels = new ArrayList<>();
    private LocationInfo locationInfo;
    /**
     * Map picked on the map screen. If a MapPutVo with a map id came in at launch, that map id
     * replaces this one in postArticle.
     */
    private String mapId;
    /**
     * When it is set, a successful post sends TabChangeEvent instead of the map events.
     */
    private PublishEvent publishEvent;


    private PictureSelectorAdapter.OnPictureActionListener pictureActionListener = new PictureSelectorAdapter.OnPictureActionListener() {
        @Override
        public void onAddClick() {
            // The add tile appends rather than replaces.
            pickImages(false);
        }

        @Override
        public void onDeleteClick() {
        }
    };

    /**
     * Caps the total at 9, so with 4 pictures the selector allows 5 more. At 9 or more, a toast
     * shows with 9 filled into the hint and nothing opens. The replacement flag travels with the
     * listener.
     */
    private void pickImages(boolean replacement) {
        if (pictureAdapter.getPictures().size() >= 9) {
            toast(String.format(getString(R.string.image_select_max_hint), 9));
            return;
        }
        ImageSelectActivity.start(this, 9 - pictureAdapter.getPictures().size(), new PostImageSelectListener(this, replacement));
    }


    /**
     * Each start variant calls launch, passing null for the extras it lacks.
     */
    public static void start(Context context) {
        launch(context, null, null, null);
    }

    public static void startWithTopic(Context context, TopicInfoVO topicInfoVO) {
        launch(context, null, null, topicInfoVO);
    }

    public static void startWithMap(Context context, MapPutVo mapPutVo) {
        launch(context, null, mapPutVo, null);
    }

    public static void startWithImages(Context context, ArrayList<String> images) {
        launch(context, images, null, null);
    }

    public static void startWithImagesAndMap(Context context, ArrayList<String> images, MapPutVo mapPutVo) {
        launch(context, images, mapPutVo, null);
    }

    public static void startWithImagesAndTopic(Context context, ArrayList<String> images, TopicInfoVO topicInfoVO) {
        launch(context, images, null, topicInfoVO);
    }

    /**
     * The "picture", "topic" and "address" extras are read back in initView. A null argument is
     * put as a null extra and skipped there.
     */
    public static void launch(Context context, ArrayList<String> images, MapPutVo mapPutVo, TopicInfoVO topicInfoVO) {
        Intent intent = new Intent(context, PostAritcleActivity.class);
        intent.putStringArrayListExtra("picture", images);
        intent.putExtra("topic", topicInfoVO);
        intent.putExtra("address", mapPutVo);
        context.startActivity(intent);
    }

    // Gives the listeners of this screen access to the layout binding
    PostArticleActBinding binding() {
        return binding;
    }

    /**
     * Setup order matters in places: the launch pictures are set first and the cached draft
     * pictures after them through the same setPictures call. The drag helper is attached only once
     * the adapter exists.
     */
    @SingleClick
    @Override
    public void initView() {
        // Keyboard show and hide reports arrive in onKeyboardChange.
        KeyboardHelper.register(binding.rl_root, this);
        ImmersionBar.setTitleBar(this, binding.titleBar);
        // These clicks are handled in onClick below.
        setOnClickListener(binding.iv_img, binding.tagCircle, binding.llTagCircle, binding.llTagTopic, binding.ll_release_map, binding.bar_post, binding.ivLocation, binding.tvLocation, binding.iv_location_close);


        LinearLayoutManager recyclerManager = new LinearLayoutManager(getContext());
        recyclerManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.ivClose.setOnClickListener(this::onCloseClick);
        binding.rvImgs.setLayoutManager(recyclerManager);
        binding.rvImgs.addItemDecoration(new SpacingItemDecoration(9, ConvertUtils.dp2px(8.0F), false));
        pictureAdapter = new PictureSelectorAdapter(getContext(), pictureActionListener);
        binding.rvImgs.setAdapter(pictureAdapter);
        // A tap on a picture opens the replace, delete or view menu.
        pictureAdapter.setOnItemClickListener((view, pos) -> showPictureMenu(view, pos));


        // 处理传入的图片列表
        ArrayList<String> incomingImages = getIntent().getStringArrayListExtra("picture");
        if (incomingImages != null && !incomingImages.isEmpty()) {
            pictureAdapter.setPictures(incomingImages);
            scrollToLastPicture();
        }

        // Starts the counter at 0, and ContentTextWatcher keeps it current.
        binding.setContentLength(0);
        setupTitleWatcher(binding.etTitleSecond);
        binding.etContent.setOnFocusChangeListener(new ContentFocusListener(this));
        binding.etTitleSecond.setOnFocusChangeListener(new TitleFocusListener(this));
        binding.etTitleSecond.setOnClickListener(new TitleClickListener(this));
        // The paste callback raises isPasted, so ContentTextWatcher redraws smileys once.
        binding.etContent.setOnPasteCallback(new RichPasteListener(this));


        binding.etContent.addTextChangedListener(new ContentTextWatcher(this));
        // A tap on the content closes the emoji panel.
        binding.etContent.setOnClickListener(this::hideEmojiPanel);
        binding.etContent.setRichIconSize(ConvertUtils.dp2px(15.0F));
        binding.emojiView.setEditTextSmile(binding.etContent);//设置点击表情
        // Typing "#" in the rich editor opens the same topic picker event, code 7, as the topic
        // row.
        new RichEditBuilder().setEditText(binding.etContent)
                .setTopicModels(topicModels)
                .setUserModels(userModels)
                .setColorAtUser("#FF00C0")
                .setColorTopic("#F0F0C0")
                .setEditTextAtUtilJumpListener(text -> {
                    if (text.equals("#")) {

                        new WidgetEventFactory.Builder(PostAritcleActivity.this)
                                .withItemCodeNumber(7)
                                .open();

                    }
                })
                .builder();



        ClickUtils.setThrottleClick(binding.iv_emoji, 500L, new EmojiToggleListener(this));
        topicTagAdapter = new NewTopicTagAdapter(this);

        // A chip tap removes the topic from both the chips and topicTags.
        topicTagAdapter.setClickListener((view, pos) -> {
            removeTopic(view, pos);
        });


        LinearLayoutManager topicRecyclerManager = new LinearLayoutManager(PostAritcleActivity.this);
        topicRecyclerManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.rv_labels.setLayoutManager(topicRecyclerManager);
        binding.rv_labels.setAdapter(topicTagAdapter);


        // A launch topic seeds one chip and one tag id. Without one, the chips start empty.
        TopicInfoVO topicInfoVO = (TopicInfoVO) getExtra("topic");
        if (topicInfoVO != null) {

            List<TopicInfoVO> topic = new ArrayList<>();
            topic.add(topicInfoVO);
            topicTags.add(new PostTagsVO().setId(String.valueOf(topicInfoVO.getTopic_id())).setValue(topicInfoVO.getName()));

            topicTagAdapter.replaceData(topic);

            //隐藏和显示
            if (topic.size() > 0) {
                binding.rv_labels.setVisibility(View.VISIBLE);
            }
        } else {
            topicTagAdapter.replaceData(new ArrayList<TopicInfoVO>());
        }


        communityVO = (CommunityVO) getExtra("community");
        if (communityVO != null) {
            showCommunity(communityVO.getName());
        }

        // Each name is shown only when its matching id is non-null.
        mapPutVo = getIntent().getParcelableExtra("address");
        if (mapPutVo != null) {
            if (mapPutVo.getMapId() != null) binding.tvMap.setText(mapPutVo.getMapName());
            if (mapPutVo.getAddressId() != null) binding.tvAddress.setText(mapPutVo.getAddressName());
        }

        //缓存
        String articleString = UserSession.getDynamicCache();
        if (articleString != null) {
            DynamicSavaVo dynamicSavaVo = JsonUtils.fromJson(articleString, DynamicSavaVo.class);
            if (dynamicSavaVo != null) {
                if (dynamicSavaVo.getTitle() != null) {
                    binding.etTitleSecond.setText(dynamicSavaVo.getTitle());
                }
                if (dynamicSavaVo.getIntroduction() != null) {
                    SpannableString spannableString = new SpannableString(dynamicSavaVo.getIntroduction());
                    SmileUtils.addSmilesToTextView(this, ConvertUtils.dp2px(16.0F), spannableString);
                    binding.etContent.setText(spannableString);
                }
                if (dynamicSavaVo.getAvatarUrl() != null) {
                    pictureAdapter.setPictures(dynamicSavaVo.getAvatarUrl());
                    scrollToLastPicture();
                }
            }
        }

        //初始化拖动控制器
        itemTouchHelper = new ItemTouchHelper(new ImageDragCallback(this));
        itemTouchHelper.attachToRecyclerView(binding.rvImgs);

        //长按拖动
        pictureAdapter.setOnItemLongClickListener((holder, position, view) -> startDragIfNotLast(holder, position, view));
    }


    /**
     * Closing behaves like back and may ask whether to keep the draft.
     */
    private void onCloseClick(View view) {
        handleExit(false);
    }

    /**
     * The options depend on the picture count: one picture offers replace and view, and two or
     * more offer delete and view. The tapped position is captured for delete and preview.
     */
    private void showPictureMenu(View anchor, int position) {
        ArrayList<MoreVO> dataList = new ArrayList<>();
        KeyboardUtils.hideSoftInput(binding.etContent);

        if (pictureAdapter.getPictures() != null && pictureAdapter.getPictures().size() == 1) {
            dataList.add(new MoreVO().setMoreType(MoreVO.MoreType.rePlacePic));
        }
        if (pictureAdapter.getPictures() != null && pictureAdapter.getPictures().size() > 1) {
            dataList.add(new MoreVO().setMoreType(MoreVO.MoreType.delPic));
        }
        dataList.add(new MoreVO().setMoreType(MoreVO.MoreType.lookPic));
        MoreActionDialog.MoreActionDialogBuilder builder2 = new MoreActionDialog.MoreActionDialogBuilder().setItems(dataList);
        MoreActionDialog moreActionDialog = builder2.build();
        moreActionDialog.setOnItemClickListener(new MoreActionDialog.MoreItemListener() {
            @Override
            public void onItemClick(@Nullable MoreVO moreVO, @Nullable View view, int moreId) {
                if (moreVO.getMoreId() == MoreVO.MoreType.editPic.getIndex()) {
                }
                if (moreVO.getMoreId() == MoreVO.MoreType.delPic.getIndex()) {
                    pictureAdapter.removeItemAt(position);

                }
                if (moreVO.getMoreId() == MoreVO.MoreType.rePlacePic.getIndex()) {
                    // Replacing a single picture allows up to 8 more from the selector.
                    pickImages(true);
                }
                if (moreVO.getMoreId() == MoreVO.MoreType.lookPic.getIndex()) {
                    // The preview opens at the tapped picture with downloads hidden.
                    ImagePreview.getInstance()
                            .setContext(PostAritcleActivity.this)
                            .setIndex(position)
                            .setShowDownButton(false)
                            .setImageList(pictureAdapter.getPictures())
                            .start();
                }

            }
        }).show(getSupportFragmentManager());
    }

    /**
     * Only closes the panel and resets the icon, and leaves the keyboard and tag rows as they are.
     */
    private void hideEmojiPanel(View view) {
        binding.emojiView.setVisibility(View.GONE);
        binding.iv_emoji.setImageResource(R.drawable.postarticle_face);
    }


    private void removeTopic(TopicInfoVO vo, int position) {
        topicTagAdapter.removeElement(vo);
        removeTopicTag(vo);


    }


    /**
     * Drops the topic's id from the ids sent with the post (they are PostTagsVOs, not the
     * TopicInfoVOs the chips show).
     */
    private void removeTopicTag(TopicInfoVO vo) {
        String id = String.valueOf(vo.getTopic_id());
        // Walks backwards so that removals do not skip entries, and drops every duplicate. For
        // example, ids [5,7,5] without 5 give [7].
        for (int i = topicTags.size() - 1; i >= 0; i--) {
            if (id.equals(topicTags.get(i).getId())) {
                topicTags.remove(i);
            }
        }
    }

    /**
     * With 3 pictures, the holder at layout position 2 is never dragged.
     */
    private void startDragIfNotLast(RecyclerView.ViewHolder holder, int position, View view) {
        int count = pictureAdapter.getPictures().size();
        if (holder.getLayoutPosition() != count - 1) {
            itemTouchHelper.startDrag(holder);
        }
    }





    /**
     * Runs on a pool thread with a blocking request. A null response or any exception marks
     * failure. countDown is reached either way, so each picture releases the latch exactly once.
     */
    private void uploadImage(final UploadImgApi uploadImgApi, final AtomicBoolean isUpdloadFail, final CountDownLatch cdl) {
        try {
            UploadResponse dto = EasyHttp.post(this).api(uploadImgApi).execute(new ResponseClass<UploadResponse>() {
            });
            if (dto == null) {
                isUpdloadFail.set(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            isUpdloadFail.set(true);
        }
        cdl.countDown();
    }

    /**
     * Runs on the thread started in onSucceed because it blocks. All pictures are compressed one
     * by one on this thread first, then uploaded in parallel. The outcome is handed to
     * DelayedRunner, which shows a failure toast and closes the dialog, or calls postArticle.
     */
    private void uploadImages(Object result) {
        final AtomicBoolean isUpdloadFail = new AtomicBoolean(false);
        UploadSignResponse signResult = (UploadSignResponse) result;
        ExecutorService fixedThreadPool = Executors.newCachedThreadPool();
        // One count per picture, so await returns only after every upload has finished.
        final CountDownLatch cdl = new CountDownLatch(pictureAdapter.getPictures().size());
        ArrayList<UploadImgApi> uploadImgApis = new ArrayList<>();
        for (int i = 0; i < pictureAdapter.getPictures().size(); i++) {
            String imgUrl = pictureAdapter.getPictures().get(i);
            String compressImg = pictureAdapter.getPictures().get(i);
            // The name is the current millis plus the source extension. For example, "a.png" at
            // 1000 ms becomes "1000.png", under the signed key prefix.
            String realFileName = System.currentTimeMillis() + "." + imgUrl.substring(imgUrl.lastIndexOf(".") + 1);
            Timber.e("img Upload realFileName:" + realFileName);
            UploadImgApi uploadImgApi = new UploadImgApi();
            uploadImgApi.setHost(signResult.getHost());
            uploadImgApi.setAcl(signResult.getAcl());
            uploadImgApi.setAk(signResult.getAk());
            uploadImgApi.setCallback(signResult.getCallback());
            uploadImgApi.setPolicy(signResult.getPolicy());
            uploadImgApi.setSignature(signResult.getSignature());
            uploadImgApi.setSuccess_action_status(signResult.getSuccess_action_status());
            uploadImgApi.setKey(signResult.getKey() + "/" + realFileName);
            // This is the URL the file will have on the signed host, recorded before the upload
            // runs.
            String localImgUrl = signResult.getHost() + "/" + signResult.getKey() + "/" + realFileName;
            ImginfoVO imgUrlVO = new ImginfoVO();
            imgUrlVO.setUrl(localImgUrl);
            imgUrlVO.setPath(imgUrl);
            imageInfos.add(imgUrlVO);
            uploadImgApi.setFile(compressImage(compressImg));
            uploadImgApis.add(uploadImgApi);
        }
        for (UploadImgApi item : uploadImgApis) {
            fixedThreadPool.execute(() -> PostAritcleActivity.this.uploadImage(item, isUpdloadFail, cdl));
        }
        try {
            // An interrupted wait is printed, and the method continues to the result step.
            cdl.await();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        fixedThreadPool.shutdown();
        new DelayedRunner().start(0L, new DelayedRunner.AnimationCallback() {
            @Override
            public void onDelayed(long number) {
                if (isUpdloadFail.get()) {
                    ToastUtils.show("图片上传失败");
                    hideDialog();
                } else {
                    PostAritcleActivity.this.postArticle();
                }
            }
        });
    }

    /**
     * Public entry point for picker results. The replace flag chooses between overwriting and
     * appending.
     */
    public void onImagesSelected(boolean replace, List<String> imagePaths) {
        applyImages(replace, imagePaths);
    }

    /**
     * Both casts need imgList to be an ArrayList at runtime. Only appends scroll to the end.
     */
    private void applyImages(final boolean isReplace, List<String> imgList) {
        if (isReplace) {
            pictureAdapter.setPictures((ArrayList<String>) imgList);
        } else {
            pictureAdapter.addAll((ArrayList<String>) imgList);
            scrollToLastPicture();
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.iv_img:
                pickImages(false);
                break;
            case R.id.iv_location_close:
                // Restores the placeholder text, the grey colour and the default icon, and hides
                // the close button.
                binding.tvLocation.setText(getString(R.string.your_location));
                binding.tvLocation.setTextColor(ContextCompat.getColor(getContext(), R.color.post_article_loc_grey));
                binding.iv_location_close.setVisibility(View.GONE);
                binding.ivLocation.setImageResource(R.drawable.location_icon);
                break;
            case R.id.iv_location:
            case R.id.ll_release_address:
                // An address fixed by the launch MapPutVo cannot be changed. Otherwise, fine and
                // coarse location are requested, and LocationPermissionListener opens map search
                // when both are granted.
                if (mapPutVo != null && mapPutVo.getAddressId() != null) {
                    toast(getString(R.string.map_card_no_modification));
                } else {
                    XXPermissions.with(getActivity()).permission("android.permission.ACCESS_FINE_LOCATION").permission("android.permission.ACCESS_COARSE_LOCATION").request(new LocationPermissionListener(this));
                }
                break;
            case R.id.ll_release_map:
                // A map fixed at launch cannot be changed. Otherwise, widget event 35 opens.
                if (mapPutVo != null && mapPutVo.getMapId() != null) {
                    toast(getString(R.string.map_card_no_modification));
                } else {
                    new WidgetEventFactory.Builder(this)
                            .withItemCodeNumber(35)
                            .open();
                }
                break;
            case R.id.tag_circle:
            case R.id.ll_tag_circle:
                // tv_unselected is visible only after showCommunity, so a second click resets the
                // chip to its unselected look instead of reopening the picker.
                if (binding.tv_unselected.getVisibility() == View.GONE) {
                    SelectCircleActivity.start(this);
                } else {
                    binding.tagCircle.setBackground(getDrawable(R.drawable.bg_round_white_stroke_radius14));
                    binding.ivTagCircle.setImageResource(R.drawable.post_article_circle_nor);
                    binding.circleName.setTextColor(ContextCompat.getColor(this, R.color.postarticle_black));
                    binding.circleName.setText(getString(R.string.add_circle));
                    binding.tv_unselected.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_tag_topic:
                // The current chips are passed to the topic picker as JSON under "vo".
                TagVoList tagVoList = new TagVoList();
                tagVoList.setTagsVOs(topicTagAdapter.getData());
                new WidgetEventFactory.Builder(this)
                        .withItemCodeNumber(7)
                        .putBundleValue("vo", JsonUtils.toJson(tagVoList))
                        .open();
                break;
            case R.id.bar_post:
                // Checks run in order: content (StringUtils.isEmpty), at least one picture, address not the
                // placeholder text. Only then do the dialog and the signature request start. The
                // upload continues in onSucceed.
                if (StringUtils.isEmpty(binding.etContent.getText().toString())) {
                    toast("请说点什么吧～");
                    return;
                }
                if (pictureAdapter.getPictures() == null || pictureAdapter.getPictures().size() == 0) {
                    toast("请上传图片吧～");
                    return;
                }
                if (getString(R.string.search_add_address).equals(binding.tvAddress.getText())) {
                    toast("请选择位置后再发布哦");
                    return;
                }
                // The dialog stays up until onFail, an upload failure or a successful post hides
                // it.
                showDialog(null);
                // The signature response returns through onSucceed, which starts the uploads.
                UploadSignApi uploadSignApi = new UploadSignApi(UploadSignApi.Keytype.articles.toString());
                uploadSignApi.setMime_type(MimeType.image.toString());
                httpGet(uploadSignApi, UploadSignResponse.class);
                break;
        }

    }


    /**
     * Applies the EXIF rotation first. An EXIF read error counts as no rotation. Below the size
     * limit the result comes from FileUtils.getFileByPath with the source path. Above it, a quality-80 JPEG is
     * written to the app's external pictures folder and that file is returned.
     */
    public File compressImage(String compressImg) {
        int rotation = 0;
        try {
            ExifInterface exif = new ExifInterface(compressImg);
            int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (ori == ExifInterface.ORIENTATION_ROTATE_90) {
                rotation = 90;
            } else if (ori == ExifInterface.ORIENTATION_ROTATE_180) {
                rotation = 180;
            } else if (ori == ExifInterface.ORIENTATION_ROTATE_270) {
                rotation = 270;
            }
        } catch (IOException e) {
            Timber.e("degree error:" + e.getMessage());
        }
        Timber.e("degree:" + rotation);
        Bitmap bitmap = null;
        // Rotates about the bitmap's centre and recycles the unrotated original.
        if (rotation > 0) {
            Bitmap b = BitmapFactory.decodeFile(compressImg);
            Matrix matrix = new Matrix();
            matrix.setRotate(rotation, b.getWidth() / 2, b.getHeight() / 2);
            bitmap = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, true);
            b.recycle();
        } else {
            bitmap = BitmapFactory.decodeFile(compressImg);
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        // The limit is 8192 KB of quality-100 JPEG. For example, 5,000,000 bytes is 4882 KB, which
        // is under the limit.
        if (bos.toByteArray().length / 1024 < 8 * 1024) {
            return FileUtils.getFileByPath(compressImg);
        }
        bos.reset();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        // The quality-80 bytes are decoded and written once more at quality 80 to a file named
        // with the current millis plus ".jpeg".
        Bitmap bm = BitmapFactory.decodeStream(new ByteArrayInputStream(bos.toByteArray()), null, null);
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        File directory = cw.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File mypath = new File(directory, String.valueOf(new Date().getTime() + ".jpeg"));

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            BufferedOutputStream bos_out = new BufferedOutputStream(fos);
            bm.compress(Bitmap.CompressFormat.JPEG, 80, bos_out);
            bos_out.flush();
            bos_out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }


        return mypath;
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Both overrides return the opposite of the answer from AppActivity.
        return !super.isStatusBarEnabled();
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return !super.isStatusBarDarkFont();
    }

    @Override
    public boolean isRegisterEventBus() {
        // Needed for the @Subscribe handlers below to receive events.
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.post_article_act;
    }

    /**
     * Optional fields are set only when present. The city is the first entry of CityManager2's
     * list. A launch MapPutVo with a map id sets map_id last, so it overrides mapId.
     */
    private void postArticle() {
        PostArticlesV2Api postArticlesApi = new PostArticlesV2Api();
        if (imageInfos.size() > 0) {
            for (ImginfoVO vo : imageInfos) {
                // Each image info is prepared before the list is attached.
                ImgInfoUtils.prepare(vo);
            }
            postArticlesApi.setImg_info(imageInfos);
        }
        // The title and content are sent as returned by getRealText on the rich editors.
        postArticlesApi.setTitle(binding.etTitleSecond.getRealText());
        postArticlesApi.setContent(binding.etContent.getRealText());

        if (!StringUtils.isEmpty(binding.etContent.getRealText())) {
            // Emoji codes found in the content are sent separately as emoji_items.
            List<String> list = EmojiUtils.parseEmojis(binding.etContent.getRealText());
            if (list != null && list.size() > 0) {
                postArticlesApi.setEmoji_items(list);
            }
        }
        List<PostTagsVO> vos = topicTags;
        if (vos != null && vos.size() > 0) {
            postArticlesApi.setTopic_ids(topicTags);
        }
        if (placeInfo != null) {
            postArticlesApi.setPlace_info(placeInfo);
        }
        if (!StringUtils.isEmpty(mapId)) {
            postArticlesApi.setMap_id(mapId);
        }
        List<CityVO> citys = CityManager2.getInstance().getCities();
        if (citys != null && citys.size() > 0) {
            postArticlesApi.setCity_id(citys.get(0).getId());
        }
        if (mapPutVo != null) {
            if (mapPutVo.getMapId() != null) {
                postArticlesApi.setMap_id(mapPutVo.getMapId());
            }
            if (mapPutVo.getAddressId() != null) {
                postArticlesApi.setPlace_id(mapPutVo.getAddressId());
            }
        }

        httpPost(postArticlesApi, PostArticlesResponse.class);
    }

    /**
     * Dispatches on the response type. A signature response clears imageInfos so a retry does not
     * keep entries from an earlier attempt, then moves the blocking upload off this callback.
     */
    @Override
    public void onSucceed(Object object, IRequestApi request) {
        if (object instanceof UploadSignResponse) {
            imageInfos.clear();
            new Thread(() -> uploadImages(object)).start();
        } else {
            // Clearing the pictures and text before finish leaves the draft save in onPause with
            // nothing to store.
            if (object instanceof PostArticlesResponse) {
                toast("发布成功");
                hideDialog();
                UserSession.setDynamicCache(null);
                pictureAdapter.setPictures(new ArrayList<>());
                binding.etTitleSecond.setText("");
                binding.etContent.setText("");
                // A sticky PublishEvent leads to a tab switch. Otherwise, map sign and add-place
                // events carry the response.
                if (publishEvent != null) {
                    EventBus.getDefault().post(new TabChangeEvent(3));
                    finish();
                } else {
                    EventBus.getDefault().post(new MapDynamicSignEvent(MapDynamicSignEvent.SignType.sign));
                    MapAddPlaceEvent mapAddPlaceEvent = new MapAddPlaceEvent((PostArticlesResponse) object);
                    mapAddPlaceEvent.setType(MapAddPlaceEvent.SignType.postArt.name());
                    EventBus.getDefault().post(mapAddPlaceEvent);
                    finish();
                }
            } else if (object instanceof UploadResponse) {
                // An UploadResponse delivered here posts the article directly.
                toast("上传成功");
                postArticle();
            }
        }
    }


    /**
     * Only pictures, title and content form the draft. When isStay is true (from onPause),
     * anything entered is saved silently. When it is false, a save or discard dialog appears if
     * something was entered, and otherwise the screen finishes. For example, if only a title is
     * typed, discard clears the cache and the fields before finishing.
     */
    private void handleExit(boolean isStay) {
        //用户数据
        boolean isEdit = false;
        DynamicSavaVo dynamicCacheVo = new DynamicSavaVo();

        if (pictureAdapter.getPictures() != null && pictureAdapter.getPictures().size() > 0) {
            dynamicCacheVo.setAvatarUrl(pictureAdapter.getPictures());
            isEdit = true;
        }
        if (binding.etTitleSecond.getText().toString().length() > 0) {
            dynamicCacheVo.setTitle(binding.etTitleSecond.getText().toString());
            isEdit = true;
        }
        if (binding.etContent.getText().toString().length() > 0) {
            dynamicCacheVo.setIntroduction(binding.etContent.getText().toString());
            isEdit = true;
        }
        if (isEdit) {
            if (isStay) {
                UserSession.setDynamicCache(JsonUtils.toJson(dynamicCacheVo));
            } else {
                new ConfirmDialog.ConfirmDialogBuilder2(PostAritcleActivity.this)
                        .setTitle(R.string.soft_tip)
                        .setMessage(R.string.map_is_save)
                        .setCancel(R.string.map_no_save)
                        .setConfirm(getString(R.string.map_save))
                        .setListener(new ConfirmDialog.ConfirmDialogListener2() {

                            @Override
                            public void onCancel(BaseDialog popup) {
                                //取消交互
                                UserSession.setDynamicCache(null);
                                pictureAdapter.setPictures(new ArrayList<>());
                                binding.etTitleSecond.setText("");
                                binding.etContent.setText("");
                                finish();
                            }

                            @Override
                            public void onConfirm(BaseDialog popup) {
                                //缓存
                                UserSession.setDynamicCache(JsonUtils.toJson(dynamicCacheVo));
                                finish();
                            }
                        }).show();
            }
        } else if (!isStay) {
            finish();
        }
    }


    @Override
    public void onBackPressed() {
        // Back goes through the same draft prompt as the close button.
        handleExit(false);
    }

    /**
     * Applies the same leading-whitespace rules as ContentTextWatcher, without a counter. For
     * example, "  ab" becomes " ab" and then "ab" over nested runs.
     */
    private void setupTitleWatcher(EditText titleEditText) {
        titleEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1 && s.toString().trim().isEmpty()) {
                    toastRes(R.string.edittext_frist_null);
                    titleEditText.setText("");
                }
                if (s.length() > 1 && titleEditText.getText().subSequence(0, 1).toString().trim().isEmpty()) {
                    titleEditText.setText(titleEditText.getText().subSequence(1, titleEditText.length()));
                }
            }
        });
    }

    @Override
    public void initData() {
        UserVO userVO = UserVOHelper.getInstance().getUser();
        // The community name comes from the current user held by UserVOHelper.
        binding.setCommunityName(userVO.getBelong_community_name());
    }

    private void showCommunity(String title) {
        binding.circleName.setText(title);
        binding.tagCircle.setBackground(getDrawable(R.drawable.bg_round_yellow_radius14));
        binding.ivTagCircle.setImageResource(R.drawable.postarticle_circle_icon);
        binding.circleName.setTextColor(ContextCompat.getColor(this, R.color.postarticle_black));
        // The visible tv_unselected marks a chosen circle for onClick.
        binding.tv_unselected.setVisibility(View.VISIBLE);
    }


    @Override
    public void onKeyboardChange(int visibleHeight, boolean isVisible) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.rvEmoji.getLayoutParams();
        if (isVisible) {
            if (wasKeyboardHidden) {
                binding.emojiView.setVisibility(View.GONE);
                binding.iv_emoji.setImageResource(R.drawable.postarticle_face);
                wasKeyboardHidden = false;
                layoutParams.setMargins(0, 0, 0, visibleHeight);
                binding.rvEmoji.setLayoutParams(layoutParams);
            }

            binding.llTagCircle.setVisibility(View.GONE);
            binding.llTagTopic.setVisibility(View.GONE);
            isKeyboardShown = true;

        } else {
            wasKeyboardHidden = true;
            layoutParams.setMargins(0, 0, 0, 0);
            binding.rvEmoji.setLayoutParams(layoutParams);

            // Clears the title's focus only if no focus listener has already cleared the flag.
            if (isKeyboardShown) {
                binding.etTitleSecond.clearFocus();
            }
            if (binding.emojiView.getVisibility() == View.VISIBLE) {
                binding.llTagCircle.setVisibility(View.GONE);
                binding.llTagTopic.setVisibility(View.GONE);
            } else {
                binding.llTagCircle.setVisibility(View.VISIBLE);
                binding.llTagTopic.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sticky, so a PublishEvent posted before this screen registered is still delivered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PublishEvent event) {
        this.publishEvent = event;
    }


    @Override
    public void onResume() {
        super.onResume();
        // A page view for the publish screen is reported on every resume.
        ReportUtilsKt.postByPage(PageShowType.publish_moment_page.name());

    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the draft whenever the screen leaves the foreground, including just before
        // finishing.
        handleExit(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onFail(Exception e, IRequestApi request) {
        super.onFail(e, request);
        // Closes the progress dialog after any failed request, whether the signature or the post.
        hideDialog();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectTopicEvent(TopicListHolder event) {
        // A null or empty list clears topicTags and still replaces the adapter data.
        // This class only ever makes the label row visible and never hides it.
        topicTags.clear();
        if (event.getTags() != null && event.getTags().size() > 0) {
            for (TopicInfoVO item : event.getTags()) {
                // Ids are turned into strings the same way as in removeTopicTag, so later removals
                // match.
                PostTagsVO postTagsVO = new PostTagsVO().setId(String.valueOf(item.getTopic_id())).setValue(item.getName());
                topicTags.add(postTagsVO);
            }

        }
        topicTagAdapter.replaceData(event.getTags());

        //隐藏和显示
        if (topicTagAdapter.getDataSize() > 0) {
            binding.rv_labels.setVisibility(View.VISIBLE);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectMapEvent(MapPosition event) {
        String mapId = event.getMapId();
        // Stored even when the position name is empty. Only the label returns to its placeholder.
        this.mapId = mapId;

        if (StringUtils.isEmpty(event.getPositionName())) {
            binding.tvMap.setText(getString(R.string.search_add_map));
            binding.ivMapClose.setVisibility(View.INVISIBLE);

        } else {
            binding.tvMap.setText(event.getPositionName());
            binding.ivMapClose.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectLocationEvent(LocationInfo event) {
        this.locationInfo = event;
        // The whole LocationInfo is kept, and only its place info is sent.
        this.placeInfo = event.getPlaceInfo();
        // A null place, or a name flagged by StringUtils.isEmpty, restores the placeholder text, which blocks
        // publishing in onClick.
        if (placeInfo == null || StringUtils.isEmpty(placeInfo.getPlace_name())) {
            binding.tvAddress.setText(getString(R.string.search_add_address));
            binding.ivAddressClose.setVisibility(View.INVISIBLE);

        } else {
            binding.tvAddress.setText(placeInfo.getPlace_name());
            binding.ivAddressClose.setVisibility(View.VISIBLE);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = 23)
    public void selectCircleEvent(TopicItem event) {
        // The circle choice is rebuilt as a CommunityVO from the TopicItem fields.
        CommunityVO communityVO = new CommunityVO();
        communityVO.setName(event.getName());
        communityVO.setImg_url(event.getImgUrl());
        communityVO.setId(event.getId());
        this.communityVO = communityVO;
        showCommunity(event.getName());

    }

    /**
     * Waits 400 ms on the UI thread, then smooth-scrolls the image row to the adapter's item
     * count. initView and applyImages call it.
     */
    private void scrollToLastPicture() {
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                binding.rvImgs.smoothScrollToPosition(pictureAdapter.getItemCount());
            }
        }, 400L);
    }
}
