/*
 * Pairs a fill brush and a stroke pen for filling and outlining shapes.
 */
package mapwork.swift.draw2d;

public class Paint
{
	private SolidBrush _brush = new SolidBrush();
	private Pen _pen = new Pen();
	public SolidBrush GetBrush()
	{
		return _brush;
	}
	public Pen GetPen()
	{
		return _pen;
	}
}
