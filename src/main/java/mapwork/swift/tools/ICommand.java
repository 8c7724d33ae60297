/*
 * One-shot map action: bound to a control by onCreate, then run by excute.
 */
package mapwork.swift.tools;

import mapwork.swift.controls.MapControl;

public interface ICommand
{
	void onCreate(MapControl mapcontrol);
	void excute();
}
