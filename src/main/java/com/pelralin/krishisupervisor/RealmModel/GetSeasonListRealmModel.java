/*
 * Realm record for one crop season, with its name, start, end and Bengali-calendar span all kept
 * as text and set in one call by the full constructor; only id and seasonName are read back
 * through getters.
 */
package com.pelralin.krishisupervisor.RealmModel;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A crop season as cached in Realm, keyed by the server's id.
 */
public class GetSeasonListRealmModel extends RealmObject {

    @PrimaryKey
    private int id;
    private String seasonName;
    private String seasonStart;
    private String seasonEnd;
    private String seasonInBengaliCalendar;

    /**
     * Realm needs this no-argument constructor to create managed objects.
     */
    public GetSeasonListRealmModel() {
    }

    public GetSeasonListRealmModel(int id, String seasonName, String seasonStart, String seasonEnd,
                                   String seasonInBengaliCalendar) {
        this.id = id;
        this.seasonName = seasonName;
        this.seasonStart = seasonStart;
        this.seasonEnd = seasonEnd;
        this.seasonInBengaliCalendar = seasonInBengaliCalendar;
    }

    public int getId() {
        return id;
    }

    public String getSeasonName() {
        return seasonName;
    }
}
