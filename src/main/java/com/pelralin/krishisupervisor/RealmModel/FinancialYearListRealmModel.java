/*
 * Realm record for one financial year, keyed by id and filled by the full constructor; getters
 * cover only id, name and the active flag, so nameEn, startYear and endYear are stored but not
 * read back here.
 */
package com.pelralin.krishisupervisor.RealmModel;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A financial year as cached in Realm. is_active holds the server's flag as text ("1" for the
 * current year).
 */
public class FinancialYearListRealmModel extends RealmObject {

    @PrimaryKey
    private int id;
    private String name;
    private String nameEn;
    private String is_active;
    private String startYear;
    private String endYear;

    /**
     * Realm builds managed instances through this no-argument constructor.
     */
    public FinancialYearListRealmModel() {
    }

    public FinancialYearListRealmModel(int id, String name, String nameEn, String is_active,
                                       String startYear, String endYear) {
        this.id = id;
        this.name = name;
        this.nameEn = nameEn;
        this.is_active = is_active;
        this.startYear = startYear;
        this.endYear = endYear;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIs_active() {
        return is_active;
    }
}
