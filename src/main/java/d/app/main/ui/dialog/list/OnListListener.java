package d.app.main.ui.dialog.list;

import com.hjq.base.BaseDialog;

/** Answer of a {@link ListDialog}: the picked entry, or cancel. The dialog is dismissed before either call. */
public interface OnListListener<T> {

    void onSelected(BaseDialog dialog, int position, T data);

    default void onCancel(BaseDialog dialog) {
    }
}
