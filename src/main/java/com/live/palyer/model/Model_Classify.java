package com.live.palyer.model;

/**
 * A channel category; id 0 is the favourites.
 */
public class Model_Classify {

    public int classifyId;
    public String classify;

    public Model_Classify(int classifyId, String classify) {
        this.classifyId = classifyId;
        this.classify = classify;
    }

    public int getClassifyId() {
        return classifyId;
    }

    public String getClassify() {
        return classify;
    }
}
