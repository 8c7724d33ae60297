/*
 * Android paint fixed to fill style, used to fill polygons.
 */
package mapwork.swift.draw2d;

public class SolidBrush extends android.graphics.Paint
{
	public SolidBrush()
	{
		setStyle(Style.FILL);
	}
	public void SetColor(int color)
	{
		setColor(color);
	}
}
