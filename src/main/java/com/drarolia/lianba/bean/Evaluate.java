/*
 * Serializable holder of rating data: an overall score and three separate scores, all kept as
 * strings, plus a list of IdBean tags and a list of PinglunBean remarks. Only plain getters and
 * setters exist, and nothing here parses or checks the score strings.
 */
package com.drarolia.lianba.bean;

import java.io.Serializable;
import java.util.List;

public class Evaluate implements Serializable {
    /**
     * Stored as text, so a value such as "4.5" must be parsed by the caller before any arithmetic.
     */
    String score;
    List<IdBean> tags;
    String techScore;
    String serviceScore;
    String speedScore;
    /**
     * Null until set; callers iterating the list must check for that.
     */
    List<PinglunBean> remarks;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public List<IdBean> getTags() {
        return tags;
    }

    public void setTags(List<IdBean> tags) {
        this.tags = tags;
    }

    public String getTechScore() {
        return techScore;
    }

    public void setTechScore(String techScore) {
        this.techScore = techScore;
    }

    public String getServiceScore() {
        return serviceScore;
    }

    public void setServiceScore(String serviceScore) {
        this.serviceScore = serviceScore;
    }

    public String getSpeedScore() {
        return speedScore;
    }

    public void setSpeedScore(String speedScore) {
        this.speedScore = speedScore;
    }

    public List<PinglunBean> getRemarks() {
        return remarks;
    }

    public void setRemarks(List<PinglunBean> remarks) {
        this.remarks = remarks;
    }
}
