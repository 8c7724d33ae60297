/*
 * Turns a finger drag on the map control into a zoom-out, where a smaller dragged box zooms out
 * further. ACTION_DOWN records the start point, ACTION_MOVE tracks the finger and requests a
 * repaint so onMapControlDraw can shade the box, and ACTION_UP sets a new extent centred on the
 * box. The start, current and pressed state are shared by both methods and cleared on every
 * release.
 */
package mapwork.swift.tools;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Rectangle;
import mapwork.swift.system.Setting;

public class MapZoomOutTool extends BaseTool
{
	/**
	 * True only between a press and its release, so moves that arrive without a press are ignored.
	 */
	private boolean mDown = false;
    private float mBeginX = 0.0f;
    private float mBeginY = 0.0f;
    
    private float mCurX = 0.0f;
    private float mCurY = 0.0f;

    public Boolean IsZoomByMultiTouch()
    {
        return false;
    }
    
    protected double Zoom(double mapscale, double zoomscale)
    {
        return mapscale / zoomscale;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event,MapControl mapcontrol)
    {
        switch(event.getAction())
        {
        	case MotionEvent.ACTION_DOWN:
                mCurX = mBeginX = event.getX();
                mCurY = mBeginY = event.getY();
                mDown = true;          
                break;
            case MotionEvent.ACTION_UP:
                // Both axes must have moved, so a tap or a purely horizontal or vertical drag only
                // clears state and redraws.
                if(mCurX != mBeginX && mCurY != mBeginY)
                {
                    Rectangle rect = mapcontrol.GetExtent();
                    // Map units per pixel on each axis; taking the larger keeps the whole current
                    // extent inside the view.
                    double scalex = rect.GetWidth() / mapcontrol.getWidth();
                    double scaley = rect.GetHeight() / mapcontrol.getHeight();
                    double mapscale = Math.max(scalex, scaley);
                    //屏幕的中心点坐标
                    float centerx = (mCurX + mBeginX) / 2.0f;
                    float centery = (mCurY + mBeginY) / 2.0f;
                    
                    //返回地图的坐标系，计算地图的中心点
                    double mapcenterx = rect.GetLeft() + centerx * mapscale;
                    // Screen Y grows downward while map Y counts down from the top edge, hence the
                    // subtraction.
                    double mapcentery = rect.GetTop() - centery * mapscale;
                    
                    //缩小的比例
                    scalex = Math.abs(mCurX - mBeginX) / mapcontrol.getWidth();
                    scaley = Math.abs(mCurY - mBeginY) / mapcontrol.getHeight();
                    double zoomscale = Math.max(scalex, scaley);
                    mapscale = Zoom(mapscale, zoomscale);

                    //下面计算新的map范围的坐标
                    rect.SetLeft(mapcenterx - mapcontrol.getWidth() / 2 * mapscale);
                    rect.SetRight(mapcontrol.getWidth()/2 * mapscale + mapcenterx);
                    rect.SetTop(mapcontrol.getHeight()/2 * mapscale + mapcentery);
                    rect.SetBottom(mapcentery - mapcontrol.getHeight()/2 * mapscale);
                    mapcontrol.SetExtent(rect);
                    mDown = false; 
                    mBeginX = 0.0f;
                    mCurX = 0.0f;
                    mBeginY = 0.0f;
                    mCurY = 0.0f;
                    Setting.SetOutputDrawtime("zoomout center=" + mapcenterx + "," + mapcentery + " scale = " + mapcontrol.GetScale());
                    mapcontrol.RefreshMap();                    
                }
                else
                {
                    mDown = false; 
                    mBeginX = 0.0f;
                    mCurX = 0.0f;
                    mBeginY = 0.0f;
                    mCurY = 0.0f;
                    mapcontrol.invalidate();
                }
               
                break;
            case MotionEvent.ACTION_MOVE:
                if(mDown)
                {
                    mCurX = event.getX();
                    mCurY = event.getY();
                    mapcontrol.getPaintHander().sendPaintMessage();
                }
                break;
        }
        return true;
    }
    @Override
    public void onMapControlDraw(Canvas canvas)
    {
        // Corners are ordered so that a drag in any direction yields a rectangle with left below
        // right and top below bottom.
        if(mDown && mCurX != mBeginX && mCurY != mBeginY)
        {
            RectF rect = new RectF();
            if(mBeginX < mCurX)
            {
                rect.left = mBeginX;
                rect.right = mCurX;
            }
            else {
                rect.left = mCurX;
                rect.right = mBeginX;
            }

            if (mBeginY < mCurY) {
                rect.top = mBeginY;
                rect.bottom = mCurY;
            } else {
                rect.top = mCurY;
                rect.bottom = mBeginY;
            }

            Paint paint = new Paint();
            // Alpha 50 of 255 keeps the map visible beneath the blue box.
            paint.setARGB(50, 0, 0, 150);
            canvas.drawRect(rect, paint);
        }
    }	
}
