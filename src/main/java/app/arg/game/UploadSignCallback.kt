package app.arg.game

import androidx.lifecycle.LifecycleOwner
import app.common.upload.UploadSignHelper
import com.elveria.sheshu.http.module.ImginfoVO

/**
 * The clue verification's picture upload: shows the wait dialog while the pictures go up, then
 * sends the clue with them ([JalroBexVerifyTrackFragment.uploadClue]); a failed upload hides the
 * dialog and reports the error like a failed request.
 */
class UploadSignCallback(private val fragment: JalroBexVerifyTrackFragment) : UploadSignHelper.UploadListener {

    override val lifecycleOwner: LifecycleOwner
        get() = fragment

    override fun onUploadStart() {
        fragment.resetActivityState()
    }

    override fun onUploaded(images: List<ImginfoVO>) {
        fragment.imgInfoList.clear()
        fragment.imgInfoList.addAll(images)
        fragment.uploadClue()
    }

    override fun onUploadFailed(e: Exception) {
        fragment.handleActivityBack()
        fragment.onFail(e, null)
    }
}
