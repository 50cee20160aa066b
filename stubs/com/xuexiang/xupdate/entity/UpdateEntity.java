// Stand-in for XUpdate's UpdateEntity (com.xuexiang.xupdate.entity), written for this project: what
// an update offers, set through chained setters.
package com.xuexiang.xupdate.entity;

/**
 * versionCode, ignorable, silent and autoInstall are kept as given; this stand-in never downloads
 * by itself, so only the prompt's fields are read.
 */
public class UpdateEntity {
    private boolean hasUpdate;
    private boolean force;
    private boolean ignorable;
    private int versionCode;
    private String versionName;
    private String updateContent;
    private DownloadEntity downloadEntity;
    private boolean silent;
    private boolean autoInstall;

    public boolean isHasUpdate() {
        return hasUpdate;
    }

    public UpdateEntity setHasUpdate(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
        return this;
    }

    public boolean isForce() {
        return force;
    }

    public UpdateEntity setForce(boolean force) {
        this.force = force;
        return this;
    }

    public UpdateEntity setIsIgnorable(boolean ignorable) {
        this.ignorable = ignorable;
        return this;
    }

    public UpdateEntity setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public String getVersionName() {
        return versionName;
    }

    public UpdateEntity setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public UpdateEntity setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
        return this;
    }

    public DownloadEntity getDownloadEntity() {
        return downloadEntity;
    }

    public UpdateEntity setDownLoadEntity(DownloadEntity downloadEntity) {
        this.downloadEntity = downloadEntity;
        return this;
    }

    public UpdateEntity setIsSilent(boolean silent) {
        this.silent = silent;
        return this;
    }

    public UpdateEntity setIsAutoInstall(boolean autoInstall) {
        this.autoInstall = autoInstall;
        return this;
    }
}
