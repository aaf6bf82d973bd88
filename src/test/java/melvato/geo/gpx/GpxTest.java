/*
 * Checks GpxFile loading and saving, the mode bits that pick waypoints, tracks and routes, copy
 * and clear, and the track statistics of GpxTrkInfo, using a sample file and small inline
 * documents. Loading goes through the stream overload, and the sample is read with a byte order
 * mark in front of it to show that the parser copes with one. Saving is checked both for what it
 * writes and for releasing the file's descriptor.
 */
package melvato.geo.gpx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;

@RunWith(RobolectricTestRunner.class)
public class GpxTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Feeds the XML as UTF-8 bytes to the stream overload of GpxFile.load.
     */
    static GpxFile load(String xml, int mode) throws IOException {
        return GpxFile.load(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), mode);
    }

    static GpxFile loadSample(int mode) throws IOException {
        // These three bytes are the UTF-8 byte order mark, placed ahead of the sample's own bytes.
        byte[] bom = {(byte) 0xEF, (byte) 0xBB, (byte) 0xBF};
        byte[] sample = Files.readAllBytes(new File("samples/sample.gpx").toPath());
        InputStream in = new java.io.SequenceInputStream(new ByteArrayInputStream(bom),
                new ByteArrayInputStream(sample));
        return GpxFile.load(in, mode);
    }

    /** Whether this process still holds a descriptor on the file (Linux's /proc). */
    static boolean isOpen(File file) throws IOException {
        // Each entry under /proc/self/fd is a symbolic link to what that descriptor holds;
        // comparing against the real path also matches a file reached through a symlink.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            try {
                if (Files.readSymbolicLink(fd.toPath()).equals(file.toPath().toRealPath())) return true;
            } catch (IOException e) {
                // the descriptor closed while listing
            }
        }
        return false;
    }

    @Test
    public void loadsWaypointsSegmentsAndRouteAfterByteOrderMark() throws IOException {
        // The sample holds two waypoints, one track with two segments of 3 and 2 points, and one
        // route named Back with 2 points. The second waypoint has no elevation, so its ele is
        // null.
        GpxFile gpx = loadSample(GpxFile.ALL);
        assertEquals(2, gpx.wpts.size());
        GpxWpt tower = gpx.wpts.get(0);
        assertEquals(48.8584, tower.lat, 1e-9);
        assertEquals(2.2945, tower.lon, 1e-9);
        assertEquals(35.0, tower.ele, 1e-9);
        assertEquals(Instant.parse("2024-05-01T08:00:00Z").toEpochMilli(), tower.time.getTime());
        assertEquals("Start at the tower", tower.desc);
        assertNull(gpx.wpts.get(1).ele);
        assertEquals(1, gpx.trks.size());
        assertEquals(2, gpx.trks.get(0).segs.size());
        assertEquals(3, gpx.trks.get(0).segs.get(0).pnts.size());
        assertEquals(1, gpx.rtes.size());
        assertEquals("Back", gpx.rtes.get(0).name);
        assertEquals(2, gpx.rtes.get(0).pnts.size());
        assertFalse(gpx.isEmpty());
    }

    @Test
    public void modeBitsPickKinds() throws IOException {
        // TRK | RTE leaves waypoints out, and WPT alone leaves tracks out.
        GpxFile gpx = loadSample(GpxFile.TRK | GpxFile.RTE);
        assertEquals(0, gpx.wpts.size());
        assertEquals(1, gpx.trks.size());
        assertEquals(1, gpx.rtes.size());
        assertEquals(0, loadSample(GpxFile.WPT).trks.size());
    }

    @Test
    public void readsOtherDateFormats() throws IOException {
        // Both forms name the same instant: 10:00 at +0200 is 08:00 UTC, and a time with no
        // seconds and no zone is read as UTC.
        GpxFile gpx = load("<gpx>"
                + "<wpt lat=\"1\" lon=\"2\"><time>2024-05-01T10:00:00+0200</time></wpt>"
                + "<wpt lat=\"1\" lon=\"2\"><time>2024-05-01T08:00</time></wpt>"
                + "</gpx>", GpxFile.ALL);
        long expected = Instant.parse("2024-05-01T08:00:00Z").toEpochMilli();
        assertEquals(expected, gpx.wpts.get(0).time.getTime());
        assertEquals(expected, gpx.wpts.get(1).time.getTime());
    }

    @Test
    public void textThatIsNotGpxGivesNull() throws IOException {
        // Plain text and XML cut off in the middle of an attribute both make load return null
        // rather than throw.
        assertNull(load("just text", GpxFile.ALL));
        assertNull(load("<gpx><wpt lat=\"x\"", GpxFile.ALL));
    }

    @Test
    public void saveWritesOnlyChosenKindsAndLoadsBack() throws IOException {
        GpxFile gpx = loadSample(GpxFile.ALL);
        File out = tmp.newFile("out.gpx");
        gpx.save(out, GpxFile.WPT | GpxFile.TRK);
        // Checked right after save, so the writer has to be closed by the time save returns.
        assertFalse("save leaves the file open", isOpen(out));
        String xml = new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
        // Coordinates are written with seven decimals, so 48.8584 appears as 48.8584000.
        assertTrue(xml.contains("<wpt lat=\"48.8584000\" lon=\"2.2945000\">"));
        assertFalse(xml.contains("<rte>"));

        GpxFile back = GpxFile.load(out, GpxFile.ALL);
        assertEquals(0, back.rtes.size());
        // Comparing toString output checks the round trip field by field as toString prints them,
        // without needing equals.
        assertEquals(gpx.wpts.get(0).toString(), back.wpts.get(0).toString());
        assertEquals(gpx.wpts.get(1).toString(), back.wpts.get(1).toString());
        GpxTrkSeg seg = gpx.trks.get(0).segs.get(1);
        GpxTrkSeg segBack = back.trks.get(0).segs.get(1);
        assertEquals(seg.pnts.get(1).toString(), segBack.pnts.get(1).toString());
    }

    @Test
    public void copyAppendsAndClearEmpties() throws IOException {
        GpxFile gpx = loadSample(GpxFile.ALL);
        GpxFile both = loadSample(GpxFile.WPT);
        // The 2 waypoints plus the 2 copied make 4; the track must come from gpx, since both was
        // loaded with WPT only.
        both.copy(gpx);
        assertEquals(4, both.wpts.size());
        assertEquals(1, both.trks.size());
        both.clear();
        assertTrue(both.isEmpty());
        // Clearing the target leaves the source's two waypoints in place.
        assertEquals(2, gpx.wpts.size());
    }

    @Test
    public void trackInfoOfTimedTrack() throws IOException {
        GpxTrkInfo info = GpxTrkInfo.getInfo(loadSample(GpxFile.TRK).trks.get(0));
        // 5 points: 3 in the first segment and 2 in the second.
        assertEquals(2, info.segNum);
        assertEquals(5, info.pointNum);
        // 20 min in the first segment and 15 in the second; the gap between them is not counted.
        assertEquals(35 * 60, info.duration);
        float[] d = new float[1];
        // The expected length sums distanceBetween over neighbouring points within each segment;
        // no distance is added between the last point of one segment and the first point of the
        // next.
        double length = 0;
        double[][] seg1 = {{48.8584, 2.2945}, {48.8600, 2.3000}, {48.8610, 2.3100}};
        for (int i = 1; i < seg1.length; i++) {
            android.location.Location.distanceBetween(seg1[i - 1][0], seg1[i - 1][1], seg1[i][0], seg1[i][1], d);
            length += d[0];
        }
        android.location.Location.distanceBetween(48.8620, 2.3200, 48.8606, 2.3376, d);
        length += d[0];
        assertEquals(length, info.length, 0.01);
        // Average speed is the length divided by the 2100 s duration, times 3600.
        assertEquals(length / (35 * 60) * 3600, info.averageSpeed, 1e-6);
        assertEquals(33.0, info.minEle, 0);
        assertEquals(40.0, info.maxEle, 0);
        // Start and stop are 75 minutes apart, gap included, while the duration counts only 35.
        assertEquals(Instant.parse("2024-05-01T08:00:00Z").toEpochMilli(), info.starTime.getTime());
        assertEquals(Instant.parse("2024-05-01T09:15:00Z").toEpochMilli(), info.stopTime.getTime());
    }

    @Test
    public void trackWithoutTimesHasNoAverageSpeed() throws IOException {
        GpxFile gpx = load("<gpx><trk><trkseg><trkpt lat=\"1\" lon=\"1\"/><trkpt lat=\"1\" lon=\"1.01\"/>"
                + "</trkseg></trk></gpx>", GpxFile.ALL);
        GpxTrkInfo info = GpxTrkInfo.getInfo(gpx.trks.get(0));
        // 0.01 degrees of longitude near latitude 1 is about 1.1 km, hence the bound of 1000.
        assertTrue(info.length > 1000);
        assertEquals(0, info.duration);
        // With no times the duration is 0 and averageSpeed is null instead of a division by zero;
        // with no elevations minEle is null.
        assertNull(info.averageSpeed);
        assertNull(info.minEle);
    }

    @Test
    public void waypointTextPrefersDescThenNameThenComment() {
        GpxWpt wpt = new GpxWpt();
        // With every field null the text is empty. After that, desc wins over name and name over
        // cmt, and an empty desc counts as absent.
        assertEquals("", wpt.getText());
        wpt.cmt = "comment";
        assertEquals("comment", wpt.getText());
        wpt.name = "name";
        assertEquals("name", wpt.getText());
        wpt.desc = "";
        assertEquals("name", wpt.getText());
        wpt.desc = "desc";
        assertEquals("desc", wpt.getText());
    }
}
