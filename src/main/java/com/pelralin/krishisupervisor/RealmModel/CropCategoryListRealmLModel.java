/*
 * Holds one crop category as a Realm-persisted object: a catName that Realm uses as the primary
 * key, plus a catTitle text. Realm calls the no-arg constructor when reading records back.
 */
package com.pelralin.krishisupervisor.RealmModel;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CropCategoryListRealmLModel extends RealmObject {

    /**
     * Two categories with the same catName cannot both be stored; copyToRealmOrUpdate replaces the
     * earlier one.
     */
    @PrimaryKey
    private String catName;
    private String catTitle;

    public CropCategoryListRealmLModel(){}

    public CropCategoryListRealmLModel(String catName, String catTitle) {
        this.catName = catName;
        this.catTitle = catTitle;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getCatTitle() {
        return catTitle;
    }

    public void setCatTitle(String catTitle) {
        this.catTitle = catTitle;
    }
}
