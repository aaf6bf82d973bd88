/*
 * One GPX point, used for waypoints, route points and track points. lat and lon are XML
 * attributes, and the other fields are child elements.
 */
package melvato.geo.gpx;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import java.util.Date;
import java.util.Locale;

public class GpxWpt {
    public @XStreamAsAttribute double lat,lon;
    public Double ele;
    public Date time;
    public String sym;
    public String name;
    public String cmt;
    public String desc;

    /**
     * Picks the first non-empty text in the order desc, name, cmt, and returns "" when all three
     * are null or empty.
     */
    public String getText(){
        if(desc!=null&&!desc.isEmpty())return desc;
        if(name!=null&&!name.isEmpty())return name;
        if(cmt!=null&&!cmt.isEmpty())return cmt;
        return "";
    }
    public @XStreamAlias("extension") GpxWaypointExtension ext;

    @Override
    public String toString() {
        // Locale.US keeps dots in the numbers; a null ele or text field prints as null.
        return String.format(Locale.US,"Lat:%.4f Lon:%.4f Ele:%.4f Date:%s Sym:\"%s\" Name:\"%s\" Cmt:\"%s\" desc:\"%s\"",
                lat,lon,ele,time,sym,name,cmt,desc,sym);
    }
}
