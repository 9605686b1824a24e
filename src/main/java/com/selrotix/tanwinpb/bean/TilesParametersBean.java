/*
 * Holds three tile measurements as text, set and read through plain accessors, with toString
 * quoting each value so an unset one prints as 'null'.
 */
package com.selrotix.tanwinpb.bean;

public class TilesParametersBean {
    /**
     * All three stay null until set; the values are never parsed or checked here.
     */
    private String tileSize;
    private String tilePitch;
    private String tileDepth;

    public String getTileSize() {
        return tileSize;
    }

    public void setTileSize(String tileSize) {
        this.tileSize = tileSize;
    }

    public String getTilePitch() {
        return tilePitch;
    }

    public void setTilePitch(String tilePitch) {
        this.tilePitch = tilePitch;
    }

    public String getTileDepth() {
        return tileDepth;
    }

    public void setTileDepth(String tileDepth) {
        this.tileDepth = tileDepth;
    }

    @Override
    public String toString() {
        return "TilesParametersBean{" +
                "tileSize='" + tileSize + '\'' +
                ", tilePitch='" + tilePitch + '\'' +
                ", tileDepth='" + tileDepth + '\'' +
                '}';
    }
}
