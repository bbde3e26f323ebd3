// Stand-in for the grouped-adapter library, which no registry here serves: a holder that finds
// a row's views by id.
package com.donkingliang.groupedadapter.holder;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Looks the view up on every call; the library's holder caches views by id.
     */
    public View get(int id) {
        return itemView.findViewById(id);
    }

    public void setText(int id, CharSequence text) {
        ((TextView) get(id)).setText(text);
    }

    public void setImageDrawable(int id, Drawable drawable) {
        ((ImageView) get(id)).setImageDrawable(drawable);
    }
}
