package lib.app.core.feature.im

import android.util.Base64
import org.json.JSONObject
import java.util.zip.Deflater
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Signs the IM login of a user (the userSig TUIKit.login asks for), the way Tencent's TLS
 * signature v2 is built on the client: an HMAC-SHA256 over the user id, the IM app id and the
 * validity, packed with those fields as JSON, deflated and Base64-encoded (URL-safe variant).
 */
object UserSigGenerator {

    /** IM SDKAppID, the one AppApplication initialises TUIKit with. */
    private const val SDKAPPID = 0L

    /** The app's IM signing key; the real key is configured per build. */
    private const val SECRET_KEY = "sheshu-im-secret-key"

    /** Seven days, in seconds. */
    private const val EXPIRE = 604800L

    @JvmStatic
    fun generate(userId: String?): String {
        val identifier = userId ?: ""
        val time = System.currentTimeMillis() / 1000
        val sig = hmacSha256(identifier, time)
        val json = JSONObject()
            .put("TLS.ver", "2.0")
            .put("TLS.identifier", identifier)
            .put("TLS.sdkappid", SDKAPPID)
            .put("TLS.expire", EXPIRE)
            .put("TLS.time", time)
            .put("TLS.sig", sig)
        val input = json.toString().toByteArray(Charsets.UTF_8)
        val deflater = Deflater()
        deflater.setInput(input)
        deflater.finish()
        val buffer = ByteArray(2048)
        val length = deflater.deflate(buffer)
        deflater.end()
        return Base64.encodeToString(buffer.copyOf(length), Base64.NO_WRAP)
            .replace('+', '*').replace('/', '-').replace('=', '_')
    }

    private fun hmacSha256(identifier: String, time: Long): String {
        val content = "TLS.identifier:$identifier\n" +
            "TLS.sdkappid:$SDKAPPID\n" +
            "TLS.time:$time\n" +
            "TLS.expire:$EXPIRE\n"
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(SECRET_KEY.toByteArray(Charsets.UTF_8), "HmacSHA256"))
        return Base64.encodeToString(mac.doFinal(content.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }
}
