/*
 * Displays a stack of text cards that can be swiped left or right, using the SwipeStack widget.
 * The activity and its CardAdapter share one ArrayList, so any change to items is the data the
 * stack reads. onCreate binds the views, gives each button this activity as its click listener,
 * and attaches the adapter and swipe listener before loadTestItems fills ten cards. The two
 * buttons swipe the top card away programmatically, and the floating button appends a card and
 * notifies the adapter.
 */
package com.elveria.sheshu.function.homepage.ui.map;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elveria.sheshu.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.link.fls.swipestack.SwipeStack;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple activity which showcases the usage of the SwipeStack library.
 */
public class SwipestackActivity extends AppCompatActivity implements SwipeStack.SwipeStackListener, View.OnClickListener {

    private SwipeStack swipeStack;
    private Button leftButton, rightButton;
    private FloatingActionButton addButton;

    private CardAdapter adapter;
    /**
     * This is the same list instance that the adapter holds, not a copy.
     */
    private ArrayList<String> items;

    private void loadTestItems() {
        // The label uses i + 1, so the cards read "Test 1" through "Test 10".
        for (int i = 0; i < 10; i++) {
            items.add("Test " + (i + 1));
        }
    }

    @Override
    public void onViewSwipedToLeft(int position) {
        // position indexes the adapter's list, so this looks up the text of the card that was
        // swiped.
        String swipedElement = adapter.getItem(position);
    }

    @Override
    public void onViewSwipedToRight(int position) {
        String swipedElement = adapter.getItem(position);
    }

    @Override
    public void onStackEmpty() {


    }

    @Override
    public void onClick(View view) {
        // equals on views here compares identity, matching the exact button that was clicked.
        if (view.equals(leftButton)) {
            swipeStack.swipeTopViewToLeft();
        } else if (view.equals(rightButton)) {
            swipeStack.swipeTopViewToRight();
        } else if (view.equals(addButton)) {
            items.add("Tab");
            // The stack reads the new count only after this notification, so the appended "Tab"
            // card appears only once it runs.
            adapter.notifyDataSetChanged();
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.swipestack_activity);

        swipeStack = (SwipeStack) findViewById(R.id.swipeStack);
        leftButton = (Button) findViewById(R.id.buttonSwipeLeft);
        rightButton = (Button) findViewById(R.id.buttonSwipeRight);
        addButton = (FloatingActionButton) findViewById(R.id.fabAdd);

        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        addButton.setOnClickListener(this);

        // The list must exist before the adapter wraps it, because the adapter keeps the
        // reference.
        items = new ArrayList<>();
        adapter = new CardAdapter(items);
        swipeStack.setAdapter(adapter);
        swipeStack.setListener(this);

        loadTestItems();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating anything shows an empty options menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Feeds card views to the stack from the shared list. Every lookup goes straight to that list.
     */
    public class CardAdapter extends BaseAdapter {

        private List<String> items;

        public CardAdapter(List<String> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public String getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position, so ids shift when items move and are not stable.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A recycled view is reused as is, and the card layout is inflated only when none is
            // passed in.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.card, parent, false);
            }

            TextView textViewCard = (TextView) convertView.findViewById(R.id.textViewCard);
            textViewCard.setText(items.get(position));

            return convertView;
        }
    }

}
