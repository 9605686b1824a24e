/*
 * Holds a project's progress as a list of nodes, each a plain record of integer type and action
 * codes with date, info and reason text.
 */
package com.selrotix.tanwinpb.bean;

import java.util.List;

/**
 * Progress nodes of a project.
 */
public class ProjectDetailBean {

    private List<NodeListBean> nodeList;

    public void setNodeList(List<NodeListBean> nodeList) {
        this.nodeList = nodeList;
    }

    public List<NodeListBean> getNodeList() {
        return nodeList;
    }

    /**
     * One node; button is an action code from 1 to 6, any other value means no button.
     */
    public static class NodeListBean {

        private int nodeType;
        /**
         * A primitive int, so a node whose button was never set reads 0, which falls outside 1 to
         * 6 and therefore means no button; for example, 4 shows an action, while 0 or 7 shows
         * none.
         */
        private int button;
        /**
         * date is kept as text and never parsed here.
         */
        private String date;
        private String info;
        private String reason;

        public void setNodeType(int nodeType) {
            this.nodeType = nodeType;
        }

        public void setButton(int button) {
            this.button = button;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public int getNodeType() {
            return nodeType;
        }

        public int getButton() {
            return button;
        }

        public String getDate() {
            return date;
        }

        public String getInfo() {
            return info;
        }

        public String getReason() {
            return reason;
        }
    }
}
