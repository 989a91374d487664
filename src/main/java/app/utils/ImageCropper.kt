package app.utils

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * Crops a picked picture to an aspect ratio with the system's crop screen. When the device has one,
 * [Callback.onNeedIntent] gets the intent to start for a result and the file the crop is written
 * to; without one the picture is used as it is ([Callback.onPicked]).
 */
class ImageCropper {

    interface Callback {
        /** The picture to use, uncropped. */
        fun onPicked(sourceFile: File)

        /** Start [intent] for a result; on RESULT_OK the cropped picture is in [outputFile]. */
        fun onNeedIntent(intent: Intent, outputFile: File)
    }

    fun crop(sourceFile: File, activity: Activity, callback: Callback, aspectX: Int, aspectY: Int) {
        val outputFile = File(activity.cacheDir, "crop_" + System.currentTimeMillis() + "." + extension(sourceFile))
        val intent = Intent("com.android.camera.action.CROP")
        intent.setDataAndType(uriOf(activity, sourceFile), "image/*")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.putExtra("crop", "true")
        intent.putExtra("aspectX", aspectX)
        intent.putExtra("aspectY", aspectY)
        intent.putExtra("scale", true)
        intent.putExtra("return-data", false)
        val outputUri = uriOf(activity, outputFile)
        intent.putExtra("output", outputUri)
        // The crop app may write the output only through a granted content URI.
        if (outputUri.scheme == "content") intent.clipData = ClipData.newRawUri("output", outputUri)
        intent.putExtra("outputFormat", "JPEG")
        if (intent.resolveActivity(activity.packageManager) == null) {
            callback.onPicked(sourceFile)
        } else {
            callback.onNeedIntent(intent, outputFile)
        }
    }

    private fun extension(file: File): String {
        val name = file.name
        val dot = name.lastIndexOf('.')
        return if (dot >= 0 && dot < name.length - 1) name.substring(dot + 1) else "jpg"
    }

    private fun uriOf(activity: Activity, file: File): Uri =
        try {
            FileProvider.getUriForFile(activity, activity.packageName + ".provider", file)
        } catch (e: IllegalArgumentException) {
            Uri.fromFile(file)
        }
}
