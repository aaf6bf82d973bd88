/*
 * XStream-mapped GPX route: an rte element whose rtept children fill pnts, plus name and desc. The
 * short constants are package-private and no field of this class holds one.
 */
package melvato.geo.gpx;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;

@XStreamAlias("rte")
public class GpxRte {
    static final short classNap = 255;
    static final short classLine = 0;
    static final short classLink = 1;
    static final short classNet = 2;
    static final short classDirect = 3;
    @XStreamImplicit(itemFieldName="rtept")
    public ArrayList<GpxWpt> pnts = new ArrayList<GpxWpt>();
    public String name;
    public String desc;
}
