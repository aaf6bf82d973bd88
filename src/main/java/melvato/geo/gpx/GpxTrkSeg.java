/*
 * XStream-mapped trkseg element; each trkpt child becomes a GpxWpt in pnts.
 */
package melvato.geo.gpx;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;

@XStreamAlias("trkseg")
public class GpxTrkSeg {
    @XStreamImplicit(itemFieldName="trkpt")
    public ArrayList<GpxWpt> pnts= new ArrayList<GpxWpt>();
}
