/*
 * Adapts a list of AppItem to the grouped adapter library as a single group of child rows, each
 * showing icon and name. A row's button starts the system uninstall request for its package, and
 * removePackage drops a package from the shared list and refreshes the whole adapter.
 */
package mobile.clean;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.enyayamagishi.mobile.clean.R;

import java.util.List;

/**
 * Lists apps in one group without header or footer; each row's button uninstalls its app.
 */
public class ScanGroupAdapter extends GroupedRecyclerViewAdapter {

    private final Context context;
    private final int childLayout;
    private final List<AppItem> items;

    public ScanGroupAdapter(Context context, int childLayout, List<AppItem> items) {
        super(context);
        this.context = context;
        this.childLayout = childLayout;
        this.items = items;
    }

    @Override
    public int getGroupCount() {
        // One group always, so groupPosition is 0 in every call below.
        return 1;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return false;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int groupPosition) {
        return 0;
    }

    @Override
    public int getFooterLayout(int groupPosition) {
        return 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return items.size();
    }

    @Override
    public int getChildLayout(int groupPosition) {
        return childLayout;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        AppItem item = items.get(childPosition);
        holder.setImageDrawable(R.id.f9, item.getIcon());
        holder.setText(R.id.p8, item.getName());
        // The listener is set on each bind, so a recycled row always uninstalls the item it now
        // shows; the data URI is "package:" plus the name, e.g. package:com.a.
        holder.get(R.id.lj).setOnClickListener(v -> context.startActivity(
                new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + item.getPackageName()))));
    }

    public void removePackage(String packageName) {
        // The list is the caller's own, not copied, so the caller sees the removal; every matching
        // row goes, and no match still refreshes.
        items.removeIf(item -> item.getPackageName().equals(packageName));
        notifyDataChanged();
    }
}
