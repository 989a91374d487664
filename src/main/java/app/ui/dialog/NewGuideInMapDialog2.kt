/*
 * Builds a guide overlay whose one image is chosen from the guide type and the current user's
 * style, and which closes only when that image is tapped. The constructor sets everything up in
 * order: it inflates the layout, sets the animation, makes the dialog non-cancelable, dims the
 * backdrop to 0.8, looks up both image views, picks the drawable and then registers the clicks.
 */
package app.ui.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import d.e.a.annotation.Timeout
import app.helper.UserVOHelper
import com.elveria.sheshu.R
import com.hjq.base.BaseDialog
import com.hjq.base.action.AnimAction

class NewGuideInMapDialog2 {

    enum class GuideType {
        MY_GROUP,
        FINDING_GROUP,
        NEW_MAP
    }

    open class GuideDialog(
        context: Context?,
        type: GuideType
    ) : BaseDialog.Builder<GuideDialog>(context) {
        private val nextView: ImageView
        private val dismissView: ImageView

        init {
            // The layout must be set first, because the findViewById calls below look the views up
            // in it.
            setContentView(R.layout.new_guide_inmap_dialog2)
            setAnimStyle(AnimAction.ANIM_STYLE)
            setCancelable(false)
            setDimAmount(0.8f)
            nextView = findViewById(R.id.tv_next)
            dismissView = findViewById(R.id.tv_diss)

            val vo = UserVOHelper.getInstance()
            // Style 3 uses the alternate ("2") guide images
            if (vo.style == 3) {
                // For example, style 3 with NEW_MAP shows icon_new__group2 on dismissView.
                when (type) {
                    GuideType.MY_GROUP -> dismissView.setImageResource(R.drawable.icon_guide_in_group_left2)
                    GuideType.FINDING_GROUP -> dismissView.setImageResource(R.drawable.icon_guide_in_group_right2)
                    GuideType.NEW_MAP -> dismissView.setImageResource(R.drawable.icon_new__group2)
                }
            } else {
                // Any style value other than 3 falls back to the images without the suffix.
                when (type) {
                    GuideType.MY_GROUP -> dismissView.setImageResource(R.drawable.icon_guide_in_group_left)
                    GuideType.FINDING_GROUP -> dismissView.setImageResource(R.drawable.icon_guide_in_group_right)
                    GuideType.NEW_MAP -> dismissView.setImageResource(R.drawable.icon_new__group)
                }
            }
            setOnClickListener(nextView, dismissView)
        }

        @Timeout
        override fun onClick(view: View) {
            // Only dismissView reaches dismiss(); a click on any other view does nothing here.
            if (view == dismissView) {
                dismiss()
            }
        }
    }
}
