/*
 * Holds one crop entry as a Realm-persisted object, keyed by an int id and carrying name,
 * scientific name, category and thumbnail text. The full constructor fills every field at once;
 * Realm calls the no-arg constructor when loading stored entries.
 */
package com.pelralin.krishisupervisor.RealmModel;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CropListRealmModel extends RealmObject {
    /**
     * Saving an entry whose id is already stored fails with copyToRealm and overwrites the stored
     * entry with copyToRealmOrUpdate; an entry left at the default id 0 collides with any other
     * such entry.
     */
    @PrimaryKey
    private int id;
    private String name;
    private String scientificName;
    /**
     * Plain text rather than a reference to a category object, so Realm keeps no link between the
     * two.
     */
    private String category;
    private String thumbnail;

    public CropListRealmModel(int id, String name, String scientificName, String category, String
            thumbnail) {
        this.id = id;
        this.name = name;
        this.scientificName = scientificName;
        this.category = category;
        this.thumbnail = thumbnail;
    }


    public CropListRealmModel() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScientificName() {
        return scientificName;
    }

    public void setScientificName(String scientificName) {
        this.scientificName = scientificName;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
