/*
 * Shows a Map within a map-unit extent and forwards touches and overlay drawing to the current
 * tool. The extent and the view size give the scale in map units per pixel, which layers use to
 * project points and tools use to turn finger moves into new extents. Changing the extent does not
 * repaint; RefreshMap or the paint handler does.
 */
package mapwork.swift.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import mapwork.swift.geometry.Rectangle;
import mapwork.swift.system.Map;
import mapwork.swift.tools.ITool;

public class MapControl extends View
{
	private Map _map = new Map();
	private Rectangle _extent = new Rectangle(0, 0, 0, 0);
	private ITool _tool;
	private PaintHandler _paintHandler = new PaintHandler();
	public MapControl(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	public Map GetMap()
	{
		return _map;
	}
	public Rectangle GetExtent()
	{
		return _extent;
	}
	public void SetExtent(Rectangle extent)
	{
		_extent = extent;
	}
	public double GetScale()
	{
		// The larger ratio keeps the whole extent visible: 80 by 60 units in a 400 by 200 view
		// gives max(0.2, 0.3) = 0.3; a zero view size gives Infinity or NaN.
		return Math.max(_extent.GetWidth() / getWidth(), _extent.GetHeight() / getHeight());
	}
	public void SetCurTool(ITool tool)
	{
		_tool = tool;
	}
	public void RefreshMap()
	{
		invalidate();
	}
	public PaintHandler getPaintHander()
	{
		return _paintHandler;
	}
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		return _tool != null ? _tool.onTouchEvent(event, this) : super.onTouchEvent(event);
	}
	@Override
	protected void onDraw(Canvas canvas)
	{
		_map.Draw(canvas, _extent, GetScale());
		// Drawn after the layers so the tool's overlay sits on top.
		if (_tool != null)
			_tool.onMapControlDraw(canvas);
	}
	/**
	 * Bound to the looper of the thread that built this control, so other threads can post a
	 * repaint there.
	 */
	public class PaintHandler extends Handler
	{
		public void sendPaintMessage()
		{
			post(MapControl.this::invalidate);
		}
	}
}
