/*
 * Holds one guide entry: an index, an integer image source id, a content string and a sub string,
 * set through either constructor or the setters.
 */
package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;

@Deprecated
public class GuideData implements Serializable {
    private int index;
    private int imgSourceId;
    private String content;
    private String sub;

    /**
     * Leaves index and imgSourceId at 0 and both strings null until the setters run.
     */
    public GuideData() {
    }

    /**
     * The sourceId parameter is stored in imgSourceId.
     */
    public GuideData(int index, int sourceId, String content, String sub) {
        this.index = index;
        this.imgSourceId = sourceId;
        this.content = content;
        this.sub = sub;
    }
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getImgSourceId() {
        return imgSourceId;
    }

    public void setImgSourceId(int imgSourceId) {
        this.imgSourceId = imgSourceId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSub() {
        return sub;
    }

    public void setSub(String sub) {
        this.sub = sub;
    }
}
