/*
 * Feeds a grouped RecyclerView with exactly one group: a header with a select-all icon, a title
 * and an item count, one row per CleanItem, and an empty footer. Row taps and select-all taps
 * change the items' selected flags. They then call notifyDataChanged so every holder rebinds, and
 * post the new state to the hosting activity through ListUtils under R.id.hy. Selection is held in
 * two places: each item's own flag, and selectedNames, which only toggleAll fills.
 */
package mobile.clean;

import android.view.View;
import android.widget.ImageView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.enyayamagishi.mobile.clean.R;

import java.util.HashSet;
import java.util.List;

public class AppListAdapter extends GroupedRecyclerViewAdapter {
    /**
     * Fixed at 1, so every groupPosition argument below is 0 and is ignored.
     */
    private final int groupCount = 1;
    /**
     * Package names filled only by toggleAll; a row tap passes this set on as it stands.
     */
    private HashSet<String> selectedNames;
    private List<CleanItem> items;
    private ActivityHost activity;
    private String title;
    /**
     * Flips on every select-all press, whatever the items' own flags are.
     */
    private boolean allSelected;

    public AppListAdapter(ActivityHost baseActivity, List<CleanItem> list, String itemTitle) {
        super(baseActivity);
        this.activity = baseActivity;
        this.title = itemTitle;
        this.items = list;
        this.selectedNames = new HashSet<>();
    }

    @Override
    public int getGroupCount() {
        return groupCount;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return true;
    }

    @Override
    public int getHeaderLayout(int groupPosition) {
        return R.layout.bu;
    }

    @Override
    public int getFooterLayout(int groupPosition) {
        return R.layout.bn;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.items.size();
    }

    @Override
    public int getChildLayout(int groupPosition) {
        return R.layout.bw;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        ImageView imageView = (ImageView) holder.get(R.id.ew);
        // Counts the selected items to choose the icon state. With 3 items, 3 selected gives
        // selected and disabled, 0 selected gives unselected and disabled, and 2 selected gives
        // unselected and enabled. An empty list has n equal to size, but n is 0, so it falls into
        // the second branch.
        int n = 0;
        for (int idx = 0; idx < this.items.size(); idx++) {
            if (this.items.get(idx).isSelected()) {
                n++;
            }
        }
        if (this.items.size() == n && n != 0) {
            imageView.setSelected(true);
            imageView.setEnabled(false);
        } else if (n == this.items.size() || n == 0) {
            imageView.setSelected(false);
            imageView.setEnabled(false);
        } else {
            imageView.setSelected(false);
            imageView.setEnabled(true);
        }
        holder.setText(R.id.p3, this.title);
        holder.setText(R.id.p6, String.valueOf(this.items.size()));
        // The listener is reattached on each bind, and toggleAll and toggleItem trigger a bind
        // through notifyDataChanged.
        holder.get(R.id.fj).setOnClickListener(view -> onSelectAllClick(view));


    }

    private void onSelectAllClick(View v) {
        // An empty list skips both the toggle and the post, so allSelected keeps its value.
        if (ListUtils.isNotEmpty(this.items)) {
            this.toggleAll();
            ListUtils.postSelectAll(this.activity, R.id.hy, this.allSelected);
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        CleanItem item = this.items.get(childPosition);
        holder.get(R.id.fb).setSelected(item.isSelected());
        holder.setText(R.id.p8, item.getName());
        holder.setImageDrawable(R.id.f9, item.getIcon());
        holder.get(R.id.li).setOnClickListener((v) -> this.onItemClick(item, v));
    }

    private void onItemClick(CleanItem item, View v) {
        this.toggleItem(item);
        ListUtils.postSelection(this.activity, R.id.hy, this.selectedNames, this.items);
    }

    public void toggleItem(CleanItem item) {
        item.setSelected(!item.isSelected());
        this.notifyDataChanged();
    }

    public void toggleAll() {
        // Cleared first so that deselect-all leaves the set empty and select-all holds each
        // package once.
        this.selectedNames.clear();
        this.allSelected = !this.allSelected;
        if (this.allSelected) {
            for (int j = 0; j < this.items.size(); ++j) {
                this.items.get(j).setSelected(true);
                this.selectedNames.add(this.items.get(j).getPackageName());
            }
        } else {
            for (int j = 0; j < this.items.size(); ++j) {
                this.items.get(j).setSelected(false);
            }
        }
        this.notifyDataChanged();
    }

    /**
     * Returns the adapter's own set, so a caller's changes show up here.
     */
    public HashSet<String> getSelectedNames() {
        return this.selectedNames;
    }
}
