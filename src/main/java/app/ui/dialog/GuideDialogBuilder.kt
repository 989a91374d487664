package app.ui.dialog

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.elveria.sheshu.R
import com.hjq.base.BaseDialog

/**
 * One step of the legacy home's first-visit guide (HomePageFragment): a full-screen dimmed dialog
 * with a hint bubble at the offset the home screen measured. A tap anywhere closes it and hands
 * the dialog to [onGuideDone], where the home screen goes on to the next step.
 */
abstract class GuideDialogBuilder<B : GuideDialogBuilder<B>>(context: Context, @StringRes text: Int) :
    BaseDialog.Builder<B>(context) {

    private val hint: TextView

    init {
        setContentView(R.layout.guide_dialog)
        contentView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        setCancelable(false)
        setDimAmount(0.8f)
        hint = findViewById(R.id.tv_guide_hint)
        hint.setText(text)
        contentView.setOnClickListener {
            val dialog = getDialog()
            dismiss()
            onGuideDone(dialog)
        }
    }

    /** Places the hint bubble [x] px from the left and [y] px from the top of the window. */
    @Suppress("UNCHECKED_CAST")
    fun setOffset(x: Int, y: Int): B {
        val params = hint.layoutParams as FrameLayout.LayoutParams
        params.leftMargin = maxOf(x, 0)
        params.topMargin = maxOf(y, 0)
        hint.layoutParams = params
        return this as B
    }

    /** Places the hint bubble [y] px from the top. */
    fun setOffset(y: Int): B = setOffset(0, y)

    protected abstract fun onGuideDone(dialog: BaseDialog?)
}
