/** Stand-in for an unidentified span-builder library (obfuscated d.k.b): a clickable text segment. */
package com.text.span;

import android.text.style.ClickableSpan;

/**
 * A clickable segment drawn as a link. The TextView needs a LinkMovementMethod for taps to reach onClick.
 */
public abstract class ClickSpan extends ClickableSpan {
}
