package com.selrotix.tanwinpb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * What a BottomPopDialog shows: a title, the rows to choose from (each a key and the text shown)
 * and the text of the bottom button that closes the dialog.
 */
public class BottomPopBean implements Serializable {

    /**
     * No serialVersionUID is declared, so it is computed from the class shape. Adding or removing
     * a field makes copies serialized earlier unreadable.
     */
    private String title;
    private String bottomText;
    /**
     * Every row must be Serializable too, and so must the List implementation set here, or
     * serializing the dialog data fails.
     */
    private List<BottomPopbodyBean> body;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBottomText() {
        return bottomText;
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
    }

    public List<BottomPopbodyBean> getBody() {
        return body;
    }

    public void setBody(List<BottomPopbodyBean> body) {
        this.body = body;
    }

    /**
     * One row: the key handed back when it is chosen and the text shown.
     */
    public static class BottomPopbodyBean implements Serializable {

        /**
         * This is an int, so a row whose key was never set hands back 0.
         */
        private int key;
        private String value;

        public int getKey() {
            return key;
        }

        public void setKey(int key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
