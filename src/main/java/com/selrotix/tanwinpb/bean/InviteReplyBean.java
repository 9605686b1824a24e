package com.selrotix.tanwinpb.bean;

/**
 * Reply to accepting an invite or releasing a binding; name is the agent joined.
 */
public class InviteReplyBean {

    /**
     * The only field. It is null when the reply names no agent.
     */
    private String name;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
