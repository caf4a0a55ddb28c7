// Stand-in for the app-update library's UpdateConfig (package model): how the update behaves.
package model;

public class UpdateConfig {
    private boolean checkWifi;
    private boolean alwaysShowDownLoadDialog;
    private boolean force;
    private boolean needCheckMd5;
    private int notifyImgRes;

    public boolean isCheckWifi() {
        return checkWifi;
    }

    public void setCheckWifi(boolean checkWifi) {
        this.checkWifi = checkWifi;
    }

    public boolean isAlwaysShowDownLoadDialog() {
        return alwaysShowDownLoadDialog;
    }

    public void setAlwaysShowDownLoadDialog(boolean alwaysShowDownLoadDialog) {
        this.alwaysShowDownLoadDialog = alwaysShowDownLoadDialog;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public void setNeedCheckMd5(boolean needCheckMd5) {
        this.needCheckMd5 = needCheckMd5;
    }

    /**
     * Stored only; this stub posts no download notification, where the library uses this as its
     * icon.
     */
    public void setNotifyImgRes(int notifyImgRes) {
        this.notifyImgRes = notifyImgRes;
    }
}
