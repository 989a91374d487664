/*
 * Collects a feedback type, a text body, an optional phone number and up to three images, then
 * posts them as one feedback request. `initData` loads the type list, and `onSucceed` hands it to
 * the tag adapter. Tapping a tag stores its map in `selTypeMap`. On commit, `submit` validates the
 * form. If images are attached, it first requests an upload signature. The `UploadSignResponse`
 * branch of `onSucceed` then uploads each image on an IO thread and records its URL and size in
 * `imgList`. When the uploads complete, `submitFeedback` reads `imgList` and posts. A
 * `FeedbackBean` result closes the screen, and `onDestroyView` disposes any upload still running.
 */
package app.account.settings

import android.graphics.BitmapFactory
import android.graphics.Color
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.list.adapter.FeedbackImageAdapter
import app.common.ApiType
import app.common.MimeType
import app.databinding.FragmentFeedbackBinding
import app.home.article.BaseBindingFragment
import app.util.PhoneValidator
import com.elveria.sheshu.R
import com.elveria.sheshu.app.AppActivity
import com.elveria.sheshu.http.module.map.MapMessageVo
import com.elveria.sheshu.http.module.personal.FeedBackVO
import com.elveria.sheshu.http.request.FeedbackApi
import com.elveria.sheshu.http.request.FeedbackTypeApi
import com.elveria.sheshu.http.request.postarticle.UploadImgApi
import com.elveria.sheshu.http.request.postarticle.UploadSignApi
import com.elveria.sheshu.http.response.FeedbackBean
import com.elveria.sheshu.http.response.FeedbackTypeBean
import com.elveria.sheshu.http.response.postarticle.UploadResponse
import com.elveria.sheshu.http.response.postarticle.UploadSignResponse
import com.elveria.sheshu.ui.activity.ImageSelectActivity
import com.hjq.base.BaseActivity
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagFlowLayout
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.File
import cc.shinichi.library.ImagePreview
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.StringUtils
import com.hjq.http.EasyLog
import com.hjq.http.config.IRequestApi
import com.hjq.http.request.PostRequest
import com.hjq.http.EasyHttp
import com.zhy.view.flowlayout.TagAdapter

class FeedbackFragment : BaseBindingFragment<FragmentFeedbackBinding>() {

    private var imageAdapter: FeedbackImageAdapter? = null
    /**
     * The map of the last tapped tag. `submit` requires it to be non-empty, and `submitFeedback`
     * reads its "id" entry as the feedback type.
     */
    private var selTypeMap: MutableMap<String, String>? = null
    /**
     * Kept so that opening the phone dialog again dismisses the previous instance first.
     */
    private var dialogFragment: TextInputDialog? = null
    /**
     * Tag views indexed by adapter position, so the click handler can reset every tag and
     * highlight the tapped one.
     */
    private var tagViews = ArrayList<TextView>()
    /**
     * Subscription of the image upload chain, disposed in `onDestroyView`.
     */
    private var uploadDisposable: Disposable? = null
    /**
     * Filled by the upload loop with one entry per selected image, in selection order;
     * `submitFeedback` turns it into `img_info`.
     */
    private var imgList = ArrayList<FeedBackVO>()
    private var feedbackTypes : MutableList<MutableMap<String,String>> = arrayListOf()

    override
    fun getLayoutId(): Int {
        return R.layout.feedback
    }

    /**
     * Appends " *" and colours only the star red. For "Type" the body is "Type *" and the span
     * covers index 5 to 6.
     */
    fun buildRequiredLabel(str: String): SpannableStringBuilder {
        val body = "$str *"
        val spannableStringBuilder = SpannableStringBuilder(body)
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(Color.RED),
            body.length - 1,
            body.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return spannableStringBuilder
    }

    private val addPicListener = object : FeedbackImageAdapter.OnAddPicClickListener {
        override fun onAddPicClick() {
            pickImages()
        }

    }

    override fun isImmersionEnabled(): Boolean {
        return true;
    }

    /**
     * Commit clickability and its yellow or grey background change together; `initView` starts it
     * disabled until the content field has text.
     */
    fun setCommitEnabled(enabled: Boolean) {
        binding.barCommit.setClickable(enabled)
        if (enabled) {
            binding.barCommit.setBackgroundResource(R.drawable.bg_round_yellow_radius17)
        } else {
            binding.barCommit.setBackgroundResource(R.drawable.bg_round_grey_radius18)
        }
    }

    /**
     * Strips leading whitespace as the user types. Each `setText` re-fires this watcher, so
     * leading blanks are removed one per pass: "  a" becomes " a", then "a".
     */
    private fun addTrimWatcher(editText: EditText) {
        editText.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable) {
                // a blank first character is not allowed
                if (s.length == 1) {
                    val temp = s.toString()
                    val text = temp.trim { it <= ' ' }
                    // A single blank character is cleared outright, with a toast.
                    if (text.isEmpty()) {
                        showResToast(R.string.edittext_frist_null)
                        editText.setText("")
                    }
                }
                if (s.length > 1) {
                    val substring = editText.text.substring(0, 1)
                    val text = substring.trim { it <= ' ' }
                    if (text.isEmpty()) {
                        editText.setText(editText.getText().subSequence(1, editText.length()))
                    }
                }

                // Commit is enabled only while the field holds text, and the counter tracks its
                // length.
                // The field is read again: a setText above replaced the Editable s.
                val value = editText.text.toString()
                // Feeds the data-bound length counter with the text length after any trimming.
                binding.setContentLength(value.length)
                if (value.length > 0) {
                    setCommitEnabled(true)
                } else {
                    setCommitEnabled(false)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

        })
    }

    override fun initView() {
        // The adapter starts on the current `feedbackTypes` list; `onSucceed` later replaces the
        // list through `setTags`.
        binding.feedbackTags.adapter = object : TagAdapter<MutableMap<String, String>>(feedbackTypes) {
            override fun getView(
                parent: FlowLayout,
                position: Int,
                t: MutableMap<String, String>?
            ): View {
                // A new `TextView` is built on every call. Only entries with a non-empty "value"
                // get padding, text, the map as tag, and the default style.
                val tv = TextView(context)
                val value = t!!.get("value")
                // Only entries that fail this check get styling. Every entry takes its place in
                // tagViews, since the tag click handler indexes tagViews by position.
                if (position < tagViews.size) tagViews[position] = tv else tagViews.add(tv)
                if (!StringUtils.isEmpty(value)) {
                    tv.setPadding(
                        ConvertUtils.dp2px(14f),
                        ConvertUtils.dp2px(5f),
                        ConvertUtils.dp2px(14f),
                        ConvertUtils.dp2px(5f)
                    )
                    tv.setTextSize(11f)
                    tv.text = value
                    tv.setTag(t)
                    tv.setBackgroundResource(R.drawable.bg_round_white_stroke_radius14)
                    tv.setTextColor(getColor(R.color.common_text_color))
                }
                return tv
            }

        }
        // Acts as single selection: every tag is reset to the white style, then only the tapped
        // one turns black. Its tag map becomes `selTypeMap`.
        binding.feedbackTags.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                for (tv in tagViews) {
                    tv.setBackgroundResource(R.drawable.bg_round_white_stroke_radius14)
                    tv.setTextColor(getColor(R.color.common_text_color))
                }
                var tv = tagViews[position]
                tv.setBackgroundResource(R.drawable.bg_round_black_radius14)
                tv.setTextColor(getColor(com.hjq.base.R.color.white))
                selTypeMap = tv.tag as MutableMap<String, String>
                return false
            }
        })
        // The phone field is edited through a dialog. Both gaining focus and a click open it.
        binding.fbEdPhone.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    showPhoneDialog()
                }
            }
        })
        binding.fbEdPhone.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showPhoneDialog()
            }
        })
        var flm = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvImages.setLayoutManager(flm)
        // `addPicListener` routes the adapter's add-picture cell to `pickImages`.
        imageAdapter = FeedbackImageAdapter(context, addPicListener)
        binding.rvImages.setAdapter(imageAdapter)
        // Previews the adapter's current images, starting at the tapped position, with the
        // download button hidden.
        imageAdapter!!.setItemClickListener(object : FeedbackImageAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                ImagePreview.getInstance()
                    .setContext(requireContext())
                    .setIndex(position)
                    .setShowDownButton(false)
                    .setImageList(imageAdapter!!.getImages())
                    .start()
            }

        })
        addTrimWatcher(binding.fbEdContent)


        binding.tvType.setText(buildRequiredLabel(getString(R.string.feedback_type)))
        binding.tvContent.setText(buildRequiredLabel(getString(R.string.feedback_content)))

        // Both views go to this fragment's `onClick`, which dispatches by view identity.
        setOnClickListener(binding.btnBack, binding.barCommit)
        setCommitEnabled(false)
        // Manufacturer plus SDK version name, with null parts shown as empty. `submitFeedback`
        // sends this label's text as `os` and the model label's text as `device`.
        binding.version.setText("${DeviceUtils.getManufacturer() ?: ""} ${DeviceUtils.getSDKVersionName() ?: ""}")
        binding.model.setText(DeviceUtils.getModel() ?: "")
    }

    /**
     * Dismisses any open dialog and creates a new one, prefilled with the field's current text.
     * Edits from the dialog are written back with the cursor at the end.
     */
    private fun showPhoneDialog(eventId: MapMessageVo? = null, pos: Int = 0) {
        dialogFragment?.dismiss()
        dialogFragment = TextInputDialog()
        if (binding.fbEdPhone?.text != null) {
            dialogFragment!!.withPhone(binding.fbEdPhone?.text.toString())
        }
        dialogFragment?.withListener(object : TextInputDialog.TextInputListener {
            override fun onTextChanged2(text: String?) {
                if (text != null) {
                    binding.fbEdPhone.setText(text)
                    binding.fbEdPhone.setSelection(text.length)
                }
            }
        })
        // Focus is cleared before showing, so a later focus on the field opens the dialog again.
        binding.fbEdPhone.clearFocus()
        dialogFragment?.show((getAttachActivity() as AppActivity).supportFragmentManager, "phonedialog")
    }

    /**
     * Opens the image selector with a limit of 3 and the current images preselected. The returned
     * list replaces the adapter's images.
     */
    private fun pickImages() {
        val activity = requireActivity() as BaseActivity
        ImageSelectActivity.start(
            activity,
            3,
            imageAdapter!!.getImages(),
            object : ImageSelectActivity.OnImageSelectListener {

                override fun onSelected(data: MutableList<String>?) {
                    imageAdapter!!.setImages(data as ArrayList<String>?)
                }
            })
    }

    /**
     * Every failed request, including the type list, the signature and the feedback post, ends
     * with `handleActivityBack` after the base handling.
     */
    override fun onFail(e: Exception?, req: IRequestApi?) {
        super.onFail(e, req)
        handleActivityBack()
    }

    /**
     * Dispatches on the result type; each request made by this fragment lands in one of these
     * branches.
     */
    override fun onSucceed(result: Any?, req: IRequestApi?) {
        if (result is FeedbackTypeBean) {
            feedbackTypes = result.data as ArrayList<MutableMap<String, String>>
            (binding.feedbackTags.adapter as TagAdapter<MutableMap<String, String>>).setTags(feedbackTypes)
        } else if (result is UploadSignResponse) {
            //反馈图片支持多张，逐张上传
            imgList.clear()
            // `subscribeOn(io)` runs this loop and the `map` below on an IO thread. Each emitted
            // request is uploaded synchronously inside `onNext` before the loop continues.
            Observable.create(
                object : ObservableOnSubscribe<UploadImgApi> {
                    override fun subscribe(emitter: ObservableEmitter<UploadImgApi>) {
                        //依次 开始上传图片
                        for (i in 0 until imageAdapter!!.getImages().size) {
                            val old = imageAdapter!!.getImages().get(i)
                            // The name is the current millis plus the text after the path's last
                            // dot, so dots in folder names never reach the key. At 1000 ms,
                            // "pic.jpg" gives "1000.jpg".
                            val realFileName = System.currentTimeMillis().toString() + "." + imageAdapter!!.getImages().get(i).substring(
                                imageAdapter!!.getImages().get(i).lastIndexOf(".")+1
                            )
                            EasyLog.print("realFileName:$realFileName")
                            // Copies the signed form fields from the signature response and places
                            // the file under the response's key prefix.
                            val uploadImgApi = UploadImgApi().apply {
                                host = result.host
                                acl = result.acl
                                ak = result.ak
                                callback = result.callback
                                policy = result.policy
                                signature = result.signature
                                success_action_status = result.success_action_status
                                key = "${result.key}/$realFileName"
                            }
                            val imgPath = imageAdapter!!.getImages().get(i)
                            // The public URL recorded for the image; host "h", key "k" and
                            // "1000.jpg" give "h/k/1000.jpg".
                            val imgUrl = "${result.host}/${result.key}/$realFileName"
                            val cover: File = FileUtils.getFileByPath(imgPath)
                            uploadImgApi.file = cover
                            emitter.onNext(uploadImgApi)

                            // Decodes the full bitmap only to read its width and height for
                            // `ImgInfo`.
                            val w = BitmapFactory.decodeFile(old, BitmapFactory.Options())
                            imgList.add(
                                FeedBackVO(
                                    originalPath = old,
                                    imgInfo = FeedbackApi.ImgInfo(
                                        imageUrl = imgUrl,
                                        size = cover.length().toInt(),
                                        width = w.width,
                                        height = w.height
                                    )
                                )
                            )
                        }
                        // Signals completion only after every image has been emitted and uploaded,
                        // which triggers `submitFeedback` in the observer.
                        emitter.onComplete()
                    }
                }
            ).map(object : Function<UploadImgApi, UploadResponse> {
                // `execute` blocks until the upload response is parsed through
                // `UploadResponseParser`. Rethrowing routes any failure to the observer's
                // `onError`.
                override fun apply(t: UploadImgApi): UploadResponse {
                    try {
                        return ((EasyHttp.post(this@FeedbackFragment)
                            .api(t) as PostRequest).execute(
                            UploadResponseParser()
                        ) as UploadResponse)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        throw e
                    }
                }//执行图片上传工作 并获取响应数据
            })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<UploadResponse> {
                    // Stored so that leaving the view can cancel the chain.
                    override fun onSubscribe(d: Disposable) {
                        uploadDisposable = d
                    }

                    override fun onNext(t: UploadResponse) {
                        EasyLog.print("Observer onNext:${t.key}")
                    }

                    // Any failed upload stops the chain; `submitFeedback` is not called.
                    override fun onError(e: Throwable) {
                        handleActivityBack()
                    }

                    // Runs on the main thread after all uploads, when `imgList` is complete.
                    override fun onComplete() {
                        EasyLog.print("Observer onComplete:")
                        submitFeedback()
                    }

                })

        } else if (result is FeedbackBean) {
            //提交成功
            showTextToast("提交成功")
            handleActivityBack()
            finish()
        } else if (result is UploadResponse) {
            showTextToast("上传成功")
            submitFeedback()
        }
    }

    /**
     * Back closes the screen; the commit bar starts validation.
     */
    override fun onClick(view: View?) {
        if (view == binding.btnBack) {
            finish()
        } else if (view == binding.barCommit) {
            submit()
        }
    }

    /**
     * Checks run in order (type selected, content not blank, phone valid if present) and stop at
     * the first failure with a toast.
     */
    fun submit() {
        if (selTypeMap.isNullOrEmpty()) {
            showTextToast(getString(R.string.feedback_type_error))
            return;
        }
        if (StringUtils.isEmpty(binding.fbEdContent.text.trim())) {
            // Clears whitespace-only content so the field shows empty.
            binding.fbEdContent.text.clear()
            showTextToast(getString(R.string.feedback_content_error))
            return;
        }
        if (binding.fbEdPhone.text!!.length != 0 && !PhoneValidator.isValid(binding.fbEdPhone.text.toString())) {
            showTextToast(getString(R.string.feedback_phone_error))
            return;
        }
        resetActivityState()
        // With images, the post waits for the signature response and the uploads. Without images,
        // it goes out immediately.
        if (imageAdapter!!.getImages() != null && imageAdapter!!.getImages().size > 0) {
            requestDelete(
                UploadSignApi(ApiType.feedback.name).apply {
                    mime_type = MimeType.image.toString()
                },
                UploadSignResponse::class.java
            )
        } else {
            submitFeedback()
        }
    }

    fun submitFeedback() {
        val feedbackApi = FeedbackApi()

        feedbackApi.content = binding.fbEdContent.text.toString()

        //attach uploaded image info if exists
        if (imageAdapter!!.getImages() != null && imageAdapter!!.getImages().size > 0) {
            var imgInfoList: MutableList<FeedbackApi.ImgInfo> = mutableListOf()
            for (vo in imgList) {
                imgInfoList.add(vo.imgInfo)
            }
            feedbackApi.img_info = imgInfoList
        }

        // The phone is sent only when it is exactly 11 characters long; other lengths leave it
        // unset.
        if (binding.fbEdPhone.text!!.length == 11) {
            feedbackApi.phone = binding.fbEdPhone.text.toString()
        }

        feedbackApi.device = binding.model.text.toString()
        feedbackApi.os = binding.version.text.toString()
        feedbackApi.feedback_type_id = selTypeMap!!.get("id").toString().toDouble().toInt()

        // Blocks repeat taps while the post is in flight; the background is left as it was.
        binding.barCommit.isClickable = false
        requestPost(feedbackApi, FeedbackBean::class.java)
    }

    /**
     * Disposing stops pending uploads, so no observer callback touches the binding after the view
     * is gone.
     */
    override fun onDestroyView() {
        uploadDisposable?.dispose()
        uploadDisposable = null
        super.onDestroyView()
    }

    /**
     * Requests the feedback type list; the result fills the tags in `onSucceed`.
     */
    override fun initData() {
        requestDelete(FeedbackTypeApi(), FeedbackTypeBean::class.java)
    }
}
