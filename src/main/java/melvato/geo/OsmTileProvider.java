/*
 * Tile provider that fills a URL template's {z}, {x} and {y} placeholders for each requested tile.
 */
package melvato.geo;

import java.net.MalformedURLException;
import java.net.URL;

class OsmTileProvider extends com.google.android.gms.maps.model.UrlTileProvider {

	private String urlTemplate;

	public OsmTileProvider(int width, int height, String template) {
		super(width,height);
		// The escaped "$%7B...%7D" placeholders become "{...}", so both forms work below.
		urlTemplate = template.replace("$%7B", "{").replace("%7D", "}");
	}

	@Override
	public URL getTileUrl(int x, int y, int z) {
		try {
			// For example, .../{z}/{x}/{y}.png with x=3, y=5, z=4 gives .../4/3/5.png.
			return new URL(urlTemplate.replace("{z}", "" + z).replace("{x}", "" + x).replace("{y}", "" + y));
		} catch (MalformedURLException e) {
			e.printStackTrace();
			return null;
		}
	}
}
