/*
 * Shows the picture-source layout as a dialog fragment. The caller sets a callback before showing
 * it. Each option button dismisses the dialog first and then forwards the choice, and cancel only
 * dismisses.
 */
package app.ui.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.elveria.sheshu.R

/**
 * Asks where a picture comes from: "拍照" ([MapCardCallback.onCamera]), "从相册选择"
 * ([MapCardCallback.onAlbum]) or cancel; the dialog closes on any choice.
 */
class MapCardDialog : DialogFragment() {

    /**
     * Kept only in this field and not in arguments, so after the fragment is recreated it is null
     * and the option buttons merely dismiss.
     */
    private var callback: MapCardCallback? = null

    fun setCallback(callback: MapCardCallback?) {
        this.callback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.map_card_picture_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe call means a layout without this id gets no listener instead of crashing.
        view.findViewById<View>(R.id.tv_picture_camera)?.setOnClickListener {
            dismiss()
            callback?.onCamera()
        }
        view.findViewById<View>(R.id.tv_picture_album)?.setOnClickListener {
            dismiss()
            callback?.onAlbum()
        }
        view.findViewById<View>(R.id.tv_picture_cancel)?.setOnClickListener { dismiss() }
    }
}
