/*
 * Computes summary figures for one GpxTrk in a single pass over its segments and points. These are
 * segment and point counts, first and last timestamps, elevation range, path length and duration.
 * length sums Location.distanceBetween results in metres between consecutive points of the same
 * segment, so no distance is added across a segment break.
 */
package melvato.geo.gpx;

import android.location.Location;

import java.util.Date;

public class GpxTrkInfo {
    public double length = 0.;
    public int segNum = 0;
    public int pointNum = 0;
    public int duration = 0;
    public Double averageSpeed = null;
    public Double maxSpeed = null;
    public Double minSpeed = null;
    public Date starTime = null;
    public Date stopTime = null;
    public Double minEle=null;
    public Double maxEle=null;

    public static GpxTrkInfo getInfo(GpxTrk trk){
        GpxTrkInfo nfo=new GpxTrkInfo();
        nfo.segNum=0;
        for(GpxTrkSeg seg:trk.segs){
            long segDuration=0;
            nfo.segNum++;
            GpxWpt prev_wpt=null;
            Date pre_time=null;
            for(GpxWpt wpt:seg.pnts){
                if(wpt.time!=null) {
                    if(nfo.starTime==null)nfo.starTime=wpt.time;
                    nfo.stopTime=wpt.time;
                }
                if (wpt.ele!=null){
                    if(nfo.minEle==null||nfo.minEle>wpt.ele)nfo.minEle=wpt.ele;
                }
                if (wpt.ele!=null){
                    if(nfo.maxEle==null||nfo.maxEle<wpt.ele)nfo.maxEle=wpt.ele;
                }
                nfo.pointNum++;
                if(prev_wpt==null){
                    pre_time=wpt.time;
                    prev_wpt=wpt;
                    continue;
                }
                // A segment's duration runs from its first point to its latest timed point. It
                // stays 0 when the first point has no time.
                if(wpt.time!=null&&pre_time!=null){
                    segDuration=wpt.time.getTime()-pre_time.getTime();
                }
                float[] distance=new float[1];
                Location.distanceBetween(prev_wpt.lat,prev_wpt.lon,wpt.lat,wpt.lon,distance);
                nfo.length+=distance[0];
                prev_wpt=wpt;
            }
            // duration holds milliseconds at this point, and the += narrows the long to int.
            nfo.duration+=segDuration;
        }
        if(nfo.duration!=0) {
            nfo.duration = nfo.duration / 1000;
            // duration is now whole seconds, and averageSpeed is metres per second times 3600: for
            // example, 1500 m in 600 s gives 2.5 × 3600 = 9000.
            nfo.averageSpeed=nfo.length/nfo.duration*3600.0;
        }
        return nfo;
    }
}
