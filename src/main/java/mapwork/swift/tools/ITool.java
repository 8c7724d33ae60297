/*
 * Interactive tool fed the control's touch events and a chance to draw over the map after the
 * layers.
 */
package mapwork.swift.tools;

import android.graphics.Canvas;
import android.view.MotionEvent;

import mapwork.swift.controls.MapControl;

public interface ITool
{
	boolean onTouchEvent(MotionEvent event, MapControl mapcontrol);
	void onMapControlDraw(Canvas canvas);
}
