/*
 * Plain holder of three strings for one downloaded file (title, file name and path), each read and
 * written through its getter and setter, with nothing checked or derived.
 */
package com.elradex.mp3.downloader.bean;

/**
 * A downloaded file as the downloaded-files list shows it.
 */
public class Music {

    private String title;
    private String fileName;
    /**
     * The adapter test sets this to File.getPath() and expects the row's path text to equal it
     * exactly.
     */
    private String path;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
