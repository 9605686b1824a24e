/*
 * Holds one image record as a plain data holder: a Long id, an int position, a local image URI,
 * the owning project id, a network URL and a load flag, each read and written through matching
 * getters and setters with no checks or conversion. Objects come either empty from the no-arg
 * constructor or fully set from the six-argument one.
 */
package com.selrotix.tanwinpb.entity;

public class DBImageResource {
    @Override
    public String toString() {
        // Concatenates five of the fields into one line; null references print as the text null,
        // and hasLoad is not part of the output.
        return "DBImageResource{" +
                "id=" + id +
                ", position=" + position +
                ", ImageResourceURI='" + ImageResourceURI + '\'' +
                ", projectId='" + projectId + '\'' +
                ", netURL='" + netURL + '\'' +
                '}';
    }

    private Long id;
    private int position;
    private String ImageResourceURI;
    private String projectId;
    private String netURL;
    /**
     * Starts false, so an object made by the no-arg constructor reports not loaded until
     * setHasLoad is called.
     */
    private boolean hasLoad = false;

    public  DBImageResource(){}
    public DBImageResource(Long id, int position, String ImageResourceURI,String projectId,String netURL,boolean hasLoad) {
        this.id = id;
        this.position = position;
        this.ImageResourceURI = ImageResourceURI;
        this.projectId =projectId;
        this.netURL = netURL;
        this.hasLoad = hasLoad;
    }

    public Long getId() { return id; }

    public void setId(Long id) { this.id = id; }

    public int getPosition() { return position; }

    public void setPosition(int position) { this.position = position; }

    public String getImageResourceURI() {
        return ImageResourceURI;
    }

    public void setImageResourceURI(String ImageResourceURI) {
        this.ImageResourceURI = ImageResourceURI;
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
}
