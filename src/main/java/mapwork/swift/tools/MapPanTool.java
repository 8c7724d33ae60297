/*
 * Drag tool that shifts the extent by each move's pixel delta times the scale, so the map follows
 * the finger.
 */
package mapwork.swift.tools;

import android.view.MotionEvent;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Rectangle;

public class MapPanTool extends BaseTool
{
	private float mLastX = 0.0f;
	private float mLastY = 0.0f;

	@Override
	public boolean onTouchEvent(MotionEvent event, MapControl mapcontrol)
	{
		if (event.getAction() == MotionEvent.ACTION_MOVE)
		{
			double dx = (event.getX() - mLastX) * mapcontrol.GetScale();
			double dy = (event.getY() - mLastY) * mapcontrol.GetScale();
			Rectangle rect = mapcontrol.GetExtent();
			// Finger right moves the extent left and finger down raises it; a drag from (10, 10)
			// to (30, 50) takes 20 * scale from left and right and adds 40 * scale to top and
			// bottom.
			mapcontrol.SetExtent(new Rectangle(rect.GetLeft() - dx, rect.GetTop() + dy, rect.GetRight() - dx, rect.GetBottom() + dy));
			mapcontrol.RefreshMap();
		}
		// Kept on every event, so the first move measures from the touch-down point.
		mLastX = event.getX();
		mLastY = event.getY();
		return true;
	}
}
