// Stand-in for the app-update library's UiConfig (package model): the update dialog's layout.
package model;

public class UiConfig {
    private Integer customLayoutId;

    public void setUiType(String uiType) {
    }

    public Integer getCustomLayoutId() {
        return customLayoutId;
    }

    public void setCustomLayoutId(Integer customLayoutId) {
        this.customLayoutId = customLayoutId;
    }
}
