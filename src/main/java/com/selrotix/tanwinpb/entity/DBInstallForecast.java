/*
 * Holds an install forecast record for one project: a Long id, an installed capacity and other
 * supplementary text, both kept as unparsed strings, plus the project id, all reachable through
 * plain getters and setters.
 */
package com.selrotix.tanwinpb.entity;

public class DBInstallForecast {

    private Long id;
    private String installedcapacity;
    private String othersupplementary;
    private String projectId;

    /**
     * Copies the four arguments as given, with no null or format checks; the no-arg constructor
     * below leaves every field null.
     */
    public DBInstallForecast(Long id,String installedcapacity ,String othersupplementary,String projectId){
        this.id = id;
        this.installedcapacity = installedcapacity;
        this.othersupplementary = othersupplementary;
        this.projectId =projectId;
    }
    public DBInstallForecast(){}
    public Long getId() { return id; }

    public void setId(Long id) { this.id = id; }

    public String getInstalledcapacity() {
        return installedcapacity;
    }

    public void setInstalledcapacity(String installedcapacity) {
        this.installedcapacity = installedcapacity;
    }

    public String getOthersupplementary() {
        return othersupplementary;
    }

    public void setOthersupplementary(String othersupplementary) {
        this.othersupplementary = othersupplementary;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}
