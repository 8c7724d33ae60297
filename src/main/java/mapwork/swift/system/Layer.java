/*
 * Base for drawable map layers: subclasses set _name and _extent and draw with the shared extent
 * and map-units-per-pixel scale.
 */
package mapwork.swift.system;

import android.graphics.Canvas;

import mapwork.swift.geometry.Rectangle;

public abstract class Layer
{
	public enum LayerType
	{
		LTFeature
	}
	protected String _name;
	protected Rectangle _extent;
	public abstract LayerType GetType();
	public String GetName()
	{
		return _name;
	}
	public Rectangle GetExtent()
	{
		return _extent;
	}
	public abstract void Draw(Canvas canvas, Rectangle extent, double scale);
}
