/*
 * XStream-mapped GPX track: a trk element whose trkseg children become GpxTrkSeg objects in segs,
 * plus name, desc, cmt and src text.
 */
package melvato.geo.gpx;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;

@XStreamAlias("trk")
public class GpxTrk {

    /**
     * Colour codes 0 to 15 with 255 as the default value. They are public ints for other code to
     * use, since no field of this class stores one.
     */
    public static final int clr_default_color=255;
    public static final int clr_black=0;
    public static final int clr_dark_red=1;
    public static final int clr_dark_green=2;
    public static final int clr_dark_yellow=3;
    public static final int clr_dark_blue=4;
    public static final int clr_dark_magenta=5;
    public static final int clr_dark_cyan=6;
    public static final int clr_light_gray=7;
    public static final int clr_dark_gray=8;
    public static final int clr_red=9;
    public static final int clr_green=10;
    public static final int clr_yellow=11;
    public static final int clr_blue=12;
    public static final int clr_magenta=13;
    public static final int clr_cyan=14;
    public static final int clr_white=15;

    @XStreamImplicit(itemFieldName="trkseg")
    public ArrayList<GpxTrkSeg> segs = new ArrayList<GpxTrkSeg>();
    public String name;
    public String desc;
    public String cmt;
    public String src;
}
