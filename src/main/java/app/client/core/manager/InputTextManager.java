package app.client.core.manager;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a form's main button (the "main view") enabled only while every field added to it holds
 * some text; it follows each change of the fields.
 */
public final class InputTextManager implements TextWatcher {

    private final List<TextView> views = new ArrayList<>();
    private View mainView;

    private InputTextManager() {
    }

    public static Builder with(Activity activity) {
        return new Builder();
    }

    public static final class Builder {
        private final InputTextManager manager = new InputTextManager();

        public Builder addView(TextView view) {
            manager.views.add(view);
            return this;
        }

        public Builder setMainView(View view) {
            manager.mainView = view;
            return this;
        }

        public InputTextManager build() {
            for (TextView view : manager.views) {
                view.addTextChangedListener(manager);
            }
            manager.notifyChanged();
            return manager;
        }
    }

    /** Re-checks the fields now. */
    public void notifyChanged() {
        if (mainView == null) {
            return;
        }
        boolean filled = true;
        for (TextView view : views) {
            if (view.getText().toString().trim().isEmpty()) {
                filled = false;
                break;
            }
        }
        mainView.setEnabled(filled);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        notifyChanged();
    }
}
