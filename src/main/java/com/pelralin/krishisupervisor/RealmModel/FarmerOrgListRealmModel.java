/*
 * Realm record for one farmer organisation: id, name, objective, registration date and number,
 * member counts, committee, focal person, address and location names. The full constructor sets
 * every field in one call, and only id and name have getters, so the other values are stored but
 * not read back through this class.
 */
package com.pelralin.krishisupervisor.RealmModel;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A farmer organisation of the user's block as cached in Realm, keyed by the server's id.
 */
public class FarmerOrgListRealmModel extends RealmObject {

    @PrimaryKey
    private int id;
    private String name;
    private String objective;
    private String registrationDate;
    private String registrationNo;
    /**
     * The counts are Integer, so a missing server value can be stored as null instead of 0.
     */
    private Integer totalMember;
    private Integer totalMale;
    private Integer totalFemale;
    private String committee;
    private String focalPerson;
    private String address;
    private String divisionName;
    private String districtName;
    private String upazilaName;
    private String blockName;

    /**
     * Realm needs this public no-argument constructor to build managed instances.
     */
    public FarmerOrgListRealmModel() {
    }

    public FarmerOrgListRealmModel(int id, String name, String objective, String registrationDate,
                                   String registrationNo, Integer totalMember, Integer totalMale,
                                   Integer totalFemale, String committee, String focalPerson, String address,
                                   String divisionName, String districtName, String upazilaName,
                                   String blockName) {
        this.id = id;
        this.name = name;
        this.objective = objective;
        this.registrationDate = registrationDate;
        this.registrationNo = registrationNo;
        this.totalMember = totalMember;
        this.totalMale = totalMale;
        this.totalFemale = totalFemale;
        this.committee = committee;
        this.focalPerson = focalPerson;
        this.address = address;
        this.divisionName = divisionName;
        this.districtName = districtName;
        this.upazilaName = upazilaName;
        this.blockName = blockName;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
