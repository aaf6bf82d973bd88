/*
 * One listed item: its name and whether it is a directory.
 */
package melvato.tools;

class FileEntry {
    String name;
    boolean directory;

    FileEntry(String name,boolean directory) {
        this.name = name;
        this.directory = directory;
    }
}
