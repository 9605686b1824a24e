package com.selrotix.tanwinpb.bean;

import java.util.List;

/**
 * One page of agent invitations, with the name of the agent the user is already bound to.
 */
public class AgentListBean {

    private String name;
    /**
     * There is no setter or default, so this stays null until it is filled from outside this
     * class; check it before iterating.
     */
    private List<ListBean> list;

    public String getName() {
        return name;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One invitation row; status 0 or 1 picks the button group shown.
     */
    public static class ListBean {

        private String info;
        private int status;
        private int inviteId;

        public String getInfo() {
            return info;
        }

        public int getStatus() {
            return status;
        }

        public int getInviteId() {
            return inviteId;
        }
    }
}
