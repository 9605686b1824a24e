package com.selrotix.tanwinpb.bean;

import java.util.List;

/**
 * Workbench info; its {@link ButtonsBean} rows fill the workbench grid.
 */
public class WorkbenchBean {

    /**
     * There is no setter, so code outside this class cannot replace the list. It stays null unless
     * the field is filled directly.
     */
    private List<ButtonsBean> buttons;

    public List<ButtonsBean> getButtons() {
        return buttons;
    }

    /**
     * One workbench button: its type (10 to 90) and the url it opens.
     */
    public static class ButtonsBean {
        /**
         * The type chooses the grid action. The url is kept beside it exactly as given.
         */
        private int buttonType;
        private String buttonUrl;

        public void setButtonType(int buttonType) {
            this.buttonType = buttonType;
        }

        public void setButtonUrl(String buttonUrl) {
            this.buttonUrl = buttonUrl;
        }

        public int getButtonType() {
            return buttonType;
        }

        public String getButtonUrl() {
            return buttonUrl;
        }
    }
}
