// Stand-in for the app-update library's UiConfig (package model): the update dialog's layout.
package model;

public class UiConfig {
    private String uiType;
    private Integer customLayoutId;

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }

    public Integer getCustomLayoutId() {
        return customLayoutId;
    }

    public void setCustomLayoutId(Integer customLayoutId) {
        this.customLayoutId = customLayoutId;
    }
}
