/*
 * Hosts a map control and one options submenu whose items either switch the control's active touch
 * tool or run a one-shot command on it. Every listener uses the control looked up in onCreate.
 * Adding a layer opens a dialog command whose callback styles a new feature layer, then fits the
 * full extent for the first layer or simply redraws for later ones.
 */
package swift.example;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import java.util.Random;

import mapwork.swift.controls.MapControl;
import mapwork.swift.controls.RegisterDialog;
import mapwork.swift.draw2d.SolidBrush;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.FeatureRenderSimple;
import mapwork.swift.system.Layer;
import mapwork.swift.system.Setting;
import mapwork.swift.tools.AddDataCommand;
import mapwork.swift.tools.FullViewCommand;
import mapwork.swift.tools.ICommand;
import mapwork.swift.tools.MapPanTool;
import mapwork.swift.tools.MapZoomInTool;
import mapwork.swift.tools.MapZoomOutTool;

public class SwiftexampleActivity extends Activity {
	/**
	 * Null until onCreate has inflated the layout and looked it up.
	 */
	private MapControl m_mapcontrol;
	private MenuItem.OnMenuItemClickListener mAddDataMenuItemClick = new MenuItem.OnMenuItemClickListener()
	{
		// Runs after the add-data dialog finishes; a null layer leaves the map untouched.
		private AddDataCommand.OnAddDataListener mOnAddDataListener = new AddDataCommand.OnAddDataListener(){
			@Override
			public void onAfterAdd(Layer layer) {
				if(layer != null)
				{
					// The fill ends fully transparent and the outline red, so only shape edges show.
					if(layer.GetType() ==Layer.LayerType.LTFeature)
					{
						FeatureLayer flayer= (FeatureLayer)layer;
						FeatureRenderSimple simplerender = flayer.GetRender();
						SolidBrush solidbrush = simplerender.GetPaint().GetBrush();
						solidbrush.SetColor(new Random().nextInt());
						solidbrush.SetColor(Color.argb(0,0,0,0));
						simplerender.GetPaint().GetPen().SetColor(Color.rgb(255,0, 0));
					}
					// The first layer triggers a full view so its data comes into sight; later
					// layers keep the current extent and only redraw.
					if( m_mapcontrol.GetMap().GetLayerCount() == 1)
					{
						ICommand cmd = new FullViewCommand();
						cmd.onCreate(m_mapcontrol);
						cmd.excute();
					}
					else
					{
						m_mapcontrol.RefreshMap();
					}
				}
			}
		};
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			// Captions and label fields are set before onCreate binds the command to the control,
			// and the listener is attached before excute runs it.
			AddDataCommand adddata = new AddDataCommand();
			adddata.SetLabels(new String[]{"NAME","TEXT"});
			adddata.SetAddBtnCaption("打开");
			adddata.SetCancelBtnCaption("取消");
			adddata.SetTitleCaption("添加图层");
			adddata.onCreate(m_mapcontrol);
			adddata.AddOnAddDataListener(mOnAddDataListener);
			adddata.excute();
			return true;
		}
	};
	private MenuItem.OnMenuItemClickListener mZoomInMenuItemClick = new MenuItem.OnMenuItemClickListener()
	{
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			// A new tool instance replaces the control's current one, so no drag state carries
			// over.
			m_mapcontrol.SetCurTool(new MapZoomInTool());
			return true;
		}
	};
	private MenuItem.OnMenuItemClickListener mZoomOutMenuItemClick = new MenuItem.OnMenuItemClickListener()
	{
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			m_mapcontrol.SetCurTool(new MapZoomOutTool());
			return true;
		}
	};
	private MenuItem.OnMenuItemClickListener mPanMenuItemClick = new MenuItem.OnMenuItemClickListener()
	{
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			m_mapcontrol.SetCurTool(new MapPanTool());
			return true;
		}
	};
	private MenuItem.OnMenuItemClickListener mFullViewMenuItemClick = new MenuItem.OnMenuItemClickListener()
	{
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			FullViewCommand fullview = new FullViewCommand();
			fullview.onCreate(m_mapcontrol);
			fullview.excute();
			return true;
		}
	};
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		Setting.InitActivity(this);
		Setting.SetPlatformCharSet("GB2312");
        Boolean isSn= Setting.CheckSnActivation();
       
        // Showing the dialog does not block, so the layout still loads behind it whatever the
        // activation result.
        if(!isSn)
        {
        	RegisterDialog mtmpReg = new RegisterDialog(this);
        	mtmpReg.show();
          
        }
		setContentView(R.layout.main);
		
		m_mapcontrol =findViewById(R.id.mapControl1);
	}
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
    	// All items share group 1 and order 0, so they appear as added; ids run from 2 for the
    	// submenu to 7 for the full-view item.
    	int groupId =0;
    	int menuItemOrder =0;
    	int menuid = groupId+2;
    	//添加基本工具
    	groupId++;
    	SubMenu submenu = menu.addSubMenu(groupId, menuid, menuItemOrder, "基本工具");
    	//添加添加图层工具
    	menuid++;
    	MenuItem menuitem = submenu.add(groupId, menuid, menuItemOrder,"添加图层");
    	menuitem.setOnMenuItemClickListener(mAddDataMenuItemClick);
    	menuid++;
    	menuitem = submenu.add(groupId, menuid, menuItemOrder,"放大");
    	menuitem.setOnMenuItemClickListener(mZoomInMenuItemClick);
    	menuid++;
    	menuitem = submenu.add(groupId, menuid, menuItemOrder,"缩小");
    	menuitem.setOnMenuItemClickListener(mZoomOutMenuItemClick);
    	menuid++;
    	menuitem = submenu.add(groupId, menuid, menuItemOrder,"漫游");
    	menuitem.setOnMenuItemClickListener(mPanMenuItemClick);
    	menuid++;
    	menuitem = submenu.add(groupId, menuid, menuItemOrder,"全图");
    	menuitem.setOnMenuItemClickListener(mFullViewMenuItemClick);
    	menuid++;
        return true;
    }
	

}
