/*
 * A comment dialog pinned to the bottom of the screen, with a rich edit field that colours @users
 * and topics, an emoji panel that swaps with the soft keyboard, and a send button that hands the
 * text to a CommentSendListener. onActivityCreated calls initView, which reads msgId, msgMap,
 * parentName, showLocation and the model lists, so the setters must run before then. Each text
 * change is saved into msgMap under msgId, and initView restores that draft with its smileys. A
 * delayed call to showKeyboard raises the keyboard. onStop and dismissal lower it and cancel that
 * delayed call.
 */
package app.article.comment.menu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.elveria.sheshu.R;
import com.elveria.sheshu.function.map.SearchMapActivity;
import com.elveria.sheshu.http.module.PlaceInfoVO;
import com.elveria.sheshu.widget.textutillib.RichEditBuilder;
import com.elveria.sheshu.widget.textutillib.RichEditText;
import com.elveria.sheshu.widget.textutillib.SmileUtils;
import com.elveria.sheshu.widget.textutillib.listener.OnEditTextUtilJumpListener;
import com.elveria.sheshu.widget.textutillib.model.TopicModel;
import com.elveria.sheshu.widget.textutillib.model.UserModel;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.hjq.http.EasyLog;
import timber.log.Timber;
import app.ui.ToastView;
import app.databinding.CommentDialogBinding;
import app.util.DelayedRunner;
import d.app.main.util.KeyboardHelper;
import common.base.handler.ViewLifecycleOwner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommentDialogFragment extends DialogFragment implements ViewLifecycleOwner, ToastView, KeyboardHelper.KeyboardListener {
    private LinearLayout.LayoutParams layoutParams;
    /**
     * Key under which this dialog's draft is read from and written to msgMap.
     */
    private String msgId;
    /**
     * Caller-owned draft store shared across dialogs; when null, no draft is restored or saved.
     */
    private Map<String, String> msgMap;
    /**
     * Holds the delayed showKeyboard call so onStop and onDialogDismiss can cancel it.
     */
    private DelayedRunner timer;
    private boolean isLocationPicked;
    private PlaceInfoVO place;
    /**
     * When true, ivFace opens SearchMapActivity instead of the emoji panel, and the send label
     * changes.
     */
    private boolean showLocation = false;
    private String parentName;
    public List<TopicModel> topicModels = new ArrayList<>();
    public List<UserModel> userModels = new ArrayList<>();
    /**
     * When null, a non-empty send does nothing and the dialog stays open.
     */
    private CommentSendListener listener;
    /**
     * Assigned in onCreateView; every method below except the setters reads it, so they need the
     * view to exist.
     */
    private CommentDialogBinding binding;

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setMsgMap(Map<String, String> msgMap) {
        this.msgMap = msgMap;
    }

    public CommentDialogFragment setParentName(String parentName) {
        this.parentName = parentName;
        return this;
    }

    public void setShowLocation(boolean showLocation) {
        this.showLocation = showLocation;
    }


    /**
     * @param isShow 键盘开启了
     */
    @Override
    public void onKeyboardChange(int keybardHeight, boolean isShow) {
        // Hides the emoji panel whenever the keyboard appears, so the two never show at once.
        if (isShow) {
            binding.smileView.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化视图
     */
    public void initView() {

        // Registering on the dialog's decor view is what makes onKeyboardChange fire for this
        // window.
        KeyboardHelper.register(getDialog().getWindow().getDecorView(), this);

        binding.tvSend.setOnClickListener(v -> onSendClick(v));

        RichEditBuilder builder = new RichEditBuilder();
        builder.setEditText(binding.etComment)
                .setTopicModels(topicModels)
                .setUserModels(userModels)
                .setColorAtUser("#FF00C0")
                .setColorTopic("#F0F0C0")
                .setEditTextAtUtilJumpListener(new OnEditTextUtilJumpListener() {
                    @Override
                    public void notifyAt() {
                    }

                    @Override
                    public void notifyTopic() {
                    }
                }).builder();

        binding.etComment.setOnClickListener(v -> onEditClick(v));
        // Matches the 14dp smiley size used when drafts and pasted text are converted below.
        binding.etComment.setRichIconSize(ConvertUtils.dp2px(14.0F));
        bindEditText(binding.etComment);
        // Restores a saved draft only when one exists for msgId; the cursor is then moved to the
        // end, because setText leaves it at the start.
        if (msgMap != null && msgMap.get(msgId) != null) {
            SpannableString spannable = new SpannableString(msgMap.get(msgId));
            SmileUtils.addSmiles(getContext(), ConvertUtils.dp2px(14.0F), 2, spannable);
            binding.etComment.setText(spannable);
            binding.etComment.setSelection(binding.etComment.getText().toString().length());
        }
        binding.etComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                EasyLog.print("hasFocus:" + hasFocus);
            }
        });

        binding.etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Passes parentName to the layout's data binding.
        binding.setParentName(parentName);
        // In location mode, ivFace is hidden and the send button takes the map_publish label.
        if (showLocation) {
            binding.ivFace.setImageResource(R.drawable.icon_message_location);
            binding.ivFace.setVisibility(View.GONE);
            binding.tvSend.setText(getText(R.string.map_publish));
        }
        binding.smileView.setEditTextSmile(binding.etComment);
        binding.ivFace.setOnClickListener(view -> onEmojiClick(view));
        // Routes dismissal through onDialogDismiss so the keyboard is hidden and the pending timer
        // cancelled.
        getDialog().setOnDismissListener(dialogInterface -> onDialogDismiss(dialogInterface));
        timer = new DelayedRunner();
        // Schedules showKeyboard with 300 as its delay, giving the dialog time to appear before
        // the keyboard is requested.
        timer.timer(300, delay -> showKeyboard(delay));
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Asks the system to show the soft keyboard whenever this window takes focus.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs before the inflated view becomes the dialog's content, as requestWindowFeature
        // requires.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.comment_dialog_fragment_layout, container, false);
        binding = DataBindingUtil.bind(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearCallbacks();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        //去除边框
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Anchors the dialog to the bottom at full width, dimming what lies behind it to 0.6.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.dimAmount = 0.6f;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the pending keyboard call so it cannot fire after the dialog is stopped.
        if (timer != null)
            timer.cancel();
        Timber.d("hideSoftInput");
        KeyboardUtils.hideSoftInput(binding.etComment);
    }


    private void onSendClick(View v) {
        // Text rejected by StringUtils.isEmpty only shows a toast; the dialog stays open.
        if (StringUtils.isEmpty(binding.etComment.getText().toString())) {
            showResToast(R.string.please_say_something);
            return;
        }
        if (listener != null) {
            // The text goes out untrimmed, so "  hi " is sent with its spaces; the dialog closes
            // only after a listener has received it.
            listener.onSend(binding.etComment.getText().toString());
            dismiss();
        }
    }

    private void onEditClick(View view) {
        // Tapping the field returns to typing mode: emoji panel hidden, face icon shown.
        binding.ivFace.setImageResource(R.drawable.face);
        binding.smileView.setVisibility(View.GONE);
    }


    private void onEmojiClick(View view) {
        // In location mode the tap opens the map search, passing false as its "type" extra, and
        // skips all emoji handling.
        if (showLocation) {
            Intent intent = new Intent(getContext(), SearchMapActivity.class);
            intent.putExtra("type", false);
            startActivity(intent);
            return;
        }
        Timber.d("hideSoftInput");
        // Toggles the panel: if visible, hide it and bring back the keyboard; otherwise hide the
        // keyboard, then show the panel.
        if (binding.smileView.getVisibility() == View.VISIBLE) {
            binding.smileView.setVisibility(View.GONE);
            binding.ivFace.setImageResource(R.drawable.face);
            KeyboardUtils.showSoftInput(binding.etComment);
        } else {
            KeyboardUtils.hideSoftInput(binding.etComment);
            new Thread(new Runnable() {
                public void run() {
                    // The panel and keyboard icon appear 100 ms after the hide request, posted to
                    // ivFace's handler so the view change runs on the UI thread.
                    binding.ivFace.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.smileView.setVisibility(View.VISIBLE);
                            binding.ivFace.setImageResource(R.drawable.keybord);
                        }
                    }, 100);
                }
            }).start();
        }
    }

    private void onDialogDismiss(DialogInterface dialog) {
        Timber.d("hideSoftInput");
        if (timer != null)
            timer.cancel();
        KeyboardUtils.hideSoftInput(binding.etComment);
        // Calling the fragment's dismiss also removes the fragment, not just the dialog window.
        dismiss();
    }

    private void showKeyboard(long delay) {
        Timber.d("showSoftInput");
        KeyboardUtils.showSoftInput(binding.etComment);
        // Resets the toggle icon to the face, because the keyboard is now the active input.
        binding.ivFace.setImageResource(R.drawable.face);

    }

    /**
     * Set by the paste callback and consumed by the next afterTextChanged to convert pasted smiley
     * text.
     */
    private boolean pasted = false;


    public void setPlace(PlaceInfoVO place) {
        this.place = place;
    }

    private void bindEditText(RichEditText richEditText) {
        richEditText.setOnPasteCallback(new RichEditText.OnPasteCallback() {
            @Override
            public void onPaste() {
                pasted = true;
            }
        });
        richEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A field holding only one whitespace character, e.g. a leading space or newline,
                // is cleared with a toast, so text cannot start with a blank.
                if (s.length() == 1 && s.toString().trim().isEmpty()) {
                    showResToast(R.string.edittext_frist_null);
                    richEditText.setText("");
                    return;
                }
                //删除多余的换行符
                if (s.toString().contains("\n\n\n" + "\n")) {
                    // Collapses four newlines into three; setText re-enters this watcher, and with
                    // "a\n\n\n\n" the second pass sees "a\n\n\n" and no longer matches.
                    richEditText.setText(s.toString().replace("\n\n\n" + "\n", "\n\n\n"));
                    richEditText.setSelection(richEditText.getText().toString().length());
                }
                if (msgMap != null) {
                    // Saves every change, including the re-entrant ones, so the map always holds
                    // the latest text.
                    msgMap.put(msgId, s.toString());
                }
                if (pasted) {
                    // Cleared before setText because setText re-enters this watcher; otherwise the
                    // conversion would run again on the converted text.
                    pasted = false;
                    SpannableString wb = new SpannableString(s);
                    SmileUtils.addSmilesToTextView(getContext(), ConvertUtils.dp2px(14.0F), wb);
                    richEditText.setText(wb);
                    richEditText.setSelection(richEditText.getText().toString().length());
                }

            }
        });
    }

    /**
     * Returns this so it can be chained with setParentName.
     */
    public CommentDialogFragment setSendListener(CommentSendListener sendListener) {
        listener = sendListener;
        return this;
    }

    /**
     * Callback through which the dialog delivers a comment to its host.
     */
    public interface CommentSendListener {
        /**
         * Receives the field's text as typed, after the StringUtils.isEmpty check.
         */
        void onSend(String msg);
    }
}
