/*
 * Android paint fixed to stroke style, for outlines and point circles.
 */
package mapwork.swift.draw2d;

public class Pen extends android.graphics.Paint
{
	public Pen()
	{
		setStyle(Style.STROKE);
	}
	public void SetColor(int color)
	{
		setColor(color);
	}
}
