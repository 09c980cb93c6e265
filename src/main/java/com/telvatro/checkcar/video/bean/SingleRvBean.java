package com.telvatro.checkcar.video.bean;

/**
 * One chip of the search filter lists: its position as id and the text shown.
 */
public class SingleRvBean {

    /**
     * Both values are set only through the constructor and never change afterwards.
     */
    private String id;
    private String tagName;

    public SingleRvBean(String id, String tagName) {
        this.id = id;
        this.tagName = tagName;
    }

    public String getId() {
        return id;
    }

    public String getTagName() {
        return tagName;
    }
}
