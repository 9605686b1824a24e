/*
 * Empty class; an instance carries no data beyond its type.
 */
package com.selrotix.tanwinpb.bean;

public class MessageCenterEvent { }
