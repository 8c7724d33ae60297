/*
 * Supplies an Android list with views for layer items kept in an in-memory list that grows only
 * through addItem. getCount and getItem read that list by position, getItemId is simply the
 * position, and getView either builds a LayerListItemView for the slot's item or points a
 * recycled one at that item and refreshes it.
 */
package mapwork.swift.controls;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class LayerListAdapter extends BaseAdapter
{
	private Context _context;
	private List<LayerListItem> _items = new ArrayList<LayerListItem>();
	public LayerListAdapter(Context c)
	{
		_context = c;
	}
	@Override
	public int getCount() {
		return _items.size();
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayerListItemView itemView;
		if (convertView == null) { // not recycled, create a new item view
			
			itemView = new LayerListItemView(_context,_items.get(position));
		} else {
			itemView = (LayerListItemView) convertView;
			itemView.SetItem(_items.get(position));
			itemView.Refresh();
		}
		return itemView;
	}
	@Override
	public long getItemId(int position) {
		return position ;
	}
	@Override
	public Object getItem(int position) {
		return _items.get(position) ;
	}
	public void addItem(LayerListItem item)
	{
		_items.add(item);
	}
	
}
