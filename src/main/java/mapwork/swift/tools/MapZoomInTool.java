/*
 * Zoom variant whose Zoom multiplies the map scale by the zoom factor.
 */
package mapwork.swift.tools;

public class MapZoomInTool extends MapZoomOutTool
{
	@Override
	protected double Zoom(double mapscale, double zoomscale)
	{
		return mapscale * zoomscale;
	}
}
