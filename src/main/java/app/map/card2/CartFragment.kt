/*
 * Form that creates a group and then, when needed, adds a cover and a tag through a chain of
 * requests whose replies all arrive in onSucceed. Submitting sends CreateMapApi. Its reply stores
 * the new group and picks the next step: if a cover was picked, an upload signature request then
 * the upload; else, if a tag was chosen, the edit; else done. After the upload, or with a tag
 * only, EditMapApi sets the cover and the tag, and its reply calls done. A failure after the group
 * exists also calls done. done posts LoginChangeEvent, opens the card page (item code 26) and
 * closes this one. The tag list is loaded for the first city in CityManager2, whose id is also
 * sent with both the create and the edit request.
 */
package app.map.card2

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.MimeType
import app.databinding.CreateNewMapActivityBinding
import app.home.article.BaseBindingFragment
import app.home.city.event.LoginChangeEvent
import app.manager.CityManager2
import app.map.select.adapter.MapTagAdapter
import app.util.ImageLoader
import app.util.JsonUtils
import app.util.clickNoRepeat
import app.utils.ImageCropper
import app.widget.event.WidgetEventFactory
import com.blankj.utilcode.util.FileUtils
import com.elveria.sheshu.R
import com.elveria.sheshu.app.AppActivity
import com.elveria.sheshu.http.module.ImginfoVO
import com.elveria.sheshu.http.module.map.MapCardVO
import com.elveria.sheshu.http.module.map.MapMyListVo
import com.elveria.sheshu.http.module.map.MapTagsVO
import com.elveria.sheshu.http.request.map.CreateMapApi
import com.elveria.sheshu.http.request.map.EditMapApi
import com.elveria.sheshu.http.request.map.MapTagsApi
import com.elveria.sheshu.http.request.postarticle.UploadImgApi
import com.elveria.sheshu.http.request.postarticle.UploadSignApi
import com.elveria.sheshu.http.response.map.CreateMapReponse
import com.elveria.sheshu.http.response.map.EditMapReponse
import com.elveria.sheshu.http.response.map.MapTagsResponse
import com.elveria.sheshu.http.response.postarticle.UploadResponse
import com.elveria.sheshu.http.response.postarticle.UploadSignResponse
import com.elveria.sheshu.ui.activity.ImageSelectActivity
import com.hjq.base.BaseActivity
import com.hjq.http.config.IRequestApi
import lib.base.BaseRecyclerAdapter
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * Creating a group (router item 27): title and introduction (both required), a cover picture, one
 * tag and public or private. The group is created first (CreateMapApi); a cover is then uploaded
 * and the tag and cover are set on the new group (EditMapApi). Once done, the group lists are told
 * (LoginChangeEvent) and the new group's card opens.
 */
class CartFragment : BaseBindingFragment<CreateNewMapActivityBinding>(), BaseRecyclerAdapter.OnItemClickListener {

    private var adapter: MapTagAdapter? = null
    private var coverPath: String? = null
    /**
     * Starts as private, which matches the secret radio button checked in initView; the radio
     * listener keeps the two in step.
     */
    private var permissionKey: String = CreateMapApi.PermissionKey.privateKey.value
    /**
     * The tag chosen in onItemClick. While it is null, editNewMap sends no tag_ids.
     */
    private var selectedTag: MapTagsVO? = null
    /**
     * The id of the first city in CityManager2's list. It stays null when that list is null or
     * empty, and is then sent as null.
     */
    private var cityId: Int? = null
    /**
     * Set from the create reply. While it is null, done returns without navigating and editNewMap
     * goes straight to done.
     */
    private var createdMap: MapMyListVo? = null
    /**
     * Its url is filled in by upload just before the file is sent, so editNewMap attaches img_info
     * only after an upload has been started.
     */
    private val imgInfo = ImginfoVO()

    override fun getLayoutId(): Int = R.layout.creatnewmap_act

    override fun initView() {
        val b = binding!!
        b.toolbarTitleTv.text = getString(R.string.create_map_title)
        b.toolbarBack.setOnClickListener { finish() }
        b.tvChange.text = getString(R.string.create_map_cover)
        b.barPost.text = getString(R.string.create_map_submit)
        // The text watcher enables the submit button only once both fields are non-blank.
        b.barPost.isEnabled = false
        b.rvPermissoin.visibility = View.VISIBLE
        b.rgPermission.visibility = View.VISIBLE
        b.tvPermissoin.visibility = View.VISIBLE
        b.rgPermission.check(b.rgPermissionSecret.id)
        b.rgPermission.setOnCheckedChangeListener { _, checkedId ->
            permissionKey = if (checkedId == b.rgPermissionOpen.id)
                CreateMapApi.PermissionKey.publickey.value
            else
                CreateMapApi.PermissionKey.privateKey.value
        }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // setPermissionType gets the introduction's current length on every edit of either
                // field.
                b.setPermissionType(b.etIntroduce.length())
                b.barPost.isEnabled = b.etSubject.text.isNotBlank() && b.etIntroduce.text?.isNotBlank() == true
            }
        }
        b.etSubject.addTextChangedListener(watcher)
        b.etIntroduce.addTextChangedListener(watcher)
        b.changeBg.setOnClickListener { pickCover() }

        adapter = MapTagAdapter(attachActivity)
        adapter!!.setOnItemClickListener(this)
        b.rvTags.layoutManager = LinearLayoutManager(attachActivity, LinearLayoutManager.HORIZONTAL, false)
        b.rvTags.adapter = adapter

        // clickNoRepeat with 1000 ms ignores a second tap within a second. submit also disables
        // the button while the create request runs.
        b.barPost.clickNoRepeat(1000L) { submit() }
    }

    override fun initData() {
        // Without a city the tags are never requested and the tag list stays empty.
        CityManager2.getInstance().getCityList()?.firstOrNull()?.let {
            cityId = it.id
            requestDelete(MapTagsApi(it.id), MapTagsResponse::class.java)
        }
    }

    private fun pickCover() {
        ImageSelectActivity.start(attachActivity, object : ImageSelectActivity.OnImageSelectListener {
            override fun onSelected(data: MutableList<String>) {
                // Only the first selected image is used.
                val source = File(data[0])
                ImageCropper().crop(source, attachActivity, object : ImageCropper.Callback {
                    // A file that needs no crop activity is shown as it is. Otherwise the crop
                    // runs in an activity and its output is shown only on RESULT_OK, so a
                    // cancelled crop keeps the earlier cover.
                    override fun onPicked(sourceFile: File) {
                        showCover(sourceFile)
                    }

                    override fun onNeedIntent(intent: Intent, outputFile: File) {
                        (attachActivity as BaseActivity).startActivityForResult(intent, object : BaseActivity.OnActivityCallback {
                            override fun onActivityResult(resultCode: Int, data: Intent?) {
                                if (resultCode == Activity.RESULT_OK) showCover(outputFile)
                            }
                        })
                    }
                }, 4, 3)
            }
        })
    }

    private fun showCover(file: File) {
        coverPath = file.path
        ImageLoader.load(binding!!.mapBg, file.path)
    }

    private fun submit() {
        val b = binding ?: return
        val title = b.etSubject.text.toString().trim()
        val intro = b.etIntroduce.text.toString().trim()
        // The trimmed text is checked, so a field of spaces only is refused with a toast. This
        // matches the watcher's isNotBlank check.
        if (title.isEmpty()) {
            showResToast(R.string.map_title_isnull)
            return
        }
        if (intro.isEmpty()) {
            showResToast(R.string.map_content_isnull)
            return
        }
        val api = CreateMapApi()
            .setTitle(title)
            .setIntroduction(intro)
            .setPermission_key(permissionKey)
            .setCity_id(cityId)
        // Disabled before the request goes out. onFail turns it back on only when CreateMapApi
        // fails.
        b.barPost.isEnabled = false
        requestPost(api, CreateMapReponse::class.java)
    }

    override fun onSucceed(result: Any?, request: IRequestApi?) {
        super.onSucceed(result, request)
        when (result) {
            is MapTagsResponse -> adapter?.replaceData(result.data)
            is CreateMapReponse -> {
                createdMap = result.data
                // The cover is checked first. With both a cover and a tag, the tag is sent later
                // by editNewMap, after the upload.
                when {
                    !coverPath.isNullOrBlank() -> uploadCover()
                    selectedTag != null -> editNewMap()
                    else -> done()
                }
            }
            is UploadSignResponse -> upload(result)
            is UploadResponse -> editNewMap()
            is EditMapReponse -> done()
        }
    }

    override fun onFail(e: Exception?, request: IRequestApi?) {
        super.onFail(e, request)
        // A failed create leaves the form as it was; a failed cover or tag leaves the new group
        // without them.
        if (request is CreateMapApi) {
            binding?.barPost?.isEnabled = true
        } else if (request is UploadSignApi || request is UploadImgApi || request is EditMapApi) {
            // Once the group exists, any later failure still ends in done, which opens the new
            // group without the missing cover or tag.
            done()
        }
    }

    private fun uploadCover() {
        // Asks for upload credentials for a map cover; the UploadSignResponse reply leads to
        // upload.
        val api = UploadSignApi(UploadSignApi.Keytype.map_cover.name)
        api.mime_type = MimeType.image.toString()
        requestDelete(api, UploadSignResponse::class.java)
    }

    private fun upload(sign: UploadSignResponse) {
        val path = coverPath ?: return
        // The object name is the current time in ms plus the cover's extension: cover.jpg at time
        // 1234 becomes 1234.jpg. A path with no dot makes lastIndexOf return -1, so the whole path
        // is used as the extension.
        val name = System.currentTimeMillis().toString() + "." + path.substring(path.lastIndexOf(".") + 1)
        val uploadApi = UploadImgApi()
        uploadApi.host = sign.host
        uploadApi.acl = sign.acl
        uploadApi.ak = sign.ak
        uploadApi.callback = sign.callback
        uploadApi.policy = sign.policy
        uploadApi.signature = sign.signature
        uploadApi.success_action_status = sign.success_action_status
        // The upload key and the saved url share sign.key/name, so the url that editNewMap sends
        // points under sign.host at the object just uploaded.
        uploadApi.key = "${sign.key}/$name"
        imgInfo.url = "${sign.host}/${sign.key}/$name"
        uploadApi.file = FileUtils.getFileByPath(path)
        requestPost(uploadApi, UploadResponse::class.java)
    }

    /** Sets the cover and the tag on the group just created. */
    private fun editNewMap() {
        // With no created group, return done() ends the flow and leaves the function.
        val map = createdMap ?: return done()
        val api = EditMapApi()
        api.path_map_id = map.map_id
        // Title and introduction come back from the create reply; permission and city come from
        // this form.
        api.title = map.title
        api.introduction = map.introduction
        api.permission_key = permissionKey
        api.city_id = cityId
        selectedTag?.let { api.tag_ids = arrayListOf(it.tag_id) }
        if (imgInfo.url != null) api.img_info = imgInfo
        requestGet(api, EditMapReponse::class.java)
    }

    /**
     * done is reached from the create reply, the edit reply and failures after creation, but acts
     * only once createdMap is set.
     */
    private fun done() {
        val map = createdMap ?: return
        showResToast(R.string.create_map_success)
        EventBus.getDefault().post(LoginChangeEvent())
        val card = MapCardVO()
        card.map_id = map.map_id
        card.title = map.title
        // Item code 26 opens the group card with its map_id and title as JSON under mapcard_vo,
        // the key the card page reads.
        WidgetEventFactory.Builder(attachActivity)
            .withItemCodeNumber(26)
            .putBundleValue("mapcard_vo", JsonUtils.toJson(card))
            .open()
        finish()
    }

    // One tag at most: tapping the selected tag again clears it.
    override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
        val tags = adapter ?: return
        // selectedId holds an adapter position, and -1 means no tag. The whole list is redrawn so
        // the old highlight clears and the new one shows.
        if (tags.selectedId == position) {
            tags.setSelectedId(-1)
            selectedTag = null
        } else {
            tags.setSelectedId(position)
            selectedTag = tags.getItem(position)
        }
        tags.notifyDataSetChanged()
    }
}
