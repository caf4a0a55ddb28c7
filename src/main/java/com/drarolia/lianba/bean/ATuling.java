/*
 * Serializable wrapper holding one list of ATulingbean results, with a plain getter and setter.
 */
package com.drarolia.lianba.bean;

import java.io.Serializable;
import java.util.List;

public class ATuling implements Serializable {
    List<ATulingbean> results;

    public List<ATulingbean> getResults() {
        return results;
    }

    public void setResults(List<ATulingbean> results) {
        this.results = results;
    }
}
