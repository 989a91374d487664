/*
 * Holds the views of the feedback layout and one bindable integer, the content length. The setter
 * for that length is left to the subclass, which flags the value dirty and schedules a rebind. The
 * static inflate and bind helpers all resolve to the feedback layout with the default binding
 * component and return the instance typed as this class. The view fields are final, so each keeps
 * the view it was given at construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elveria.sheshu.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Feedback form: type tags, content with its length, up to three pictures, an optional phone, device and system.
 */
public abstract class FragmentFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TagFlowLayout feedbackTags;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final EditText fbEdContent;

  @NonNull
  public final TextView contentLengthText;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final EditText fbEdPhone;

  @NonNull
  public final TextView model;

  @NonNull
  public final TextView version;

  @NonNull
  public final TextView barCommit;

  /**
   * Stays 0 until setContentLength is called. getContentLength returns whatever value was last
   * stored.
   */
  @Bindable
  protected int mContentLength;

  protected FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack,
      TextView titleText,
      TextView tvType,
      TagFlowLayout feedbackTags,
      TextView tvContent,
      EditText fbEdContent,
      TextView tvContentLength,
      RecyclerView rvImages,
      EditText fbEdPhone,
      TextView model,
      TextView version,
      TextView barCommit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.titleText = titleText;
    this.tvType = tvType;
    this.feedbackTags = feedbackTags;
    this.tvContent = tvContent;
    this.fbEdContent = fbEdContent;
    // The parameter tvContentLength is stored in contentLengthText, the field the subclass later
    // writes the formatted length into.
    this.contentLengthText = tvContentLength;
    this.rvImages = rvImages;
    this.fbEdPhone = fbEdPhone;
    this.model = model;
    this.version = version;
    this.barCommit = barCommit;
  }

  /**
   * Implementations must store the value in mContentLength and trigger a rebind for the text to
   * change.
   */
  public abstract void setContentLength(int contentLength);

  public int getContentLength() {
    return mContentLength;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the inflated root is returned unattached and the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the root is added to the given parent at once; with false the parent,
    // if any, only supplies layout parameters.
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.feedback, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFeedbackBinding bind(@NonNull View view) {
    // Passes the feedback layout id, so the view given should be the root of a view inflated from
    // that layout.
    return (FragmentFeedbackBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.feedback);
  }
}
