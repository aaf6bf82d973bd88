/*
 * Reads and writes GPX XML with XStream, mapping the gpx root element to GpxFile and its wpt, trk
 * and rte children to three lists. save fills in the root attributes and writes a UTF-8 file,
 * while load parses a stream into a new GpxFile, or returns null when the XML is rejected. On both
 * paths, the mode bit flags choose which of the three lists take part. The remaining methods
 * merge, empty or test those lists and assume none of them is null.
 */
package melvato.geo.gpx;

import melvato.tools.AppLog;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.XStreamException;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.converters.basic.DateConverter;
import com.thoughtworks.xstream.converters.basic.DoubleConverter;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PushbackReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

@XStreamAlias("gpx")
public class GpxFile {

    /**
     * Bit flags for the mode argument of save and load, combined with |: for example, TRK | WPT =
     * 3 selects tracks and waypoints but not routes, and ALL = 7 selects every list.
     */
    public static final int TRK = 1;
    public static final int WPT = 2;
    public static final int RTE = 4;
    public static final int ALL = TRK | WPT | RTE;
    /**
     * The lists start empty for objects made with new, and load replaces null lists, so the other
     * methods can iterate without null checks.
     */
    public ArrayList<GpxWpt> wpts = new ArrayList<GpxWpt>();
    public ArrayList<GpxTrk> trks = new ArrayList<GpxTrk>();
    public ArrayList<GpxRte> rtes = new ArrayList<GpxRte>();
    @XStreamAsAttribute
    @XStreamAlias("version")
    public String version;
    @XStreamAsAttribute
    @XStreamAlias("creator")
    public String creator;
    @XStreamAsAttribute
    @XStreamAlias("xmlns")
    public String xmlns;
    public String url;

    /**
     * Overwrites version, creator and xmlns on this object before writing, so the new values
     * remain on the object after the call.
     */
    public void save(File file, int mode) throws IOException {

        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        OutputStreamWriter osw = new OutputStreamWriter(bos,"UTF-8");

        XStream xs = new XStream();

        System.out.println("mode:" + mode);
        version = "1.1";
        creator = "melvato";
        xmlns = "http://www.topografix.com/GPX/1/1";
        xs.aliasPackage("", GpxFile.class.getPackage().getName());
        xs.autodetectAnnotations(true);

       // With implicit collections, each item is written as a direct child named trk, rte or wpt,
       // not inside an element named after the field.
       xs.addImplicitCollection(GpxFile.class, "trks", "trk", GpxTrk.class);
        xs.addImplicitCollection(GpxFile.class, "rtes", "rte", GpxRte.class);
        xs.addImplicitCollection(GpxFile.class, "wpts", "wpt", GpxWpt.class);

        // For example, mode = TRK (1) gives 1 & WPT = 0 and 1 & RTE = 0, so only the trk elements
        // are written.
        if ((mode & WPT) == 0) xs.omitField(GpxFile.class, "wpts");
        if ((mode & TRK) == 0) xs.omitField(GpxFile.class, "trks");
        if ((mode & RTE) == 0) xs.omitField(GpxFile.class, "rtes");

        // Dates are written to the second with no zone suffix.
        xs.registerConverter(new DateConverter("yyyy-MM-dd'T'HH:mm:ss", null));
        xs.registerConverter(new DoubleConverter() {
            @Override
            public String toString(Object obj) {
                // Locale.US keeps a dot as the decimal separator whatever the device locale, and
                // seven digits turn 12.5 into 12.5000000.
                return String.format(Locale.US, "%.7f", (Double) obj);
            }
        });
        // toXML writes only the element tree, so the XML declaration is written by hand first.
        osw.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>"+"\r");
        xs.toXML(this, osw);
        osw.close();
    }

    public void save(File file) throws IOException {
        save(file, ALL);
    }

    public boolean isEmpty() {
        return wpts.size() == 0 && trks.size() == 0 && rtes.size() == 0;
    }

    /**
     * Appends the source's elements by reference, so both files then share the same track,
     * waypoint and route objects.
     */
    public void copy(GpxFile srcFile) {
        for (GpxTrk trk : srcFile.trks) {
            trks.add(trk);
        }
        for (GpxWpt wpt : srcFile.wpts) {
            wpts.add(wpt);
        }
        for (GpxRte rte : srcFile.rtes) {
            rtes.add(rte);
        }
    }

    /**
     * Returns null when the XML cannot be parsed; I/O failures propagate as IOException. The file
     * is closed either way.
     */
    public static GpxFile load(File file, int mode) throws IOException {
        FileInputStream fis = new FileInputStream(file);
        try {
            return load(fis, mode);
        } finally {
            fis.close();
        }
    }

    /**
     * Parses UTF-8 text into a GpxFile. The stream is not closed here; the File overload closes
     * its own stream.
     */
    public static GpxFile load(InputStream is, int mode) throws IOException {
        BufferedInputStream bis = new BufferedInputStream(is);
        PushbackReader reader = new PushbackReader(new InputStreamReader(bis, "UTF-8"));
        // skip a leading byte order mark, put anything else back
        int firstChar=reader.read();
        if(firstChar!=0xFEFF){
            AppLog.error("Unread");
            reader.unread(firstChar);
        }
        AppLog.error("Mark:"+firstChar);

        XStream xs = new XStream();
        // NONE clears every allowed type, then null, primitives and the listed classes are allowed
        // back. Any other class named in the XML makes fromXML throw, which ends in a null result.
        xs.addPermission(NoTypePermission.NONE);
        xs.addPermission(NullPermission.NULL);
        xs.addPermission(PrimitiveTypePermission.PRIMITIVES);
        xs.allowTypes(new Class[]{
                GpxFile.class,
                GpxWpt.class,
                GpxTrk.class,
                GpxTrkSeg.class,
                GpxRte.class,
                GpxWaypointExtension.class,
                GpxWaypointExtension.EGpxExtMode.class,
                ArrayList.class,
                Date.class,
                String.class});
        xs.processAnnotations(GpxFile.class);
        String[] dfs = new String[]{
                "yyyy-MM-dd'T'HH:mm:ssZ",
                "yyyy-MM-dd'T'HH:mm:ssz",
                "yyyy-MM-dd'T'HH:mm:ss",
                "yyyy-MM-dd'T'HH:mm",
                "yyyy-MM-dd'T'HH:mmZ",
                "yyyy-MM-dd HH:mm:ss.S z"};
        // The default pattern is tried first, then each entry of dfs in order. For example, a time
        // with a numeric offset such as +0200 fails the literal 'Z' pattern and is read by the
        // first alternative.
        xs.registerConverter(new DateConverter("yyyy-MM-dd'T'HH:mm:ss'Z'",
                dfs));
        // A list whose flag is clear gets no mapping for its elements; ignoreUnknownElements then
        // skips them, and the field is reset to an empty list below.
        if ((mode & WPT) != 0) {
            xs.addImplicitCollection(GpxFile.class, "wpts", "wpt", GpxWpt.class);
        }
        if ((mode & TRK) != 0) {
            xs.addImplicitArray(GpxFile.class, "trks", GpxTrk.class);
        }
        if ((mode & RTE) != 0) {
            xs.addImplicitArray(GpxFile.class, "rtes", GpxRte.class);
        }

        xs.ignoreUnknownElements();
        GpxFile res;
        try {
            res = (GpxFile) xs.fromXML(reader);
            // A list can come back null from fromXML; these lines restore the empty-list rule that
            // isEmpty, copy and the callers rely on.
            if (res.wpts == null) res.wpts = new ArrayList<GpxWpt>();
            if (res.trks == null) res.trks = new ArrayList<GpxTrk>();
            if (res.rtes == null) res.rtes = new ArrayList<GpxRte>();
        } catch (XStreamException e) {
            AppLog.logException(e);
            res = null;
        }
        return res;
    }

    @Override
    public String toString() {
        // Counts only waypoints; tracks and routes are not reported.
        return "Waypoints:" + this.wpts.size();
    }

    /**
     * Replaces the lists rather than emptying them, so a list reference taken earlier keeps its
     * old items.
     */
    public void clear() {
        wpts = new ArrayList<GpxWpt>();
        trks = new ArrayList<GpxTrk>();
        rtes = new ArrayList<GpxRte>();
    }
}
