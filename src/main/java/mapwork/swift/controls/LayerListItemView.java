/*
 * Text view showing its item's layer name, set once by the constructor.
 */
package mapwork.swift.controls;

import android.content.Context;
import android.widget.TextView;

public class LayerListItemView extends TextView
{
	private LayerListItem _item;
	public LayerListItemView(Context context, LayerListItem item)
	{
		super(context);
		_item = item;
		Refresh();
	}
	/**
	 * Only swaps the item; call Refresh afterwards or the old name stays on screen.
	 */
	public void SetItem(LayerListItem item)
	{
		_item = item;
	}
	public void Refresh()
	{
		setText(_item.GetLayer().GetName());
	}
}
