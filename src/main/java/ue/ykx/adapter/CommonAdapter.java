/*
 * Base list adapter for rows built from a single layout. It owns a private list of items, inflates
 * the layout once per recycled row view and calls the subclass's convert to fill it. Callers
 * replace data with notifyDataSetChanged(List) or append with addItems; both copy the given
 * elements into the internal list and refresh the view.
 */
package ue.ykx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 单一行布局的列表适配器，子类在convert里填充一行。
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context context;
    private final int layoutId;
    /**
     * Internal copy; the caller's list is not held, so later edits to it do not show until it is
     * passed in again.
     */
    private final List<T> items = new ArrayList<T>();

    public CommonAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    public abstract void convert(int position, ViewHolder holder, T item);

    /**
     * 以list替换全部数据；null清空。
     */
    public void notifyDataSetChanged(List<T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        // Needed so the ListView re-reads getCount and redraws.
        notifyDataSetChanged();
    }

    /**
     * 在末尾追加数据。
     */
    public void addItems(List<T> list) {
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row position doubles as id, so ids do not stay with an item when data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row view is inflated and its ViewHolder stored in the view's tag; a recycled view
        // reuses that holder, so its child lookups are cached across binds.
        if (convertView == null) {
            // attachToRoot is false because the ListView adds the row itself, while parent still
            // supplies the layout params.
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        convert(position, holder, getItem(position));
        return convertView;
    }
}
