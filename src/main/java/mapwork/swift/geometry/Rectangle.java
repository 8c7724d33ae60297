/*
 * Mutable box in map units with y growing upward, so top is the larger y and height is top minus
 * bottom.
 */
package mapwork.swift.geometry;

public class Rectangle
{
	private double _left;
	private double _top;
	private double _right;
	private double _bottom;
	public Rectangle(double left, double top, double right, double bottom)
	{
		_left = left;
		_top = top;
		_right = right;
		_bottom = bottom;
	}
	public double GetLeft()
	{
		return _left;
	}
	public void SetLeft(double left)
	{
		_left = left;
	}
	public double GetTop()
	{
		return _top;
	}
	public void SetTop(double top)
	{
		_top = top;
	}
	public double GetRight()
	{
		return _right;
	}
	public void SetRight(double right)
	{
		_right = right;
	}
	public double GetBottom()
	{
		return _bottom;
	}
	public void SetBottom(double bottom)
	{
		_bottom = bottom;
	}
	public double GetWidth()
	{
		return _right - _left;
	}
	/**
	 * E.g. top 260 and bottom 200 give 60; with top and bottom swapped the height is negative.
	 */
	public double GetHeight()
	{
		return _top - _bottom;
	}
}
