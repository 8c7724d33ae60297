/*
 * Command that asks for a shapefile path in a dialog, loads it as a FeatureLayer with the
 * configured label field names, appends it to the control's map and then tells the listener.
 * onCreate must precede excute, which needs the control's context.
 */
package mapwork.swift.tools;

import android.app.AlertDialog;
import android.os.Environment;
import android.util.Log;
import android.widget.EditText;

import mapwork.swift.controls.MapControl;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.Layer;

public class AddDataCommand implements ICommand
{
	public interface OnAddDataListener
	{
		void onAfterAdd(Layer layer);
	}
	private MapControl _mapcontrol;
	private String[] _labels = new String[0];
	private String _addBtnCaption;
	private String _cancelBtnCaption;
	private String _titleCaption;
	private OnAddDataListener _listener;
	public void SetLabels(String[] labels)
	{
		_labels = labels;
	}
	public void SetAddBtnCaption(String caption)
	{
		_addBtnCaption = caption;
	}
	public void SetCancelBtnCaption(String caption)
	{
		_cancelBtnCaption = caption;
	}
	public void SetTitleCaption(String caption)
	{
		_titleCaption = caption;
	}
	/**
	 * Replaces any earlier listener; only one is kept.
	 */
	public void AddOnAddDataListener(OnAddDataListener listener)
	{
		_listener = listener;
	}
	@Override
	public void onCreate(MapControl mapcontrol)
	{
		_mapcontrol = mapcontrol;
	}
	@Override
	public void excute()
	{
		EditText path = new EditText(_mapcontrol.getContext());
		path.setText(Environment.getExternalStorageDirectory().getPath());
		new AlertDialog.Builder(_mapcontrol.getContext()).setTitle(_titleCaption).setView(path)
			.setPositiveButton(_addBtnCaption, (dialog, which) -> Add(path.getText().toString()))
			.setNegativeButton(_cancelBtnCaption, null).show();
	}
	private void Add(String path)
	{
		Layer layer = null;
		try
		{
			// AddLayer runs only if loading succeeds; any exception is logged and leaves layer
			// null, and the map is not repainted here.
			layer = new FeatureLayer(path, _labels);
			_mapcontrol.GetMap().AddLayer(layer);
		}
		catch (Exception e)
		{
			Log.w("AddDataCommand", e);
		}
		// The listener hears of failures too, receiving null.
		if (_listener != null)
			_listener.onAfterAdd(layer);
	}
}
