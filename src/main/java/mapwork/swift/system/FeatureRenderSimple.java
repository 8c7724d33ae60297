/*
 * Draws one shape's parts after projecting map units to pixels, then centers its label on the
 * projected bounding box.
 */
package mapwork.swift.system;

import android.graphics.Canvas;
import android.graphics.Path;

import mapwork.swift.draw2d.Paint;
import mapwork.swift.geometry.Rectangle;

public class FeatureRenderSimple
{
	private Paint _paint = new Paint();
	private android.graphics.Paint _text = new android.graphics.Paint();
	public FeatureRenderSimple()
	{
		_text.setTextAlign(android.graphics.Paint.Align.CENTER);
	}
	public Paint GetPaint()
	{
		return _paint;
	}
	// Shape types: 1 point, 3 polyline, 5 polygon; parts hold x, y pairs in map units.
	public void Draw(Canvas canvas, int shapeType, double[][] parts, String label, Rectangle extent, double scale)
	{
		Path path = new Path();
		float minx = Float.MAX_VALUE, miny = Float.MAX_VALUE, maxx = -Float.MAX_VALUE, maxy = -Float.MAX_VALUE;
		for (double[] part : parts)
			for (int i = 0; i < part.length; i += 2)
			{
				// x counts from the left edge and y is flipped from the top; with left 100, top
				// 260 and scale 0.5, point (110, 250) lands at (20, 20).
				float x = (float) ((part[i] - extent.GetLeft()) / scale);
				float y = (float) ((extent.GetTop() - part[i + 1]) / scale);
				// Points get a 3-pixel stroked circle; otherwise each part's first vertex starts a
				// new sub-path so parts stay apart.
				if (shapeType == 1)
					canvas.drawCircle(x, y, 3, _paint.GetPen());
				else if (i == 0)
					path.moveTo(x, y);
				else
					path.lineTo(x, y);
				minx = Math.min(minx, x);
				miny = Math.min(miny, y);
				maxx = Math.max(maxx, x);
				maxy = Math.max(maxy, y);
			}
		// Fill before stroke so the outline stays on top; for points the path is empty and draws
		// nothing.
		if (shapeType == 5)
			canvas.drawPath(path, _paint.GetBrush());
		canvas.drawPath(path, _paint.GetPen());
		// minx <= maxx only once a vertex was seen, so shapes without points get no label.
		if (label != null && minx <= maxx)
			canvas.drawText(label, (minx + maxx) / 2, (miny + maxy) / 2, _text);
	}
}
