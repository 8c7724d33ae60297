/*
 * Ordered layer list drawn in insertion order, so later layers paint over earlier ones, plus the
 * union of their extents.
 */
package mapwork.swift.system;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

import mapwork.swift.geometry.Rectangle;

public class Map
{
	private List<Layer> _layers = new ArrayList<Layer>();
	public void AddLayer(Layer layer)
	{
		_layers.add(layer);
	}
	public int GetLayerCount()
	{
		return _layers.size();
	}
	public Layer GetLayer(int index)
	{
		return _layers.get(index);
	}
	public Rectangle GetFullExtent()
	{
		// An empty map yields a zero rectangle.
		Rectangle full = new Rectangle(0, 0, 0, 0);
		for (int i = 0; i < _layers.size(); i++)
		{
			Rectangle e = _layers.get(i).GetExtent();
			// Union in y-up order: (100, 260, 180, 200) and (120, 280, 150, 190) give (100, 280,
			// 180, 190).
			full = i == 0 ? new Rectangle(e.GetLeft(), e.GetTop(), e.GetRight(), e.GetBottom())
				: new Rectangle(Math.min(full.GetLeft(), e.GetLeft()), Math.max(full.GetTop(), e.GetTop()),
					Math.max(full.GetRight(), e.GetRight()), Math.min(full.GetBottom(), e.GetBottom()));
		}
		return full;
	}
	public void Draw(Canvas canvas, Rectangle extent, double scale)
	{
		for (Layer layer : _layers)
			layer.Draw(canvas, extent, scale);
	}
}
