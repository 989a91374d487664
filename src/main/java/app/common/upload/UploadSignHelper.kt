package app.common.upload

import androidx.lifecycle.LifecycleOwner
import com.elveria.sheshu.http.module.ImginfoVO
import com.elveria.sheshu.http.request.postarticle.UploadImgApi
import com.elveria.sheshu.http.request.postarticle.UploadSignApi
import com.elveria.sheshu.http.response.postarticle.UploadResponse
import com.elveria.sheshu.http.response.postarticle.UploadSignResponse
import com.hjq.http.listener.OnHttpListener
import com.hjq.http.EasyHttp
import java.io.File

/**
 * Uploads local pictures the way the app stores them: the upload sign for the key type
 * ([UploadSignApi], sent as PUT like the app's other sign requests), then each file, one after the
 * other, to the sign's host under "<sign key>/<millis>_<n>.<ext>" ([UploadImgApi]). The listener
 * gets the pictures (url and local path, in the given order) when all are up, or the first error.
 */
class UploadSignHelper {

    interface UploadListener {
        /** The owner the requests are bound to (they are dropped when it is destroyed). */
        val lifecycleOwner: LifecycleOwner

        fun onUploadStart() {}

        fun onUploaded(images: List<ImginfoVO>)

        fun onUploadFailed(e: Exception)
    }

    fun upload(keyType: String, paths: List<String>, listener: UploadListener) {
        if (paths.isEmpty()) {
            listener.onUploaded(emptyList())
            return
        }
        listener.onUploadStart()
        EasyHttp.put(listener.lifecycleOwner)
            .api(UploadSignApi(keyType).setMime_type("image"))
            .request(object : OnHttpListener<UploadSignResponse> {
                override fun onSucceed(result: UploadSignResponse) {
                    uploadNext(result, paths, 0, ArrayList(), listener)
                }

                override fun onFail(e: Exception) {
                    listener.onUploadFailed(e)
                }
            })
    }

    private fun uploadNext(
        sign: UploadSignResponse,
        paths: List<String>,
        index: Int,
        done: ArrayList<ImginfoVO>,
        listener: UploadListener
    ) {
        if (index >= paths.size) {
            listener.onUploaded(done)
            return
        }
        val path = paths[index]
        val name = "${System.currentTimeMillis()}_$index.${path.substringAfterLast('.')}"
        val api = UploadImgApi()
            .setHost(sign.host)
            .setKey("${sign.key}/$name")
            .setPolicy(sign.policy)
            .setAk(sign.ak)
            .setAcl(sign.acl)
            .setCallback(sign.callback)
            .setSignature(sign.signature)
            .setSuccess_action_status(sign.success_action_status)
            .setFile(File(path))
        EasyHttp.post(listener.lifecycleOwner).api(api).request(object : OnHttpListener<UploadResponse> {
            override fun onSucceed(result: UploadResponse) {
                val image = ImginfoVO()
                image.url = "${sign.host}/${sign.key}/$name"
                image.path = path
                done.add(image)
                uploadNext(sign, paths, index + 1, done, listener)
            }

            override fun onFail(e: Exception) {
                listener.onUploadFailed(e)
            }
        })
    }
}
