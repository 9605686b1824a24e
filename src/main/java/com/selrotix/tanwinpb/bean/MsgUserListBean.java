package com.selrotix.tanwinpb.bean;

/**
 * Reply to the message user list request; no field of it is read.
 */
public class MsgUserListBean {
}
