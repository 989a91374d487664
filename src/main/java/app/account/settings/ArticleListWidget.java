/*
 * Builds the customer-service page from two string arrays read in initView. Each question and
 * answer pair becomes an inflated row whose answer starts hidden and toggles on tap, and the
 * feedback button opens another page through the router; initData loads nothing.
 */
package app.account.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveria.sheshu.R;
import com.elveria.sheshu.app.AppActivity;

import app.home.article.BaseTitleBarFragment;
import app.widget.event.WidgetEventFactory;

/**
 * Customer service (router code 50, from settings): the common questions with their answers (a tap
 * on a question shows or hides its answer) and a way to write to the service team through
 * feedback (code 31).
 */
public class ArticleListWidget extends BaseTitleBarFragment<AppActivity> {

    @Override
    protected int getLayoutId() {
        return R.layout.profile_customer_service_fragment;
    }

    @Override
    public boolean isImmersionEnabled() {
        return true;
    }

    @Override
    public void initView() {
        LinearLayout list = findViewById(R.id.profile_service_questions);
        // Clearing first means a repeated initView never stacks a second set of rows.
        list.removeAllViews();
        String[] questions = getResources().getStringArray(R.array.profile_service_questions);
        String[] answers = getResources().getStringArray(R.array.profile_service_answers);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Rows stop at the shorter array: 6 questions and 5 answers give 5 rows.
        for (int i = 0; i < questions.length && i < answers.length; i++) {
            // Inflating against the list without attaching gives the row the list's layout params;
            // it is added by addView below.
            View item = inflater.inflate(R.layout.profile_customer_service_item, list, false);
            TextView question = item.findViewById(R.id.profile_service_question);
            TextView answer = item.findViewById(R.id.profile_service_answer);
            question.setText(questions[i]);
            answer.setText(answers[i]);
            answer.setVisibility(View.GONE);
            // Each listener captures its own row's answer, so a tap opens or closes only that
            // answer.
            item.setOnClickListener(v -> answer.setVisibility(answer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
            list.addView(item);
        }
        findViewById(R.id.profile_service_feedback).setOnClickListener(v ->
                new WidgetEventFactory.Builder(getAttachActivity()).withItemCodeNumber(31).open());
    }

    @Override
    public void initData() {
    }
}
