/*
 * Robolectric tests that drive the example activity through its options menu and check
 * registration, layer loading, labels, zooming, panning, full view and the layer list. Each test
 * starts from a fresh activity and loads shapefiles from src/test/resources.
 */
package swift.example;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Menu;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import mapwork.swift.controls.*;
import mapwork.swift.geometry.Rectangle;
import mapwork.swift.system.FeatureLayer;

@RunWith(RobolectricTestRunner.class)
public class SwiftexampleActivityTest
{
	private SwiftexampleActivity _activity;
	private MapControl _mapcontrol;
	private Menu _menu;

	@Before
	public void Start()
	{
		_activity = Robolectric.buildActivity(SwiftexampleActivity.class).setup().get();
		_mapcontrol = _activity.findViewById(R.id.mapControl1);
		// The menu comes from a PopupMenu filled by onCreateOptionsMenu, so items can be fired by
		// id.
		_menu = new PopupMenu(_activity, _mapcontrol).getMenu();
		_activity.onCreateOptionsMenu(_menu);
	}

	private void AddLayer(String name)
	{
		// Item 3 is expected to open the add-data dialog whose view is the path field.
		_menu.performIdentifierAction(3, 0);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) shadowOf(dialog).getView()).setText(new File("src/test/resources/" + name).getAbsolutePath());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs work posted to the main looper, such as repaint requests, before asserting.
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Down, move, up: tools see one move from the start point to the end point.
	 */
	private void Drag(float x0, float y0, float x1, float y1)
	{
		_mapcontrol.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
		_mapcontrol.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x1, y1, 0));
		_mapcontrol.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x1, y1, 0));
	}

	private List<Double> Extent()
	{
		Rectangle e = _mapcontrol.GetExtent();
		return List.of(e.GetLeft(), e.GetTop(), e.GetRight(), e.GetBottom());
	}

	private void AssertZoom(double scale, double cx, double cy)
	{
		List<Double> e = Extent();
		// Scale may differ by 1 percent; the extent center must match to 1e-9.
		assertEquals(scale, _mapcontrol.GetScale(), scale / 100);
		assertEquals(cx, (e.get(0) + e.get(2)) / 2, 1e-9);
		assertEquals(cy, (e.get(1) + e.get(3)) / 2, 1e-9);
	}

	private List<String> Labels()
	{
		List<String> labels = new ArrayList<String>();
		// The canvas records label text instead of drawing it; order follows layers, then shapes.
		_mapcontrol.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888))
		{
			@Override
			public void drawText(String text, float x, float y, Paint paint)
			{
				labels.add(text);
			}
		});
		return labels;
	}

	@Test
	public void StartsWithRegisterDialogThatRefusesTheSerial()
	{
		Dialog register = ShadowDialog.getLatestDialog();
		assertTrue(register instanceof RegisterDialog && register.isShowing() && _mapcontrol != null);
		((EditText) register.findViewById(android.R.id.edit)).setText("1234-5678");
		register.findViewById(android.R.id.button1).performClick();
		// The serial is stored even when refused, and the dialog stays open.
		assertTrue(register.isShowing());
		assertEquals("1234-5678", _activity.getSharedPreferences("swift", 0).getString("sn", ""));
		mapwork.swift.system.Object.ReleaseNative(7);
		// The first log under tag Object must read ReleaseNative7.
		assertEquals("ReleaseNative7", ShadowLog.getLogsForTag("Object").get(0).msg);
	}

	@Test
	public void AddsStyledLabelledLayers()
	{
		AddLayer("provinces.shp");
		assertEquals(1, _mapcontrol.GetMap().GetLayerCount());
		// Extent as left, top, right, bottom.
		assertEquals(List.of(100.0, 260.0, 180.0, 200.0), Extent());
		FeatureLayer layer = (FeatureLayer) _mapcontrol.GetMap().GetLayer(0);
		assertEquals(0, layer.GetRender().GetPaint().GetBrush().getColor());
		assertEquals(Color.RED, layer.GetRender().GetPaint().GetPen().getColor());
		assertEquals(List.of("北京", "上海"), Labels());
		AddLayer("towns.shp");
		// A file that is not a shapefile fails to load and adds no layer.
		AddLayer("robolectric.properties");
		assertEquals(2, _mapcontrol.GetMap().GetLayerCount());
		// Adding a later layer leaves the current extent unchanged.
		assertEquals(List.of(100.0, 260.0, 180.0, 200.0), Extent());
		assertEquals(List.of("北京", "上海", "A", "B"), Labels());
	}

	@Test
	public void ZoomsPansAndReturnsToFullView()
	{
		AddLayer("provinces.shp");
		float w = _mapcontrol.getWidth(), h = _mapcontrol.getHeight();
		double scale = _mapcontrol.GetScale();
		// Map coordinates of the view center for the starting extent, whose left is 100 and top
		// 260.
		double cx = 100 + w / 2 * scale, cy = 260 - h / 2 * scale;
		List<Double> full = Extent();
		_menu.performIdentifierAction(4, 0);
		Drag(w / 4, h / 4, w * 3 / 4, h * 3 / 4);
		// With item 4, dragging over the middle half of the view halves the scale around the same
		// center.
		AssertZoom(scale / 2, cx, cy);
		List<Double> e = Extent();
		// A drag with no movement must leave the extent alone.
		Drag(10, 10, 10, 10);
		assertEquals(e, Extent());
		_menu.performIdentifierAction(5, 0);
		Drag(w / 4, h / 4, w * 3 / 4, h * 3 / 4);
		// Item 5 over the same box restores the original scale.
		AssertZoom(scale, cx, cy);
		_menu.performIdentifierAction(6, 0);
		e = Extent();
		Drag(10, 10, 30, 50);
		scale = _mapcontrol.GetScale();
		// Item 6 pans: a 20 by 40 pixel drag moves left and right by -20 * scale and top and
		// bottom by +40 * scale.
		assertEquals(List.of(e.get(0) - 20 * scale, e.get(1) + 40 * scale, e.get(2) - 20 * scale, e.get(3) + 40 * scale), Extent());
		_menu.performIdentifierAction(7, 0);
		// Item 7 returns to the extent recorded after the first load.
		assertEquals(full, Extent());
	}

	@Test
	public void LayerListShowsEachLayerName()
	{
		AddLayer("provinces.shp");
		AddLayer("towns.shp");
		LayerListAdapter adapter = new LayerListAdapter(_activity);
		for (int i = 0; i < _mapcontrol.GetMap().GetLayerCount(); i++)
			adapter.addItem(new LayerListItem(_mapcontrol.GetMap().GetLayer(i)));
		// Passing the first view back for position 1 checks that a reused view shows the second
		// layer's name.
		TextView view = (TextView) adapter.getView(0, null, null);
		assertEquals("provinces.shp", view.getText().toString());
		assertEquals("towns.shp", ((TextView) adapter.getView(1, view, null)).getText().toString());
	}
}
