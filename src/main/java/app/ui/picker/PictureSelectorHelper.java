/*
 * Static entry point that accepts a PictureSelectorAdapter action listener.
 */
package app.ui.picker;

public final class PictureSelectorHelper {

    public static void bindActionListener(PictureSelectorAdapter.OnPictureActionListener onPictureActionListener){

    }
}
