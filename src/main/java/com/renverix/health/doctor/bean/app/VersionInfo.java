/*
 * Plain data holder for an app version record: version string, numeric sequence, download link,
 * update log and id, with a readable toString for logging.
 */
package com.renverix.health.doctor.bean.app;

@SuppressWarnings("unused")
public class VersionInfo {

    // 版本号
    public String version;

    // 版本序号
    public int versionSeq;

    // 下载链接
    public String url;

    // 更新日志
    public String updateLog;

    public String id;

    @Override
    public String toString() {
        return "VersionInfo [version=" + version + ", versionSeq=" + versionSeq + ", url=" + url + ", updateLog=" + updateLog
                + ", id=" + id + "]";
    }


}
