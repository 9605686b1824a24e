/*
 * Holds one video record with the same shape as the image record: a Long id, an int position, a
 * local video URI, the owning project id, a network URL and a load flag, all through plain getters
 * and setters with no checks.
 */
package com.selrotix.tanwinpb.entity;

public class DBVideoResource {
    private Long id;
    private int position;
    private String videoResourceURI;
    private String projectId;
    private String netURL;
    /**
     * Starts false, so a no-arg instance reads as not loaded until setHasLoad(true) is called.
     */
    private boolean hasLoad = false;

    public  DBVideoResource(){}

    /**
     * Arguments are assigned in the order given; videoResourceURI, projectId and netURL are all
     * Strings, so passing them swapped still compiles.
     */
    public DBVideoResource(Long id, int position, String videoResourceURI, String projectId,String netURL,boolean hasLoad ) {
        this.id = id;
        this.position = position;
        this.videoResourceURI = videoResourceURI;
        this.projectId = projectId;
        this.netURL = netURL;
        this.hasLoad = hasLoad;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getPosition() { return position; }

    public void setPosition(int position) { this.position = position; }

    public String getVideoResourceURI() {
        return videoResourceURI;
    }

    public void setVideoResourceURI(String videoResourceURI) {
        this.videoResourceURI = videoResourceURI;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getNetURL() {
        return netURL;
    }

    public void setNetURL(String netURL) {
        this.netURL = netURL;
    }

    public boolean getHasLoad() {
        return this.hasLoad;
    }

    public void setHasLoad(boolean hasLoad) {
        this.hasLoad = hasLoad;
    }

    /**
     * Lists all six fields, hasLoad included, with null references printed as the text null.
     */
    @Override
    public String toString() {
        return "DBVideoResource{" +
                "id=" + id +
                ", position=" + position +
                ", videoResourceURI='" + videoResourceURI + '\'' +
                ", projectId='" + projectId + '\'' +
                ", netURL='" + netURL + '\'' +
                ", hasLoad=" + hasLoad +
                '}';
    }
}
