// Stand-in for the Novoda download-manager's storage root (com.novoda.downloadmanager.StorageRoot).
// The library is not served here, and no real version has the shape the app calls
// (StorageRoot(path, 50, 10)). It holds the path and the two numbers; what the numbers mean is not
// visible from the callers.
package com.novoda.downloadmanager;

public final class StorageRoot {

    private final String path;
    private final int first;
    private final int second;

    public StorageRoot(String path, int first, int second) {
        this.path = path;
        this.first = first;
        this.second = second;
    }

    public String path() {
        return path;
    }

    public int first() {
        return first;
    }

    public int second() {
        return second;
    }
}
