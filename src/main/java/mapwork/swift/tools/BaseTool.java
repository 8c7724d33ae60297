package mapwork.swift.tools;

import android.graphics.Canvas;

/**
 * Tool base with an empty overlay draw, so tools need only handle touches.
 */
public abstract class BaseTool implements ITool
{
	@Override
	public void onMapControlDraw(Canvas canvas)
	{
	}
}
