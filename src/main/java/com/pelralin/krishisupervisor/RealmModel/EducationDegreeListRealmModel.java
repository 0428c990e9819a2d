package com.pelralin.krishisupervisor.RealmModel;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * An education degree as cached in Realm, keyed by the server's id.
 */
public class EducationDegreeListRealmModel extends RealmObject {

    /**
     * Realm keeps one row per id. Storing another object with the same id must update the existing
     * row, otherwise it fails.
     */
    @PrimaryKey
    private int id;
    private String title;

    /**
     * Realm needs this no-argument constructor to create instances.
     */
    public EducationDegreeListRealmModel() {
    }

    public EducationDegreeListRealmModel(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
