/*
 * Shows the entries held by LookMyPrivateManager in a list, or an empty-state layout when there
 * are none. onCreate calls getAllItems twice: once to choose the visibility of the list, empty
 * view and clear button, and once to build the adapter. Clicks come in through BaseActivity's
 * onClickEvent.
 */
package com.gardavia.applockvault.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.gardavia.applockvault.adapter.LockedAppAdapter;
import com.gardavia.applockvault.applocker.R;
import com.gardavia.applockvault.service.LookMyPrivateManager;
import com.gardavia.applockvault.widget.actionview.ActionView;

public class LookMyPrivateActivity
        extends BaseActivity
{
    private LookMyPrivateActivity activity;
    LockedAppAdapter lockedAppAdapter;
    LookMyPrivateManager lookMyPrivateManager;
    ActionView clearButton;
    LinearLayout emptyLayout;
    ListView listView;

    @Override
    public void onClickEvent(View view)
    {
        // The menu button closes the screen, but super.onClickEvent still runs for every click,
        // including this one.
        if (view.getId() == R.id.btn_menu) {
          finish();
        }
        super.onClickEvent(view);
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lookmyprivate);
        setRootView(findViewById(R.id.layout_root));
        lookMyPrivateManager = new LookMyPrivateManager(getApplicationContext());
        activity = this;
        clearButton = findViewById(R.id.btn_clear);
        clearButton.setOnClickListener(new ClearClickListener(this));
        listView = findViewById(R.id.myprivatelistview);
        emptyLayout = findViewById(R.id.myprivate_noshow);
            // With zero items, the list is removed from layout and the clear button stays
            // invisible while keeping its space.
            if (lookMyPrivateManager.getAllItems().size() == 0)
            {
                emptyLayout.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                clearButton.setVisibility(View.INVISIBLE);
            }
            else
            {
                emptyLayout.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                clearButton.setVisibility(View.VISIBLE);
            }
         // The adapter gets the application context rather than this activity.
         lockedAppAdapter = new LockedAppAdapter(lookMyPrivateManager.getAllItems(), getApplicationContext());
        listView.setAdapter(lockedAppAdapter);
    }
}
