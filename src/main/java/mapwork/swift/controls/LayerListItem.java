/*
 * Holds one map layer as a layer-list entry and returns it unchanged.
 */
package mapwork.swift.controls;

import mapwork.swift.system.Layer;

public class LayerListItem
{
	private Layer _layer;
	public LayerListItem(Layer layer)
	{
		_layer = layer;
	}
	public Layer GetLayer()
	{
		return _layer;
	}
}
