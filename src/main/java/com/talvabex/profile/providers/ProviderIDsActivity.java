/*
 * Shows the provider IDs passed in through the launching intent. onCreate sets the layout before
 * setupUI because setupUI looks up the toolbar and list in it. The toolbar's navigation button
 * closes the screen, and the intent's list fills a ProviderIDsAdapter.
 */
package com.talvabex.profile.providers;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.talvabex.appcore.BaseActivity;
import com.talvabex.core.model.ProviderIDsListItem;
import com.talvabex.profile.R;

import java.util.ArrayList;
import java.util.List;

public class ProviderIDsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_provider_ids);
        setupUI();
    }

    private void setupUI() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.provider_ids_title);
        toolbar.setNavigationOnClickListener(v -> finish());

        ProviderIDsAdapter adapter = new ProviderIDsAdapter();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Tells RecyclerView that item changes never resize the list view itself, so it can skip a
        // full relayout.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        List<ProviderIDsListItem> list = getIntent().getParcelableArrayListExtra("extra_external_providers");

        // Gives the adapter a separate copy rather than the list read from the intent.
        adapter.setAll(new ArrayList<>(list));
    }
}
