// Stand-in for XUpdate's DownloadEntity (com.xuexiang.xupdate.entity), written for this project:
// where the new version is downloaded from and kept.
package com.xuexiang.xupdate.entity;

public class DownloadEntity {
    private String cacheDir;
    private String downloadUrl;

    public String getCacheDir() {
        return cacheDir;
    }

    public DownloadEntity setCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
        return this;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public DownloadEntity setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }
}
