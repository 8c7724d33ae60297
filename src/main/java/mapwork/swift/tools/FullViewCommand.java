/*
 * Command that sets the control's extent to the union of all layer extents and repaints; onCreate
 * must run first.
 */
package mapwork.swift.tools;

import mapwork.swift.controls.MapControl;

public class FullViewCommand implements ICommand
{
	private MapControl _mapcontrol;
	@Override
	public void onCreate(MapControl mapcontrol)
	{
		_mapcontrol = mapcontrol;
	}
	@Override
	public void excute()
	{
		_mapcontrol.SetExtent(_mapcontrol.GetMap().GetFullExtent());
		_mapcontrol.RefreshMap();
	}
}
