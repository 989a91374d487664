/*
 * Shows a clue so the user can check it, takes their evidence, and posts it as a new clue linked
 * to the original. initData reads the source clue from a JSON string and fills the header image,
 * place marker and text counter. The user adds up to four pictures by camera or album through the
 * picture grid, types an explanation, and may pick a place through an EventBus LocationInfo event.
 * Pressing finish uploads the grid pictures through UploadSignHelper with an UploadSignCallback
 * bound to this fragment. uploadClue then builds JalroBexUploadClueApi from the collected state,
 * and a PostArticlesResponse closes the screen.
 */
package app.arg.game

import android.Manifest
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import d.e.a.annotation.Timeout
import app.ui.picker.PictureSelectorAdapter
import app.common.upload.UploadSignHelper
import app.databinding.JalroBexVerifyTrackBinding
import app.home.article.BaseBindingFragment
import app.manager.CityManager2
import app.ui.map.MapCardCallback
import app.ui.map.MapCardDialog
import app.topic.model.LocationInfo
import app.util.JsonUtils
import app.util.ImageLoader
import app.util.ImgInfoUtils

import com.elveria.sheshu.R
import com.elveria.sheshu.app.AppActivity
import com.elveria.sheshu.http.module.ImginfoVO
import com.elveria.sheshu.http.module.PlaceInfoVO
import com.elveria.sheshu.http.module.arg.ClueInfoDataVo
import com.elveria.sheshu.http.request.jalrobex.JalroBexUploadClueApi
import com.elveria.sheshu.http.request.postarticle.UploadSignApi
import com.elveria.sheshu.http.response.postarticle.PostArticlesResponse
import com.elveria.sheshu.support.pictureselector.view.FullyGridLayoutManager
import com.elveria.sheshu.ui.activity.CameraActivity
import com.elveria.sheshu.ui.activity.ImagePreviewActivity
import com.elveria.sheshu.ui.activity.ImageSelectActivity

import com.blankj.utilcode.util.ColorUtils
import com.hjq.base.action.ClickAction
import com.hjq.http.config.IRequestApi
import com.hjq.permissions.XXPermissions

import java.io.File

import org.greenrobot.eventbus.Subscribe

import okhttp3.Call

import org.greenrobot.eventbus.ThreadMode

/**
 * 验证线索
 */
class JalroBexVerifyTrackFragment : BaseBindingFragment<JalroBexVerifyTrackBinding>(),
    View.OnClickListener {


    /**
     * Set only by selectLocationEvent; stays null when no place is chosen, and uploadClue then
     * sends no place info.
     */
    private var placeInfo: PlaceInfoVO? = null
    /**
     * Public list that uploadClue reads; each entry is passed through ImgInfoUtils.prepare before
     * it is attached to the request.
     */
    val imgInfoList = ArrayList<ImginfoVO>()

    /**
     * Assigned in initData; onClick and uploadClue read it, so they must not run before initData.
     */
    lateinit var clueVO: ClueInfoDataVo

    override fun getLayoutId(): Int {
        return R.layout.jalrobex_verfiytrack_act
    }

    override fun isEventBusEnabled(): Boolean {
        // Inverts the base class default, so subscription is turned on here whenever the base
        // leaves it off; selectLocationEvent relies on it being on.
        return !super.isEventBusEnabled()
    }


    override fun isImmersionEnabled(): Boolean {
        return !super.isImmersionEnabled()
    }

    override fun onRequestFinish(call: Call?, req: IRequestApi?) {
        super.onRequestFinish(call, req)
        // Runs after every request, successful or failed, once the base handling is done.
        handleActivityBack()
    }

    override fun onFail(e: Exception?, req: IRequestApi?) {
        super.onFail(e, req)
    }

    override fun onSucceed(
        o: Any?,
        req: IRequestApi?,
    ) {
        super.onSucceed(o, req)
        // Only the clue post response closes the screen; other responses reaching this callback
        // leave it open.
        if (o is PostArticlesResponse) {
            finish()
        }
    }


    private val addPicClickListener: PictureSelectorAdapter.OnPictureActionListener =
        object : PictureSelectorAdapter.OnPictureActionListener {
            override fun onAddClick() {
                // Lets the user choose between camera capture and album selection for one more
                // grid picture.
                val dialog = MapCardDialog()
                dialog.setCallback(object : MapCardCallback {
                    override fun onCamera() {
                        CameraActivity.start(this@JalroBexVerifyTrackFragment.getAttachActivity(),
                            object : CameraActivity.CameraCallback {
                                override fun onCaptured(file: File) {
                                    // 添加到适配器
                                    addPicture(file)
                                }
                            })
                    }


                    override fun onAlbum() {
                        // 从相册选择图片
                        selectImages(false)
                    }
                })
                dialog.show(childFragmentManager, "arg")
            }

            override fun onDeleteClick() {
                // Re-enables finish after a deletion; the empty-grid case is caught later by the
                // finish click check.
                updateFinishButton();
            }
        }


    fun addPicture(file: File) {
        // Drops a captured file once the grid already holds maxUploadNum (4) pictures.
        if (gridImageAdapter.pictures.size < maxUploadNum) {
            gridImageAdapter.add(file.toString());
        }
    }

    fun updateFinishButton() {
        // Enables finish without checking content and paints it with the active fill colour.
        binding.inTitlebar.stFinish.isEnabled = true
        binding.inTitlebar.stFinish.shapeDrawableBuilder.setSolidColor(Color.parseColor("#FFCD22")).intoBackground()
    }


    /**
     * Created on first use, which needs context and addPicClickListener to be ready.
     */
    private val gridImageAdapter: PictureSelectorAdapter by lazy {
        PictureSelectorAdapter(context, addPicClickListener)
    }

    val limitSize = 1


    val maxUploadNum = 4

    /**
     * 是否已选择足够的图片
     */
    fun isImageLimitReached(): Boolean {
        // With limitSize 1, returns true as soon as one picture is in the grid.
        return gridImageAdapter.pictures.size >= limitSize
    }

    override fun initView() {
        // 设置使用的数据适配器
        gridImageAdapter.setMaxSelectNum(3)
        binding.recyclerView.layoutManager =
            FullyGridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = gridImageAdapter
        binding.clLoaction.setOnClickListener(this)
        binding.clLoaction.visibility = View.INVISIBLE
        binding.inTitlebar.atTitle.text = "验证线索"
        binding.inTitlebar.backIcon.setOnClickListener(this)
        binding.inTitlebar.stFinish.setOnClickListener(this)
        binding.clueImageContainer.setOnClickListener(this)
        binding.explainLayout.setOnClickListener(this)
        // Uses a 0.3 alpha version of the grey as the stroke colour.
        binding.scTail.shapeDrawableBuilder
            .setStrokeColor(ColorUtils.setAlphaComponent(Color.parseColor("#C0C0C0"), 0.3f))
            .intoBackground()

    }

    override fun initData() {


        // Reads the clue JSON stored under PARAME_CLUEINFO; clueVO feeds data binding right after.
        clueVO = JsonUtils.json2VO(getString(PARAME_CLUEINFO), ClueInfoDataVo::class.java)
        binding.vo = clueVO

        // Only the first image of the source clue is shown, with a rounded placeholder and a
        // corner radius of 8.
        if (clueVO.img_info != null &&
            clueVO.img_info!!.isNotEmpty()
        ) {
            val vo = clueVO.img_info!!.first()
            if (vo != null) {
                ImageLoader.load(binding.clueImage, vo.url,
                    R.drawable.image_round_defalut,
                    8)
            }
        }

        // Hides the location marker when the clue has no place or the place has no name.
        if (clueVO.place_info == null || clueVO.place_info!!.place_name == null) {
            binding.ivLocation.visibility = View.INVISIBLE
        }


        // 添加文本变化监听器
        binding.etExplain.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                // 在文本变化之前调用
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                // 在文本变化时调用
            }

            override fun afterTextChanged(editable: Editable?) {
                // 在文本变化之后调用
                if (editable != null) {
                    val count = editable.length
                    // Shows the current length against 100, e.g. 12 characters gives "12/100";
                    // nothing here stops input past 100.
                    binding.tvIndex.text = "$count/100"
                }
            }
        })
    }


    @Timeout
    override fun onClick(view: View?) {
        super.onClick(view)
        if (view === binding.clLoaction) {
            // Asks for both fine and coarse location; LocationPermissionCallback gets the result
            // with this fragment.
            XXPermissions.with(requireContext())
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .request(LocationPermissionCallback(this))
        } else if (view === binding.inTitlebar.backIcon) {
            finish()
        } else if (view === binding.clueImageContainer) {
            if (clueVO.img_info != null &&
                clueVO.img_info!!.isNotEmpty()
            ) {
                val vo = clueVO.img_info!!.first()
                if (vo != null) {
                    // Opens a preview of the same first clue image shown in the header.
                    ImagePreviewActivity.start(getAttachActivity() as AppActivity,
                        vo.url)
                }
            }
        } else if (view === binding.explainLayout) {
            // Focus is switched on before requestFocus so the editor can take input and the
            // keyboard has a target.
            binding.etExplain.isFocusable = true
            binding.etExplain.isFocusableInTouchMode = true
            binding.etExplain.requestFocus()
            showKeyboard(binding.etExplain)
        } else if (view === binding.inTitlebar.stFinish) {
            // An empty grid blocks submission with a toast, whatever state the finish button is
            // in.
            if (gridImageAdapter.getPictures().size < 1) {
                showTextToast("请至少上传1张线索图片")
                return
            }
            val helper = UploadSignHelper()
            // Uploads the grid's local file paths under the arg key type; the callback holds this
            // fragment for the next step.
            helper.upload(UploadSignApi.Keytype.arg.toString(), gridImageAdapter.getPictures(), UploadSignCallback(
                this))

        }

    }


    fun uploadClue() {
        // game_id is force-unwrapped, so a clue without a game id throws here.
        val req = JalroBexUploadClueApi(clueVO.game_id!!)
        if (imgInfoList.isNotEmpty()) {
            for (img in imgInfoList) {
                ImgInfoUtils.prepare(img)
            }
            req.setImg_info(imgInfoList)
        }
        // Title and content both come from the same explanation text.
        req.setTitle(binding.etExplain.text.toString())
        req.setContent(binding.etExplain.text.toString())
        placeInfo?.let {
            req.setPlace_info(it)
        }
        // Takes the id of the first city in the manager's list; a null or empty list leaves city
        // unset.
        CityManager2.getInstance().getCityList()?.firstOrNull()?.let {
            req.setCity_id(it.id)
        }
        // Links the new clue to the one being checked.
        req.setSrc_clue_id(clueVO.clue_id)
        requestPost(req, PostArticlesResponse::class.java)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectLocationEvent(event: LocationInfo) {
        // Runs on the main thread since it writes to views; it also stores the place for
        // uploadClue and enables finish.
        binding.tvLoactionTip.text = event.placeInfo.place_name
        placeInfo = event.placeInfo
        updateFinishButton();
    }


    private fun selectImages(isReplace: Boolean) {
        // At 4 pictures a formatted max hint is shown and the picker is not opened.
        if (gridImageAdapter.getPictures().size >= maxUploadNum) {
            var base = getString(R.string.image_select_max_hint)
            base = String.format(base, maxUploadNum)
            showTextToast(base)
            return
        }
        // Limits the picker to the slots left, e.g. 1 picture already present allows 3 more.
        ImageSelectActivity.start(getAttachActivity(),
            maxUploadNum - gridImageAdapter.getPictures().size,
            object : ImageSelectActivity.OnImageSelectListener {
                override fun onSelected(data: List<String?>?) {
                    if (isReplace) {
                        // 如果当前是替换图片模式就清空之前的图片
                        gridImageAdapter.setPictures(data as ArrayList<String>?)
                    } else {
                        // 如果不是替换图片模式，就是添加一堆图片
                        gridImageAdapter.addAll(data as ArrayList<String>?)
                        updateFinishButton();

                    }
                }
            })
    }

    companion object {
        /**
         * Key under which initData looks up the clue JSON.
         */
        private const val PARAME_CLUEINFO = "clue_vo"
    }


}
