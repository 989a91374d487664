/*
 * Lets the user edit an existing map's title, introduction, single tag, cover image and public or
 * private permission, then save it. Loading is a chain: initData asks for the tag list, the tag
 * answer fills the adapter and then asks for the map details, and the details fill the fields and
 * select the matching tag. Saving is a second chain through onSucceed: an optional upload
 * signature, then the image upload, then editMap. Finally the edit answer posts a LoginChangeEvent
 * and closes the screen. The fields tagIds, imgInfo, permissionKey, editCityId and editTagId carry
 * state between these callbacks.
 */
package app.map.card2

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elveria.sheshu.R
import com.elveria.sheshu.app.AppActivity
import com.elveria.sheshu.http.module.ImginfoVO
import com.elveria.sheshu.http.module.map.MapMyListVo
import com.elveria.sheshu.http.module.map.MapTagsVO
import com.elveria.sheshu.http.request.map.CreateMapApi
import com.elveria.sheshu.http.request.map.EditMapApi
import com.elveria.sheshu.http.request.map.GetMapDateilApi
import com.elveria.sheshu.http.request.map.MapTagsApi
import com.elveria.sheshu.http.request.postarticle.UploadImgApi
import com.elveria.sheshu.http.request.postarticle.UploadSignApi
import com.elveria.sheshu.http.response.map.EditMapReponse
import com.elveria.sheshu.http.response.map.MapDateilResponse
import com.elveria.sheshu.http.response.map.MapTagsResponse
import com.elveria.sheshu.http.response.postarticle.UploadResponse
import com.elveria.sheshu.http.response.postarticle.UploadSignResponse
import com.elveria.sheshu.ui.activity.ImageSelectActivity
import com.hjq.base.BaseActivity
import app.databinding.CreateNewMapActivityBinding
import app.ui.dialog.ConfirmDialog
import app.utils.ImageCropper
import app.util.ImageLoader
import app.util.clickNoRepeat
import app.manager.CityManager2
import app.home.article.BaseBindingFragment
import app.home.city.event.LoginChangeEvent
import app.map.select.adapter.MapTagAdapter
import app.common.MimeType
import me.jessyan.autosize.internal.CustomAdapt
import java.io.File

/**
 * Every request made here reports back through the single onSucceed/onFail pair, which tells the
 * requests apart by result or request type. The class also serves as the tag list's click listener
 * and as a touch listener.
 */
class EditMapActivity: BaseBindingFragment<CreateNewMapActivityBinding>(),CustomAdapt,
    lib.base.BaseRecyclerAdapter.OnItemClickListener, View.OnTouchListener
{
    // AutoSize scales layouts against an 812dp design, measured on height because isBaseOnWidth
    // returns false.
    override fun getSizeInDp(): Float {
        return 812f
    }
    override fun isBaseOnWidth(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.creatnewmap_act
    }

    private var permissionType = 0
    //Adapter
    private var adapter: MapTagAdapter? = null
    //图片路径：全路径
    private var mAvatarUrl: String? = null
    // Set to the private value in initView, switched by the permission radio group, and sent as
    // permission_key by editMap.
    private var permissionKey: String? = null

    // These two flags are set by the text watchers, and updatePostButton enables saving only when
    // both are true.
    private var subjectNotEmpty = false
    private var introduceNotEmpty = false

    // Holds at most one tag, because every selection clears the list before adding. editMap sends
    // it as tag_ids and the edit answer copies it into the event.
    private var tagIds = mutableListOf<MapTagsVO>()
    // Its url comes from the loaded details or from the upload target built in onSucceed; while it
    // is null, editMap and the event leave img_info out.
    private var imgInfo = ImginfoVO()
    //城市id
    private var editCityId = 8
    // A value of -1 means no tag. It is filled from the first tag in the details and matched
    // against adapter rows by tag_id.
    private var editTagId = -1

    /** 是否可以滚动文本  */
    private fun canScrollText(text: EditText): Boolean {
        // i is how far the laid-out text is taller than the visible area inside the compound
        // padding. Example: layout 500, view 300, padding 20+20 gives i=240, so with scrollY 0 the
        // check 0 < 239 returns true. Text that fits exactly gives 0 and returns false. A negative
        // i also ends false, since scrollY is then neither above 0 nor below i-1.
        val scrollY = text.scrollY
        val layout = text.layout
        val i = layout.height - (text.height - text.compoundPaddingTop - text.compoundPaddingBottom)
        return if (i == 0) {
            false
        } else scrollY > 0 || scrollY < i - 1
    }

    // Storing the path is what makes submitMap upload a new cover. Glide shows a preview without
    // animation.
    private fun showCover(file: File) {
        mAvatarUrl = file.path
        // 显示到页面
        com.bumptech.glide.Glide.with(attachActivity)
            .load(mAvatarUrl)
            .dontAnimate()
            .into(binding!!.mapBg)
    }

    // With a new cover, a map_cover upload signature is requested and the save continues in
    // onSucceed: signature, then upload, then editMap. Without one, editMap is called at once and
    // the current imgInfo is reused.
    private fun submitMap() {
        if (mAvatarUrl.isNullOrBlank().not()) {
            val api = UploadSignApi(UploadSignApi.Keytype.map_cover.name)
            api.mime_type = MimeType.image.toString()
            requestDelete(api, UploadSignResponse::class.java)
            resetActivityState()
        } else {
            resetActivityState()
            editMap()
        }
    }

    // Blocks leading whitespace, where any char at or below ' ' counts as whitespace. A lone blank
    // char shows a toast and clears the field. A longer text loses its first char when that char
    // is blank. Because setText fires this watcher again, "  ab" becomes " ab" and then "ab".
    private fun addTrimWatcher(editText: EditText) {
        editText.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable) {
                if (s.length == 1) {
                    if (s.toString().trim { it <= ' ' }.length == 0) {
                        showResToast(R.string.edittext_frist_null)
                        editText.setText("")
                    }
                }
                if (s.length > 1) {
                    val str = editText.text.subSequence(0,1).toString().trim { it <= ' ' }
                    if (str.isEmpty()) {
                        editText.setText(editText.text.subSequence(1,editText.length()))
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        })
    }

    // A failure in any of the four loading or saving requests leads to handleActivityBack; other
    // requests get only the base handling.
    override fun onFail(e: Exception?, req: com.hjq.http.config.IRequestApi?) {
        super.onFail(e, req)
        if(req is UploadSignApi
            || req is UploadImgApi
            || req is EditMapApi
            || req is GetMapDateilApi){
            handleActivityBack() }
    }
    // Returns the opposite of the base class's setting.
    override fun isImmersionEnabled(): Boolean {
        return !super.isImmersionEnabled()
    }
    // The map id comes from getString("id"). This is called only once the tag list has arrived, so
    // the tag rows exist before the details are matched against them.
    private fun getMapDateil(){
        val getMapDateilApi = GetMapDateilApi(getString("id"))
        requestDelete(getMapDateilApi, MapDateilResponse::class.java)
    }
    override fun onSucceed(result: Any?, req: com.hjq.http.config.IRequestApi?) {
        super.onSucceed(result, req)

        //修改地图
        if (result is MapDateilResponse){
            // Only the first element of data is used. Setting the two texts fires the watchers,
            // which update the non-empty flags.
            result.data?.firstOrNull()?.let { it ->
                binding!!.etSubject.setText(it.title)
                binding!!.etIntroduce.setText(it.introduction)
                //城市数据裁剪
                val placeInfo = it.place_info
                // Without place_info, editCityId keeps its default of 8.
                placeInfo?.let { editCityId = it.cityId.toInt() }
                //图片数据裁剪
                val imgInfo = it.img_info
                //大图
                if (imgInfo != null){
                    // Keeping the url lets an unchanged cover be sent again by editMap.
                    ImageLoader.loadImage(binding!!.mapBg,imgInfo.url)
                    //set
                    this.imgInfo.url = imgInfo.url
                }else{
                    // With no image in the details, an empty string is loaded into the cover view.
                    ImageLoader.loadImage(binding!!.mapBg,"")
                }
                //标签数据裁剪
                val tagInfo = it.tag_info
                tagInfo?.firstOrNull()?.let { editTagId = it.tagId.toInt() }
                //默认不可以提交
                binding!!.barPost.isEnabled = false
                //处理按钮颜色
                updatePostButton()
            }
            // Selects the adapter row whose tag_id equals editTagId and makes it the only entry in
            // tagIds. If no row matches, nothing is selected.
            adapter?.data?.forEachIndexed { index, any ->
                val mapTagsVO = any as MapTagsVO
                if (mapTagsVO.tag_id==editTagId){
                    adapter?.setSelectedId(index)
                    adapter?.notifyDataSetChanged()
                    tagIds.clear()
                    tagIds?.add(mapTagsVO)
                }
            }
            // For the public key the permission section is shown and "open" is checked, which runs
            // the initView change listener and sets permissionKey to public. Any other key hides
            // the section, so permissionKey stays private and the save dialog's visibility check
            // fails.
            result.data?.firstOrNull()?.let {
                it.permissionKey?.let {
                    if (it==CreateMapApi.PermissionKey.publickey.value){
                        binding!!.tvPermissoin.visibility = View.VISIBLE
                        binding!!.rvPermissoin.visibility = View.VISIBLE
                        binding!!.rgPermission.visibility = View.VISIBLE
                        binding!!.rgPermission.check(binding!!.rgPermissionOpen.id)
                    }else{
                        binding!!.rgPermission.visibility = View.GONE
                        binding!!.tvPermissoin.visibility = View.GONE
                        binding!!.rvPermissoin.visibility = View.GONE
                    }
                }
            }
        }

        // Filling the adapter before asking for the details is what lets the tag matching above
        // find its row.
        if (result is MapTagsResponse){
            val apiResponse = result!!
            //获取标签
            adapter?.replaceData(apiResponse.data)
            getMapDateil()
        }
        //本接口的回调
        if (result is EditMapReponse) {
            // The event object is built from the values just sent in the request, not from the
            // response body.
            val api = req as EditMapApi
            val mapMyListVo = MapMyListVo()
            mapMyListVo.map_id = api.path_map_id
            mapMyListVo.title = api.title
            mapMyListVo.introduction = api.introduction
            val tags = arrayListOf<MapMyListVo.TagInfoDTO>()
            tagIds.forEach { it ->
                val dto = MapMyListVo.TagInfoDTO()
                dto.tagId = it.tag_id
                dto.imgUrl = it.img_url
                dto.name = it.name
                tags.add(dto)
            }
            mapMyListVo.tag_info = tags
            mapMyListVo.permission_key = api.permission_key
            // The cover is included only when a url is known, from the details or from an upload.
            if (imgInfo.url != null){
                mapMyListVo.img_info = imgInfo
            }
            // After a success toast, other listeners get the edited map through EventBus, and then
            // the screen finishes.
            handleActivityBack()
            showTextToast("修改小组成功")
            org.greenrobot.eventbus.EventBus.getDefault().post(LoginChangeEvent().apply { setMapInfo(mapMyListVo) })
            finish()
        }

        //图片上传
        if (result is UploadSignResponse) {
            // The key is the current millis plus the text after the last dot. Example: time 123456
            // and path "/x/a.jpg" give "123456.jpg", an upload key of "<result.key>/123456.jpg",
            // and an imgInfo.url of host/result.key/123456.jpg. That url is stored before the
            // upload finishes. If the path has no dot, lastIndexOf returns -1 and the whole path
            // is used.
            mAvatarUrl?.let {
                val sendImageTime = System.currentTimeMillis()
                val realFileName = it
                .substring(it.lastIndexOf(".") + 1)
                val key= "$sendImageTime.${realFileName}"
                com.hjq.http.EasyLog.print("realFileName:${key}")
                // 上传图片
                val uploadApi = UploadImgApi()
                uploadApi.host = result!!.host
                uploadApi.acl = result.acl
                uploadApi.ak = result.ak
                uploadApi.callback = result.callback
                uploadApi.policy = result.policy
                uploadApi.signature = result.signature
                uploadApi.success_action_status = result.success_action_status
                uploadApi.key = "${result.key}/${key}"
                val url = "${result.host}/${result.key}/${key}"
                imgInfo.url = url

                uploadApi.file = com.blankj.utilcode.util.FileUtils.getFileByPath(it)
                requestPost(uploadApi, UploadResponse::class.java)
            }
        }
        //图片上传
        if (result is UploadResponse) {
            // The upload finishing is what starts the actual save.
            editMap()
        }
    }

    // Builds the edit request from the current field texts, the selected tag ids, permissionKey,
    // editCityId and the cover, if any. The answer arrives in onSucceed as EditMapReponse.
    fun editMap() {
        val api = EditMapApi()
        api.path_map_id = getString("id")
        api.title = binding!!.etSubject.text.toString()
        api.introduction = binding!!.etIntroduce.text.toString()
        val tags = arrayListOf<Int>()
        tagIds.forEach { it ->
            tags.add(it.tag_id)
        }
        api.tag_ids = tags
        api.permission_key = permissionKey
        api.city_id = editCityId
        if (imgInfo.url !=null) api.img_info = imgInfo
        requestGet(api,EditMapReponse::class.java)
    }
    // Only the two text flags decide this; the tag and permission choices have no effect.
    fun updatePostButton(){
        if (subjectNotEmpty && introduceNotEmpty ) {
            binding!!.barPost.isEnabled = true
        } else {
            binding!!.barPost.isEnabled = false
        }
    }
    // Wires the toolbar, cover picker, text watchers, permission group, tag list and save button.
    // None of this triggers a request; initData does that.
    override fun initView() {
        binding!!.tvChange.text = getString(R.string.edit_map_cover)
        com.gyf.immersionbar.ImmersionBar.setTitleBar(this,binding!!.toolbar)
        //返回
        binding!!.toolbarBack.setOnClickListener {
            finish()
        }
        //修改背景
        binding!!.changeBg.setOnClickListener {
            // 选择图片
            ImageSelectActivity.start(attachActivity,
                object : ImageSelectActivity.OnImageSelectListener {
                    override fun onCancel() {
                        super.onCancel()
                    }
                    // Only the first selected image is used. onPicked shows it directly, while
                    // onNeedIntent starts an outside crop and shows outputFile only on RESULT_OK,
                    // so a cancelled crop keeps the previous cover.
                    override fun onSelected(data: MutableList<String>) {
                        val imageCropper = ImageCropper()
                        val sourceFile = File(data[0])
                        val activity: AppActivity<*> = attachActivity as AppActivity<*>
                        imageCropper.crop(sourceFile, activity, object : ImageCropper.Callback {
                            override fun onPicked(sourceFile: File) {
                                showCover(sourceFile)
                            }
                            override fun onNeedIntent(intent: Intent, outputFile: File) {
                                attachActivity.startActivityForResult(intent,object : BaseActivity.OnActivityCallback {
                                    override fun onActivityResult(resultCode: Int, intent: Intent?) {
                                        if (resultCode == Activity.RESULT_OK) showCover(outputFile)
                                    }

                                })
                            }
                        }, 4, 3)
                    }
                })
        }
        binding!!.barPost.text = getString(R.string.post)
        //发布判定主题是否为空格

        //文本控制
        // 进行事件监听和业务处理
        addTrimWatcher(binding!!.etSubject)
        // Registered after the trim watcher, so it sees the text once leading blanks are removed.
        binding!!.etSubject.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    subjectNotEmpty = s!!.isBlank().not()
                    updatePostButton()
                }
            }
        })

        addTrimWatcher(binding!!.etIntroduce)
        binding!!.etIntroduce.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {
                introduceNotEmpty = s.isBlank().not()
                binding?.let {
                    it.permissionType = s.length
                }
                updatePostButton()
            }
        })
        // Private is the default until the details say public.
        permissionKey = EditMapApi.PermissionKey.privateKey.value
        // Swaps the white and black text colours between the two options and sets permissionKey to
        // match the checked one.
        binding!!.rgPermission.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == binding!!.rgPermissionOpen.id){
                binding!!.rgPermissionOpen.setTextColor(getColor(R.color.white))
                binding!!.rgPermissionSecret.setTextColor(getColor(R.color.create_map_txt_black))
                //公开
                permissionKey = EditMapApi.PermissionKey.publickey.value
            }else if (checkedId==binding!!.rgPermissionSecret.id){
                binding!!.rgPermissionSecret.setTextColor(getColor(R.color.white))
                binding!!.rgPermissionOpen.setTextColor(getColor(R.color.create_map_txt_black))
                //私密
                permissionKey = EditMapApi.PermissionKey.privateKey.value
            }
            updatePostButton()
        }

        // Tags are shown in a horizontal list, and taps reach onItemClick below.
        adapter = MapTagAdapter(attachActivity)
        adapter!!.setOnItemClickListener(this)
        binding!!.rvTags.visibility = View.VISIBLE
        binding!!.rvTags.layoutManager = LinearLayoutManager(attachActivity, LinearLayoutManager.HORIZONTAL, false)
        binding!!.rvTags.adapter = adapter

        binding!!.toolbarTitleTv.text = getString(R.string.edit_map_detail)
        binding!!.barPost.text = getString(R.string.save)

        // The checks run in order: a blank title, then a blank introduction, each stopping with a
        // toast. A private key while the permission section is visible asks for confirmation
        // first; confirming calls submitMap and cancelling does nothing.
        binding!!.barPost.clickNoRepeat(interval = 1000) {
            if (binding!!.etSubject.text.toString().trim().isEmpty()){
                showResToast(R.string.map_title_isnull)
                return@clickNoRepeat
            }

            if (binding!!.etIntroduce.text.toString().trim().isEmpty()){
                showResToast(R.string.map_content_isnull)
                return@clickNoRepeat
            }
            if (permissionKey== CreateMapApi.PermissionKey.privateKey.value &&
                binding!!.rvPermissoin.visibility == View.VISIBLE
                ){
                ConfirmDialog.ConfirmDialogBuilder2(attachActivity)
                    .setTitle(R.string.soft_tip_soft)
                    .setMessage(R.string.only_member_see_cannot_open)
                    .setConfirm(getString(R.string.map_dialog_sure))
                    .setCancel(getString(R.string.map_dialog_see_see))
                    .setListener(object : ConfirmDialog.ConfirmDialogListener2{
                        override fun onConfirm(dialog: com.hjq.base.BaseDialog) {
                            submitMap()
                        }
                        override fun onCancel(dialog: com.hjq.base.BaseDialog) {

                        }
                    })
                    .show()
                return@clickNoRepeat
            }
            submitMap()
        }
    }
    // Starts the loading chain; everything else is driven by request answers.
    override fun initData() {
        loadMapTags()
    }

    // Uses the first city from CityManager2. If that list is null or empty, no request is made, so
    // the map details are never requested either.
    fun loadMapTags(){

        CityManager2.getInstance().getCityList()?.let {
            it.firstOrNull()?.let {
                val mapTagsApi = MapTagsApi(it.id)
                requestDelete(mapTagsApi, MapTagsResponse::class.java)
            }
        }
    }

    // While the introduction's text can scroll, the parent is told not to intercept touches, and
    // on ACTION_UP it is allowed again. Returning false lets the EditText still handle the event.
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        if (view.id == R.id.et_introduce) {
            if (canScrollText(binding!!.etIntroduce)) {
                view.parent.requestDisallowInterceptTouchEvent(true)
                if (motionEvent.action == MotionEvent.ACTION_UP) view.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return false
    }

    // Tapping the already selected tag clears the selection (-1) and empties tagIds. Tapping any
    // other tag replaces the single selection.
    override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
        updatePostButton()
        if (adapter?.getSelectedId() == position) {
            adapter?.setSelectedId(-1)
            adapter?.notifyDataSetChanged()
            tagIds.clear()
            return
        }
        val item = adapter?.getItem(position) as MapTagsVO?
        if (item != null) {
            tagIds.clear()
            tagIds?.add(item)
        }
        adapter?.setSelectedId(position)
        adapter?.notifyDataSetChanged()
    }
    companion object{
        private const val PERMISSION_OPEN = 1
        private const val PERMISSION_SECRET = 2
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
