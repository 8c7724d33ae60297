/*
 * Loads a shapefile's geometry and one text attribute from the matching .dbf into memory, then
 * draws every shape with its label through one shared renderer. Each .shp record adds one entry to
 * _shapes, so shape i lines up with dbf record i and _labels[i]. With no matching field name every
 * label stays null and none is drawn.
 */
package mapwork.swift.system;

import android.graphics.Canvas;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import mapwork.swift.geometry.Rectangle;

public class FeatureLayer extends Layer
{
	private int _shapeType;
	private List<double[][]> _shapes = new ArrayList<double[][]>();
	private String[] _labels;
	private FeatureRenderSimple _render = new FeatureRenderSimple();
	public FeatureLayer(String path, String[] labels) throws IOException
	{
		File file = new File(path);
		_name = file.getName();
		ByteBuffer shp = ByteBuffer.wrap(Files.readAllBytes(file.toPath()));
		if (shp.getInt(0) != 9994)
			throw new IOException("Not a shapefile: " + path);
		// Header fields after the big-endian file code are little-endian: shape type at 32, then
		// xmin, ymin, xmax, ymax, with ymax passed as top below.
		shp.order(ByteOrder.LITTLE_ENDIAN).position(32);
		_shapeType = shp.getInt();
		double xmin = shp.getDouble(), ymin = shp.getDouble(), xmax = shp.getDouble(), ymax = shp.getDouble();
		_extent = new Rectangle(xmin, ymax, xmax, ymin);
		// Record headers are big-endian: record number, then content length in 16-bit words.
		for (int pos = 100; pos < shp.limit(); pos += 8 + 2 * shp.order(ByteOrder.BIG_ENDIAN).getInt(pos + 4))
		{
			// The loop's update step switched the buffer to big-endian; record contents are
			// little-endian again.
			shp.order(ByteOrder.LITTLE_ENDIAN).position(pos + 8);
			int type = shp.getInt();
			// Other record types keep an empty part list so indices stay aligned with the dbf
			// rows.
			double[][] parts = new double[0][];
			if (type == 1)
				parts = new double[][] { { shp.getDouble(), shp.getDouble() } };
			else if (type == 3 || type == 5)
			{
				// Skips the record's bounding box to reach the part count and point count.
				shp.position(pos + 44);
				int numParts = shp.getInt();
				int[] starts = new int[numParts + 1];
				// The point count becomes a final start index, so part p has starts[p+1] -
				// starts[p] points; e.g. 9 points with starts 0 and 4 give parts of 4 and 5
				// points.
				starts[numParts] = shp.getInt();
				for (int p = 0; p < numParts; p++)
					starts[p] = shp.getInt();
				parts = new double[numParts][];
				for (int p = 0; p < numParts; p++)
				{
					parts[p] = new double[2 * (starts[p + 1] - starts[p])];
					for (int i = 0; i < parts[p].length; i++)
						parts[p][i] = shp.getDouble();
				}
			}
			_shapes.add(parts);
		}
		// Swaps the last four characters of the path, normally .shp, for .dbf; a missing file
		// throws and aborts the layer.
		byte[] dbf = Files.readAllBytes(new File(path.substring(0, path.length() - 4) + ".dbf").toPath());
		ByteBuffer header = ByteBuffer.wrap(dbf).order(ByteOrder.LITTLE_ENDIAN);
		_labels = new String[_shapes.size()];
		boolean found = false;
		// Field descriptors of 32 bytes each, up to 0x0D; a record starts with its deletion flag.
		for (String label : labels)
			for (int f = 32, offset = 1; !found && dbf[f] != 0x0D; offset += dbf[f + 16] & 0xFF, f += 32)
				if (label.equalsIgnoreCase(new String(dbf, f, 11, "US-ASCII").trim()))
				{
					// Ends the field scan for this and all remaining names, so the earliest listed
					// name that exists wins.
					found = true;
					// Record i's field starts at header length + i * record length + offset; e.g.
					// header 97, record 21, offset 11 and i = 1 give 129.
					for (int i = 0; i < _labels.length; i++)
						_labels[i] = new String(dbf, header.getShort(8) + i * header.getShort(10) + offset, dbf[f + 16] & 0xFF, Setting.GetPlatformCharSet()).trim();
				}
	}
	@Override
	public LayerType GetType()
	{
		return LayerType.LTFeature;
	}
	public FeatureRenderSimple GetRender()
	{
		return _render;
	}
	@Override
	public void Draw(Canvas canvas, Rectangle extent, double scale)
	{
		for (int i = 0; i < _shapes.size(); i++)
			_render.Draw(canvas, _shapeType, _shapes.get(i), _labels[i], extent, scale);
	}
}
