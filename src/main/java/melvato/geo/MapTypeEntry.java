/*
 * One spinner choice; a mapTypeId of -1 marks an entry drawn from tileUrl.
 */
package melvato.geo;

class MapTypeEntry {
    String name;
    int mapTypeId = -1;
    String tileUrl = null;
    MapTypeEntry(String nm, int m) {
        name = nm;
        mapTypeId = m;
    }
    public MapTypeEntry(String nm, String url) {
        name = nm;
        tileUrl = url;
    }
};
