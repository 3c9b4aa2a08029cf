/*
 * Debug screen that lists feature toggles from a view model and lets the user flip them. onCreate
 * builds the view model through its factory, attaches a RecyclerView with ItemAdapter, and
 * observes the toggle LiveData, replacing the adapter's list on each emission. Each row's
 * ItemViewHolder handles clicks by flipping its toggle, rebuilding a name-to-enabled map from the
 * whole current list and passing it to the repository as overrides.
 */
package com.alnolin.brickkeeper;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;
import java.util.List;

public class FeatureToggleActivity extends AppCompatActivity {
    private FeatureToggleViewModel viewModel;

    private LinearLayoutManager layoutManager;
    private ItemAdapter adapter;
    private RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feature_toggle);

        // The factory receives the Application, and ViewModelProviders keeps the same view model
        // across configuration changes of this activity.
        viewModel = ViewModelProviders.of(this, new FeatureToggleViewModelFactory(getApplication()))
                .get(FeatureToggleViewModel.class);

        recyclerView = findViewById(R.id.activity_feature_toggle_list);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new ItemAdapter();
        recyclerView.setAdapter(adapter);

        viewModel.toggles.observe(this, this::updateItems);
    }

    /**
     * Takes the raw List from the LiveData, which the adapter treats as List<FeatureToggle>; the
     * whole list is rebound on every change.
     */
    private void updateItems(List featureToggles) {
        adapter.items = featureToggles;
        adapter.notifyDataSetChanged();
    }

    static final class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<FeatureToggle> items;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.feature_toggle_item_view, parent, false);

            return new ItemViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (!(holder instanceof ItemViewHolder)) {
                throw new UnsupportedOperationException("Viewholder of type '" + holder.getClass().getSimpleName() + "' not supported!");
            }

            final ItemViewHolder viewHolder = (ItemViewHolder) holder;
            final FeatureToggle item = items.get(position);

            viewHolder.item = item;
            viewHolder.name.setText(item.name);

            // A toggle tied to an experiment shows its name in red along with the experiment text.
            // Otherwise the saved default colors are restored, which matters because holders are
            // recycled.
            if (TextUtils.isEmpty(item.experiment)) {
                viewHolder.name.setTextColor(viewHolder.defaultNameColors);
                viewHolder.experimentText.setVisibility(View.GONE);
            } else {
                viewHolder.name.setTextColor(Color.RED);
                viewHolder.experimentText.setText(item.experiment);
                viewHolder.experimentText.setVisibility(View.VISIBLE);
            }

            ItemViewHolder.setTextOrHide(viewHolder.description, viewHolder.item.description);
            ItemViewHolder.setTextOrHide(viewHolder.owner, viewHolder.item.owner);

            viewHolder.toggle.setChecked(item.enabled);
            // Both the switch and the whole row route to the holder's onClick, so tapping anywhere
            // on the row flips the toggle.
            viewHolder.toggle.setOnClickListener(viewHolder);
            viewHolder.itemView.setOnClickListener(viewHolder);
        }

        @Override
        public int getItemCount() {
            // Returns zero until the first LiveData emission sets items.
            return items == null ? 0 : items.size();
        }
    }

    static final class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView name;
        final TextView description;
        final TextView owner;
        final Switch toggle;
        final TextView experimentText;
        /**
         * Captured before any red is applied, so a recycled holder can return to the layout's
         * original name colors.
         */
        final ColorStateList defaultNameColors;

        FeatureToggle item;

        public ItemViewHolder(View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.feature_toggle_item_name);
            description = itemView.findViewById(R.id.feature_toggle_item_description);
            owner = itemView.findViewById(R.id.feature_toggle_item_owner);
            toggle = itemView.findViewById(R.id.feature_toggle_item_toggle);
            experimentText = itemView.findViewById(R.id.feature_toggle_experiment_text);
            defaultNameColors = name.getTextColors();
        }

        /**
         * The map is built from the current LiveData list, the one last passed to updateItems, so
         * it already carries the flipped value. For example, with toggles A=true and B=false,
         * clicking B gives {A=true, B=true}, in list order because LinkedHashMap keeps insertion
         * order.
         */
        @Override
        public final void onClick(View v) {
            item.enabled = !item.enabled;

            final FeatureToggleViewModel viewModel = item.viewModel;
            final List<FeatureToggle> toggles = viewModel.toggles.getValue();
            final LinkedHashMap<String, Boolean> overrides = new LinkedHashMap<>(toggles.size());

            for (FeatureToggle toggle : toggles) {
                overrides.put(toggle.name, toggle.enabled);
            }

            viewModel.repository.setOverrides(overrides);

            // Reapplies the state after the switch's own click handling, so the switch matches
            // item.enabled; this also updates the switch when the row, not the switch, was tapped.
            toggle.setChecked(item.enabled);
        }

        /**
         * Null hides the view, while an empty string leaves it visible with no text.
         */
        static void setTextOrHide(TextView textView, String item) {
            if (item != null) {
                textView.setText(item);
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }
}
